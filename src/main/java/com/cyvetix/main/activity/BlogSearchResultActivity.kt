/*
 * Shows a paged list of blog posts that match a search keyword and lets the user open one.
 * onCreate builds the list, sets up pull-to-refresh and load-more, then calls getListData for the
 * first page. getListData and refreshData both restart at page 1 and replace the list, while the
 * load-more listener appends the next page. All three share the page counter, and each bumps it
 * only after a response that holds items, so the value of page is always the next page to ask for.
 * A MultiStateContainer swaps the list for loading, empty or error views.
 */
package com.cyvetix.main.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyvetix.common.HttpCallback
import com.cyvetix.common.RecyclerJSONAdapter
import com.cyvetix.main.BaseActivity
import com.cyvetix.main.MainConst
import com.cyvetix.main.MainHttp
import com.cyvetix.main.R
import com.cyvetix.main.custom.DataErrState
import com.cyvetix.main.custom.EmptyStateMain
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.squareup.picasso.Picasso
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.bindMultiState
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.LoadingState
import com.zy.multistatepage.state.SuccessState

import org.json.JSONObject

class BlogSearchResultActivity : BaseActivity() {
    private lateinit var multiStateContainer: MultiStateContainer
    lateinit var mRecyclerView: RecyclerView
    lateinit var mRecyclerJSONAdapter: RecyclerJSONAdapter
    lateinit var mSmartRefreshLayout: SmartRefreshLayout
    /**
     * pageSize is sent as per_page on every request, and page as current_page.
     */
    var pageSize = 10
    var page = 1
    var keywords = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blog_search_result)
        val tvTopTitle = findViewById<TextView>(R.id.tvTopTitle)
        tvTopTitle.text = "文章列表"

        // The search term comes from the "keywords" extra of the starting intent, and it is sent
        // with every request unless it is empty.
        keywords = intent.getStringExtra("keywords").toString()

        mSmartRefreshLayout = findViewById(R.id.smartRefreshLayout)
        mSmartRefreshLayout.setRefreshHeader(ClassicsHeader(this))
        mSmartRefreshLayout.setRefreshFooter(ClassicsFooter(this))

        mRecyclerView = findViewById(R.id.recyclerView)
        // bindMultiState wraps the RecyclerView so the show calls below can replace it with
        // loading, empty, error or success views.
        multiStateContainer = mRecyclerView.bindMultiState()

        mRecyclerView.layoutManager = LinearLayoutManager(this@BlogSearchResultActivity, RecyclerView.VERTICAL, false)
        val builder = RecyclerJSONAdapter.Builder()
        builder.setLayoutId(R.layout.item_blog)
        // Runs for each row: it fills the row's views from that item's JSON object and wires its
        // click.
        builder.addBindView { holder, itemData, position ->
            val tvCname = holder.findViewById<TextView>(R.id.tvCname)
            tvCname.text = itemData.getJSONObject("blogClass").optString("cname")
            // The label background is picked by the blogClass id: 1 gives label1, 2 gives label2,
            // and any other id, such as 7, gives label3.
            when (itemData.getJSONObject("blogClass").optInt("id")) {
                1 -> tvCname.setBackgroundResource(R.drawable.blog_list_label1)
                2 -> tvCname.setBackgroundResource(R.drawable.blog_list_label2)
                else -> tvCname.setBackgroundResource(R.drawable.blog_list_label3)
            }

            holder.findViewById<TextView>(R.id.tvBlogTitle).text = itemData.optString("title")

            Picasso.get().load(itemData.getJSONObject("userResume").optString("logo"))
                .placeholder(MainConst.USER_DEFAULT_AVATAR) //设置加载过程中显示的默认图片
                .into(holder.findViewById<ImageView?>(R.id.ivBlogAuthorAvatar))

            val tvBlogAuthor = holder.findViewById<TextView>(R.id.tvBlogAuthor)
            // The author shows "name" when it is present, and falls back to "nickname" when name
            // is missing or empty.
            if(itemData.getJSONObject("userResume").optString("name").isNullOrEmpty()){
                tvBlogAuthor.text = itemData.getJSONObject("userResume").optString("nickname")
            }else{
                tvBlogAuthor.text = itemData.getJSONObject("userResume").optString("name")
            }

            holder.findViewById<TextView>(R.id.tvCreateTime).text = itemData.optString("create_time")

            // The two counts are joined into one line, for example onclick 12 and favorites 3 give
            // "12人浏览，3人收藏".
            holder.findViewById<TextView>(R.id.tvClickFavorites).text = itemData.optString("onclick") + "人浏览，" + itemData.optString("favorites") + "人收藏"

            val llBlogListItem =
                holder.findViewById<LinearLayout>(R.id.llBlogListItem)
            llBlogListItem.setOnClickListener {
                val intent =
                    Intent(this@BlogSearchResultActivity, BlogDetailActivity::class.java)
                // The detail screen gets the post id as a string extra named "id".
                intent.putExtra("id", itemData.optString("id"))
                this@BlogSearchResultActivity.startActivity(intent)
            }
        }
        mRecyclerJSONAdapter = builder.create()
        mRecyclerView.adapter = mRecyclerJSONAdapter

        //刷新监听
        mSmartRefreshLayout.setOnRefreshListener  {
            refreshData()
        }
        //加载更多
        mSmartRefreshLayout.setOnLoadMoreListener {
            val args = mutableMapOf<String, Any>()
            args["current_page"] = page
            args["per_page"] = pageSize
            if (keywords != "") {
                args["keywords"] = keywords
            }

            MainHttp.blogList(args, object : HttpCallback() {
                override fun onResponse(code: Int, message: String?, data: String?) {
                    // A negative code stops the footer spinner and leaves the list and page
                    // unchanged.
                    if (code < 0) {
                        mSmartRefreshLayout.finishLoadMore()
                        return
                    }
                    val responseData = JSONObject(data)
                    val rsList = responseData.optJSONArray("data")
                    // Only a non-empty page is appended and moves the counter. For example, with
                    // page at 2, ten items are appended and page becomes 3.
                    if (rsList.length()>0){
                        page ++
                        mRecyclerJSONAdapter.appendData(rsList)
                    }
                    // finishLoadMore runs in both cases so the footer never stays spinning.
                    mSmartRefreshLayout.finishLoadMore()
                }
            })
        }

        // Loads the first page once the views and listeners are ready.
        getListData()
    }


    /**
     * Does the first load: it shows the loading view, resets page to 1 and replaces the whole list
     * on success. After that, page is 2, so load-more continues from the second page.
     */
    fun getListData() {
        multiStateContainer.show<LoadingState>()
        page = 1
        val args = mutableMapOf<String, Any>()
        args["current_page"] = page
        args["per_page"] = pageSize
        if (keywords != "") {
            args["keywords"] = keywords
        }

        MainHttp.blogList(args, object : HttpCallback() {
            override fun onResponse(code: Int, message: String?, data: String?) {
                // A negative code shows the error view instead of the list.
                if (code < 0) {
                    multiStateContainer.show<ErrorState>()
                } else {
                    val responseData = JSONObject(data)

                    val rsList = responseData.optJSONArray("data")
                    // An empty first page shows EmptyState. The adapter data is not reset in this
                    // case.
                    if (rsList.length() == 0) {
                        multiStateContainer.show<EmptyState>()

                    } else {
                        mRecyclerJSONAdapter.resetData(rsList)
                        multiStateContainer.show<SuccessState>()
                        page ++
                    }
                }
            }
        })
    }

    /**
     * Refreshes from pull-to-refresh. It works like getListData but also ends the header
     * animation, uses EmptyStateMain for no results and calls notifyDataSetChanged after the
     * reset.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshData() {
        multiStateContainer.show<LoadingState>()
        page = 1
        val args = mutableMapOf<String, Any>()
        args["current_page"] = page
        args["per_page"] = pageSize
        if (keywords != "") {
            args["keywords"] = keywords
        }

        MainHttp.blogList(args, object : HttpCallback() {
            override fun onResponse(code: Int, message: String?, data: String?) {
                // The refresh header is finished before any branching, so it stops whether the
                // request fails, is empty or succeeds.
                mSmartRefreshLayout.finishRefresh()
                if (code < 0) {
                    multiStateContainer.show<ErrorState>()
                } else {
                    if (code < 0) {
                        multiStateContainer.show<DataErrState>()
                    } else {
                        val responseData = JSONObject(data)

                        val rsList = responseData.optJSONArray("data")
                        if (rsList.length() == 0) {
                            multiStateContainer.show<EmptyStateMain>()
                        } else {
                            mRecyclerJSONAdapter.resetData(rsList)
                            multiStateContainer.show<SuccessState>()
                            mRecyclerJSONAdapter.notifyDataSetChanged()
                            // After a successful refresh, page becomes 2, which matches the single
                            // page now shown.
                            page ++
                        }
                    }
                }
            }
        })
    }
}
