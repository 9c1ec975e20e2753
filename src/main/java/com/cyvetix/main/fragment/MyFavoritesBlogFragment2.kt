/*
 * Shows a paged, pull-to-refresh list of favorited blog posts requested with cid 2, inside a
 * SmartRefreshLayout whose content switches between loading, error, empty and success states.
 * onCreateView inflates the layout and hands it to initData, which wires up the refresh layout,
 * the state container, the row binder and the refresh and load-more listeners, then loads the
 * first page. getListData replaces the adapter's rows starting from page 1, while load-more
 * appends later pages. Both share the page counter, which holds the next page to request. Each row
 * can open the post's detail screen or send a removal request that reloads the list when it
 * succeeds.
 */
package com.cyvetix.main.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyvetix.common.HttpCallback
import com.cyvetix.common.RecyclerJSONAdapter
import com.cyvetix.common.Toast
import com.cyvetix.main.BaseFragment
import com.cyvetix.main.MainConst
import com.cyvetix.main.MainHttp
import com.cyvetix.main.R
import com.cyvetix.main.activity.BlogDetailActivity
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

/**
 * 收藏文章
 */
class MyFavoritesBlogFragment2 : BaseFragment() {

    lateinit var mRecyclerView: RecyclerView
    lateinit var mRecyclerJSONAdapter: RecyclerJSONAdapter
    lateinit var mSmartRefreshLayout: SmartRefreshLayout

