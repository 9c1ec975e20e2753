/*
 * Shows the signed-in user's favourited blog posts in category 3 as a paged list with
 * pull-to-refresh and load-more, backed by MainHttp.selfBlogFavoritesList. onCreateView calls
 * initData, which finds the views, builds the row adapter and listeners, and then calls
 * getListData for the first page. Refreshing or removing a favourite reloads from page 1 through
 * getListData. Load-more fetches the page held in the shared page field and appends the rows.
 * getListData resets page to 1, and each loader advances it only after a successful response.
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
import com.xuexiang.xutil.tip.ToastUtils
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.bindMultiState
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.LoadingState
import com.zy.multistatepage.state.SuccessState

import org.json.JSONObject

/**
 * Bundle keys that onCreate reads the two optional string arguments from.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class MyFavoritesBlogFragment3 : BaseFragment() {

    private var param1: String? = null
    private var param2: String? = null

    /**
     * Created by bindMultiState in initData, so initData must run before getListData can switch it
     * between the loading, error, empty and success views.
     */
    private lateinit var multiStateContainer: MultiStateContainer

    lateinit var mSmartRefreshLayout: SmartRefreshLayout
    lateinit var mRecyclerView: RecyclerView
    lateinit var mRecyclerJSONAdapter: RecyclerJSONAdapter

    var pageSize = 10
    /**
     * Number of the next page to request; both loaders read it, getListData resets it to 1, and it
     * grows by one per accepted page.
     */
    var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        var mView = inflater.inflate(R.layout.fragment_my_favorites_blog3, container, false)
        // The adapter and listeners are set up, and the first request is sent, before the view is
        // returned.
        initData(mView)
        return mView
    }

    fun initData(rootView: View) {

        mSmartRefreshLayout = rootView.findViewById(R.id.smartRefreshLayout)
        // Wraps the refresh layout, so the loading, error and empty views replace the list area.
        multiStateContainer = mSmartRefreshLayout.bindMultiState()

        mSmartRefreshLayout.setRefreshHeader(ClassicsHeader(context))
        mSmartRefreshLayout.setRefreshFooter(ClassicsFooter(context))

        mSmartRefreshLayout.setRefreshHeader(ClassicsHeader(context))
        mSmartRefreshLayout.setRefreshFooter(ClassicsFooter(context))

        mRecyclerView = rootView.findViewById<RecyclerView>(R.id.recyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        val builder = RecyclerJSONAdapter.Builder()
        builder.setLayoutId(R.layout.item_blog_favorites_fragment)
        // Runs for each row with that row's JSON object and fills in the views of
        // item_blog_favorites_fragment.
        builder.addBindView { itemView: View, itemData: JSONObject, position: Int ->

            // 标签，栏目名，栏目 ID
            val tvCname = itemView.findViewById<TextView>(R.id.tvCname)
            tvCname.setText(itemData.optString("cname"))

            // 栏目 ID
            var cid = itemData.optInt("cid")
            // Categories 1 and 2 get their own label background; 3 and any other value share
            // label3.
            when (cid) {
                1 -> tvCname.setBackgroundResource(R.drawable.blog_list_label1)
                2 -> tvCname.setBackgroundResource(R.drawable.blog_list_label2)
                3 -> tvCname.setBackgroundResource(R.drawable.blog_list_label3)
                else -> tvCname.setBackgroundResource(R.drawable.blog_list_label3)
            }
            itemView.findViewById<TextView>(R.id.tvBlogTitle).setText(itemData.optString("title"))
            itemView.findViewById<LinearLayout>(R.id.llBlogListItem).setOnClickListener {
                var mIntent = Intent(context, BlogDetailActivity::class.java)
                // Passes the post's id ("blog_id") as a string under the key "id".
                mIntent.putExtra("id", itemData.optString("blog_id"))
                startActivity(mIntent)
            }
            val ivBlogAuthorAvatar = itemView.findViewById<ImageView>(R.id.ivBlogAuthorAvatar)
            // The row needs a "blog" object that holds a "user_id" object, because getJSONObject
            // throws when either is missing; the avatar placeholder shows until the logo loads.
            Picasso.get()
                .load(itemData.getJSONObject("blog").getJSONObject("user_id").optString("logo"))
                .placeholder(MainConst.USER_DEFAULT_AVATAR)
                .into(ivBlogAuthorAvatar)
            val mName = itemData.getJSONObject("blog").getJSONObject("user_id").optString("name")
            val tvNickName =
                itemData.getJSONObject("blog").getJSONObject("user_id").optString("nickname")
            // Shows "name" when it is non-empty, otherwise "nickname".
            itemView.findViewById<TextView>(R.id.tvNickname)
                .setText(if (mName.isNullOrEmpty()) tvNickName else mName)
            itemView.findViewById<TextView>(R.id.tvCreateTime).setText(itemData.optString("create_time"))
            // For example, onclick 12 and favorites 3 give "12人浏览，3人收藏".
            itemView.findViewById<TextView>(R.id.tvClickFavorites)
                .setText(itemData.getJSONObject("blog").optString("onclick") + "人浏览，" +
                        itemData.getJSONObject("blog").optString("favorites") + "人收藏")

            itemView.findViewById<LinearLayout>(R.id.llDelete).setOnClickListener {
                // Sends this row's blog_id. A negative code shows the server message and stops;
                // otherwise a success toast shows and the whole list reloads from page 1.
                MainHttp.blogFavoritesAdd(mutableMapOf(
                    "blog_id" to itemData.optString("blog_id")
                ), object : HttpCallback() {
                    override fun onResponse(code: Int, message: String, data: String) {
                        if (code < 0) {
                            Toast(message)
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

        // Pulling down restarts the list from page 1 through getListData.
        mSmartRefreshLayout.setOnRefreshListener {
            ToastUtils.toast("OnRefreshListener")
            getListData()
        }

        mSmartRefreshLayout.setOnLoadMoreListener {
            ToastUtils.toast("加载更多")
            // For example, with pageSize 10 the first load sets page to 2. If page 2 returns 4
            // rows, 4 < 10 ends loading with no more data and page stays 2; a full 10 rows moves
            // page to 3.
            MainHttp.selfBlogFavoritesList(
                mutableMapOf(
                    "current_page" to page, "per_page" to pageSize,
                    "cid" to 3
                ),
                object : HttpCallback() {
                    override fun onResponse(code: Int, message: String, data: String) {
                        // A negative code ends the footer animation as failed and keeps page
                        // unchanged, so the next load-more asks for the same page again.
                        if (code < 0) {
                            mSmartRefreshLayout.finishLoadMore(false)
                            return
                        }
                        val jsonArray = JSONObject(data).optJSONArray("data")
                        if (jsonArray.length() < pageSize) {
                            mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            page++
                            mSmartRefreshLayout.finishLoadMore()
                        }
                        // Rows are added after the existing ones, so earlier pages stay in place.
                        mRecyclerJSONAdapter.appendData(jsonArray)
                    }
                })
        }

        getListData()
    }

    /**
     * Shows the loading view, then requests page 1 of category 3 and picks the error, empty or
     * success view from the reply.
     */
    fun getListData() {
        multiStateContainer.show(LoadingState::class.java, true) {
        }
        page = 1
        MainHttp.selfBlogFavoritesList(mutableMapOf(
            "current_page" to page, "per_page" to pageSize,
        "cid" to 3), object :HttpCallback(){
            override fun onResponse(code: Int, message: String, data: String) {
                // Called on every reply, so the pull-down header stops on both success and error.
                mSmartRefreshLayout.finishRefresh()
                if(code < 0 ) {
                    multiStateContainer.show(ErrorState::class.java, true){

                    }
                } else {
                    val jsonArray = JSONObject(data).optJSONArray("data")
                    // An empty first page shows the empty view and leaves page at 1.
                    if (jsonArray.length() == 0) {
                        multiStateContainer.show(EmptyState::class.java, true){

                        }
                    } else {
                        // Replaces all rows instead of appending, so a refresh drops any pages
                        // loaded before.
                        mRecyclerJSONAdapter.resetData(jsonArray)
                        multiStateContainer.show(SuccessState::class.java, true){

                        }
                        // Moves page to 2, so the next load-more continues after the first page.
                        page++
                    }

                }
            }
        })
    }
}
