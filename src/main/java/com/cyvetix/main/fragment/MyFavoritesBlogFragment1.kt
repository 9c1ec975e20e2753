/*
 * Shows the current user's favorited blog posts as a paged vertical list with pull-to-refresh,
 * load-more and per-row removal. onCreateView inflates the layout and hands it to initData, which
 * sets up the refresh layout, the state container, the row-binding adapter and both listeners, and
 * then starts the first fetch. getListData loads the first page, replaces the adapter contents and
 * switches between loading, error, empty and success states. The load-more listener appends later
 * pages. Both share the `page` counter, which after a successful first load points at the next
 * page to request.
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

import org.json.JSONArray
import org.json.JSONObject

/**
 * [我收藏的博客列表]
 */
class MyFavoritesBlogFragment1 : BaseFragment() {
    lateinit var mRecyclerView: RecyclerView
    lateinit var mSmartRefreshLayout: SmartRefreshLayout
    lateinit var mRecyclerJSONAdapter: RecyclerJSONAdapter
    private lateinit var multiStateContainer: MultiStateContainer
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Rows requested per page. Load-more also compares against it to detect the last page.
     */
    var pageSize = 10
    /**
     * Next page number to request. getListData sets it to 1 and moves it to 2 after a non-empty
     * first page. Load-more advances it only when a full page arrives.
     */
    var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val rootView =
            inflater.inflate(R.layout.fragment_my_favorites_blog1, container, false)
        // Runs on every view creation, so each new view triggers a fresh first-page fetch.
        initData(rootView)
        return rootView
    }

    fun initData(rootView: View) {
        mSmartRefreshLayout = rootView.findViewById(R.id.smartRefreshLayout)
        // getListData calls show on the returned container, so this binding must happen before the
        // first getListData call at the end of initData.
        multiStateContainer = mSmartRefreshLayout.bindMultiState()
        mSmartRefreshLayout.setRefreshHeader(ClassicsHeader(context))
        mSmartRefreshLayout.setRefreshFooter(ClassicsFooter(context))
        mSmartRefreshLayout.setRefreshHeader(ClassicsHeader(context))
        mSmartRefreshLayout.setRefreshFooter(ClassicsFooter(context))


        mRecyclerView = rootView.findViewById(R.id.recyclerView)
        mRecyclerView.setLayoutManager(
            LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
        )

        val builder = RecyclerJSONAdapter.Builder()
        builder.setLayoutId(R.layout.item_blog_favorites_fragment)
        builder.addBindView { itemView, itemData, position ->
            val tvCname = itemView.findViewById<TextView>(R.id.tvCname)
            tvCname.text = itemData.optString("cname")
            // optInt gives 0 for a missing or non-numeric "cid", so such rows get the third label,
            // the same as any value other than 1 or 2.
            when (itemData.optInt("cid")) {
                1 -> {
                    tvCname.setBackgroundResource(R.drawable.blog_list_label1)
                }

                2 -> {
                    tvCname.setBackgroundResource(R.drawable.blog_list_label2)
                }

                else -> {
                    tvCname.setBackgroundResource(R.drawable.blog_list_label3)
                }
            }
            itemView.findViewById<TextView>(R.id.tvBlogTitle).text =
                itemData.optString("title")

            // The detail screen receives the post's "blog_id" as a string extra.
            itemView.findViewById<LinearLayout>(R.id.llBlogListItem).setOnClickListener() {
                val intent =
                    Intent(context, BlogDetailActivity::class.java)
                //启动
                intent.putExtra("id", itemData.optString("blog_id"))
                startActivity(intent)
            }

            val ivBlogAuthorAvatar =
                itemView.findViewById<ImageView>(R.id.ivBlogAuthorAvatar)

            // Unlike the opt calls, getJSONObject throws JSONException if "blog" or its "user_id"
            // object is absent.
            Picasso.get().load(
                itemData.getJSONObject("blog")
                    .getJSONObject("user_id").optString("logo")
            ).placeholder(MainConst.USER_DEFAULT_AVATAR)
                .into(ivBlogAuthorAvatar)
            var blogUserName: String =
                itemData.getJSONObject("blog").getJSONObject("user_id").optString("name")
            // optString returns "" for a missing key, so an absent or empty "name" falls back to
            // "nickname".
            if (blogUserName.isNullOrEmpty()) {
                blogUserName =
                    itemData.getJSONObject("blog").getJSONObject("user_id")
                        .optString("nickname")
            }

            itemView.findViewById<TextView>(R.id.tvNickname).text =
                blogUserName
            itemView.findViewById<TextView>(R.id.tvCreateTime).text =
                itemData.optString("create_time")

            // For example, onclick "12" and favorites "3" render as "12人浏览，3人收藏". A missing field
            // renders as an empty string.
            itemView.findViewById<TextView>(R.id.tvClickFavorites).text =
                itemData.getJSONObject("blog").optString("onclick") + "人浏览，" + itemData.getJSONObject(
                    "blog"
                ).optString("favorites") + "人收藏"


            // region 移除
            itemView.findViewById<LinearLayout>(R.id.llDelete).setOnClickListener() {
                // Sends this row's blog_id to blogFavoritesAdd. On success the whole list reloads
                // from page 1 rather than removing just this row, which also resets the page
                // counter.
                MainHttp.blogFavoritesAdd(mutableMapOf("blog_id" to itemData.optString("blog_id")),
                    object : HttpCallback() {
                        override fun onResponse(code: Int, message: String?, data: String?) {
                            if (code < 0) {
                                // A negative code shows the server message, or the fallback text
                                // when the message is null.
                                com.cyvetix.common.Toast(message ?: "删除失败")
                                return
                            }
                            com.cyvetix.common.Toast("删除成功")
                            getListData()
                        }
                    })
            }
            // endregion
        }

        mRecyclerJSONAdapter = builder.create()
        mRecyclerView.setAdapter(mRecyclerJSONAdapter)

        // getListData calls finishRefresh in its callback, so the header stops only once the
        // response arrives.
        mSmartRefreshLayout.setOnRefreshListener() {
            ToastUtils.toast("OnRefreshListener")
            getListData()
        }

        mSmartRefreshLayout.setOnLoadMoreListener() {
            ToastUtils.toast("加载更多")

            var map: MutableMap<String, Any> = mutableMapOf()
            // Uses the same cid and per_page as getListData so appended pages line up with the
            // first one. After a non-empty first load this requests page 2.
            map["current_page"] = page
            map["per_page"] = pageSize
            map["cid"] = 1

            MainHttp.selfBlogFavoritesList(map,
                object : HttpCallback() {
                    override fun onResponse(code: Int, message: String?, data: String?) {
                        if (code < 0) {
                            mSmartRefreshLayout.finishLoadMore(false)
                            return
                        }
                        // If "data" is absent, optJSONArray yields null, and assigning it to the
                        // non-null JSONArray type throws at runtime.
                        var jsonObject = JSONObject(data)
                        var jsonArray: JSONArray = jsonObject.optJSONArray("data")
                        // With pageSize 10, a reply of 7 rows marks the footer as finished and
                        // leaves page unchanged. A reply of 10 rows advances page and lets loading
                        // continue. The rows are appended in both cases.
                        if (jsonArray.length() < pageSize) {
                            mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            page++
                            mSmartRefreshLayout.finishLoadMore()
                        }
                        mRecyclerJSONAdapter.appendData(jsonArray)
                    }
                })
        }


        getListData()
    }

    fun getListData() {
        // The loading state replaces the list while the request is in flight. Refresh, removal and
        // the initial load all pass through here.
        multiStateContainer.show<LoadingState>(true) {}
        page = 1
        var map: MutableMap<String, Any> = mutableMapOf()
        map["current_page"] = page
        map["per_page"] = pageSize
        map["cid"] = 1
        MainHttp.selfBlogFavoritesList(map,
            object : HttpCallback() {
                override fun onResponse(code: Int, message: String?, data: String?) {
                    // Called before checking the code so the refresh indicator stops on errors
                    // too.
                    mSmartRefreshLayout.finishRefresh()
                    if (code < 0) {
                        multiStateContainer.show<ErrorState>(true) {}
                    } else {
                        var jsonObject = JSONObject(data)
                        var jsonArray: JSONArray = jsonObject.optJSONArray("data")
                        // An empty first page shows the empty state but leaves the adapter's
                        // previous rows and page = 1 untouched.
                        if (jsonArray.length() == 0) {
                            multiStateContainer.show<EmptyState>(true) {}
                        } else {
                            // Replaces rather than appends, then advances page so the next
                            // load-more fetches page 2.
                            mRecyclerJSONAdapter.resetData(jsonArray)
                            multiStateContainer.show<SuccessState>(true) {}
                            page++
                        }
                    }
                }
            })
    }
}