    /**
     * pageSize is sent as per_page and is also the test for the last page: a response with fewer
     * rows than this ends load-more.
     */
    var pageSize = 10
    /**
     * Next page to request. getListData resets it to 1 and successful fetches advance it; after a
     * first load of 10 rows it is 2, so load-more asks for page 2.
     */
    var page = 1
    /**
     * Wraps the refresh layout's content; it is bound in initData before getListData first shows a
     * state.
     */
    private lateinit var multiStateContainer: MultiStateContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_my_favorites_blog2, container, false)
        // initData runs only after inflation because it looks up views in rootView and starts the
        // first load.
        initData(rootView)
        return rootView
    }

    fun initData(rootView: View) {
        mSmartRefreshLayout = rootView.findViewById(R.id.smartRefreshLayout)
        // bindMultiState wraps the refresh layout so the state views take the place of its
        // content.
        multiStateContainer = mSmartRefreshLayout.bindMultiState()

        mSmartRefreshLayout.setRefreshHeader(ClassicsHeader(context))
        mSmartRefreshLayout.setRefreshFooter(ClassicsFooter(context))
        mSmartRefreshLayout.setRefreshHeader(ClassicsHeader(context))
        mSmartRefreshLayout.setRefreshFooter(ClassicsFooter(context))

        mRecyclerView = rootView.findViewById(R.id.recyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val builder = RecyclerJSONAdapter.Builder()
        builder.setLayoutId(R.layout.item_blog_favorites_fragment)
        // Runs for each row with that row's JSON object. getJSONObject throws unless the row has a
        // nested blog.user_id object, while optString fields fall back to empty strings.
        builder.addBindView { view, itemData, position ->
            val tvCname = view.findViewById<TextView>(R.id.tvCname)
            tvCname.text = itemData.optString("cname")
            val cid = itemData.optInt("cid")
            // Categories 1 and 2 have their own label drawables; any other value, including a
            // missing cid read as 0, uses the third.
            when (cid) {
                1 -> tvCname.setBackgroundResource(R.drawable.blog_list_label1)
                2 -> tvCname.setBackgroundResource(R.drawable.blog_list_label2)
                else -> tvCname.setBackgroundResource(R.drawable.blog_list_label3)
            }
            view.findViewById<TextView>(R.id.tvBlogTitle).text = itemData.optString("title")
            //打开博客详情
            val llBlogListItem = view.findViewById<LinearLayout>(R.id.llBlogListItem)
            llBlogListItem.setOnClickListener {
                val intent = Intent(context, BlogDetailActivity::class.java)
                // The detail screen is opened with the post's "blog_id", as removal below sends.
                intent.putExtra("id", itemData.optString("blog_id"))
                startActivity(intent)
            }

            val ivBlogAuthorAvatar = view.findViewById<ImageView>(R.id.ivBlogAuthorAvatar)
            // Loads the author's logo, showing the default avatar until it arrives.
            Picasso.get()
                .load(itemData.getJSONObject("blog").getJSONObject("user_id").optString("logo"))
                .placeholder(MainConst.USER_DEFAULT_AVATAR)
                .into(ivBlogAuthorAvatar)
            val name = itemData.getJSONObject("blog").getJSONObject("user_id").optString("name")
            val nickname =
                itemData.getJSONObject("blog").getJSONObject("user_id").optString("nickname")
            // Shows the author's name, falling back to the nickname when the name is empty.
            view.findViewById<TextView>(R.id.tvNickname).text = if (name.isNullOrEmpty()) {
                nickname
            } else {
                name
            }
            view.findViewById<TextView>(R.id.tvCreateTime).text =
                itemData.optString("create_time")
            // Builds the view and favorite counts from blog.onclick and blog.favorites, for
            // example "12人浏览，3人收藏".
            view.findViewById<TextView>(R.id.tvClickFavorites).text =
                "${itemData.getJSONObject("blog").optString("onclick")}人浏览，${
                    itemData.getJSONObject("blog").optString("favorites")
                }人收藏"
            //删除收藏
            val llDelete = view.findViewById<LinearLayout>(R.id.llDelete)
            llDelete.setOnClickListener {
                val params: MutableMap<String, Any> = mutableMapOf()
                params["blog_id"] = itemData.optString("blog_id")
                // Sends the row's blog_id to blogFavoritesAdd. A negative code shows the server
                // message or a fallback text; otherwise success is shown and the whole list
                // reloads from page 1 instead of only this row being dropped.
                MainHttp.blogFavoritesAdd(params, object : HttpCallback() {
                    override fun onResponse(code: Int, msg: String?, info: String?) {
                        if (code < 0) {
                            Toast(msg ?: "删除失败")
                            return
                        }
                        Toast("删除成功")
                        getListData()
                    }
                })
            }
        }
        mRecyclerJSONAdapter = builder.create()
        mRecyclerView.adapter = mRecyclerJSONAdapter

        // Pull-down refresh reuses getListData, which finishes the refresh animation when its
        // response arrives.
        mSmartRefreshLayout.setOnRefreshListener {
            com.xuexiang.xutil.tip.ToastUtils.toast("OnRefreshListener")
            getListData()
        }
        // Requests the current page with the same per_page and cid as the first load.
        mSmartRefreshLayout.setOnLoadMoreListener {
            com.xuexiang.xutil.tip.ToastUtils.toast("加载更多")

            val params: MutableMap<String, Any> = mutableMapOf()
            params["current_page"] = page
            params["per_page"] = pageSize
            params["cid"] = 2
            MainHttp.selfBlogFavoritesList(params, object : HttpCallback() {
                override fun onResponse(code: Int, msg: String?, info: String?) {
                    if (code < 0) {
                        // On failure page is not advanced, so the next pull retries the same page.
                        mSmartRefreshLayout.finishLoadMore(false)
                        return
                    }
                    val jsonData = JSONObject(info)
                    val array = jsonData.optJSONArray("data")
                    if (array == null) {
                        mSmartRefreshLayout.finishLoadMore(false)
                        return
                    }
                    // A short page marks the end: 4 rows with pageSize 10 disables further
                    // load-more, while a full page advances page.
                    if (array.length() < pageSize) {
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        page++
                        mSmartRefreshLayout.finishLoadMore()
                    }
                    // Rows are appended in both branches, after the footer state is set.
                    mRecyclerJSONAdapter.appendData(array)
                }
            })
        }

        getListData()
    }

    /**
     * Reloads from page 1, showing the loading state until the response arrives.
     */
    fun getListData() {
        multiStateContainer.show(LoadingState::class.java, true) {
        }
        page=1
        val params: MutableMap<String, Any> = mutableMapOf()
        params["current_page"] = page
        params["per_page"] = pageSize
        params["cid"] = 2
        MainHttp.selfBlogFavoritesList(params, object : HttpCallback() {
            override fun onResponse(code: Int, msg: String?, info: String?) {
                // The refresh header is finished for every response, success or failure, so a
                // pull-down does not keep spinning.
                mSmartRefreshLayout.finishRefresh()
                if (code < 0) {
                    multiStateContainer.show(ErrorState::class.java, true) {
                    }
                } else {
                    val jsonData = JSONObject(info)
                    val array = jsonData.optJSONArray("data")
                    // An empty first page shows the empty state and returns before resetData, so
                    // page stays at 1.
                    if (array.length() == 0) {
                        multiStateContainer.show(EmptyState::class.java, true) {
                        }
                        return
                    }
                    // Replaces all rows, then moves page to 2 so the next load-more fetches the
                    // second page.
                    mRecyclerJSONAdapter.resetData(array)
                    multiStateContainer.show(SuccessState::class.java, true) {}
                    page ++
                }

            }
        })
    }


}
