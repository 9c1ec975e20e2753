/*
 * Shows a paged, pull-to-refresh list of the user's own blog posts, requested with cid 3, inside a
 * container that switches between loading, error, empty and success states. onCreateView inflates
 * the layout, and initData wires the refresh layout, state container, RecyclerView and adapter,
 * then starts the first fetch through getListData. getListData reloads from page 1 and replaces
 * the adapter data, while the load-more listener requests the current page and appends to it. Both
 * share the page counter, which after a successful load holds the next page to request. Each row
 * offers delete, which reloads the whole list, and edit, which opens BlogAddEditActivity with the
 * post id.
 */
package com.cyvetix.main.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyvetix.common.HttpCallback
import com.cyvetix.common.RecyclerJSONAdapter
import com.cyvetix.common.Toast
import com.cyvetix.main.BaseFragment
import com.cyvetix.main.MainHttp
import com.cyvetix.main.R
import com.cyvetix.main.activity.BlogAddEditActivity
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.xuexiang.xutil.tip.ToastUtils
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.bindMultiState
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.LoadingState
import com.zy.multistatepage.state.SuccessState

import org.json.JSONObject

class MyBlogFragment3 : BaseFragment() {
    private var param1: String? = null
    private var param2: String? = null

    /**
     * pageSize is sent as per_page and is also the threshold for deciding whether more pages
     * exist.
     */
    var pageSize = 10
    /**
     * Next page to request: getListData sets it to 1 and then advances it after a non-empty
     * result, and load-more advances it only after a full page.
     */
    var page = 1

    lateinit var mSmartRefreshLayout: SmartRefreshLayout
    private lateinit var multiStateContainer: MultiStateContainer
    lateinit var mRecyclerView: RecyclerView
    lateinit var mRecyclerJSONAdapter: RecyclerJSONAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments both params stay null.
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        var rootView = inflater.inflate(R.layout.fragment_my_blog3, container, false)
        // Runs before the view is returned, so every lateinit view field is assigned before any
        // listener or HTTP callback can use it.
        initData(rootView)
        return rootView
    }
    fun initData(rootView: View) {
        mSmartRefreshLayout = rootView.findViewById(R.id.smartRefreshLayout)
        //绑定布局
        multiStateContainer = mSmartRefreshLayout.bindMultiState()
        mSmartRefreshLayout.setRefreshHeader(ClassicsHeader(context))
        mSmartRefreshLayout.setRefreshFooter(ClassicsFooter(context))
        mSmartRefreshLayout.setRefreshHeader(ClassicsHeader(context))
        mSmartRefreshLayout.setRefreshFooter(ClassicsFooter(context))

        //初始化 RecyclerView
        mRecyclerView = rootView.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
        //设置 RecyclerView 对应的 Adapter 并绑定 View
        val builder = RecyclerJSONAdapter.Builder().apply {
            setLayoutId(R.layout.item_blog_fragment)
            // Called for each row with that row's JSON object, so the click listeners below
            // capture that row's id.
            addBindView { itemView, itemData, position ->
                var tvCname = itemView.findViewById<TextView>(R.id.tvCname)
                    // getJSONObject throws if a row has no blogClass object, while optString
                    // yields an empty label when cname is absent.
                    tvCname.setText(itemData.getJSONObject("blogClass").optString("cname"))

                var id = itemData.getJSONObject("blogClass").optInt("id")
                // Chooses the label background from the class id: 1 gives label1, 2 gives label2,
                // and any other value, including 0 when id is missing, gives label3.
                when (id) {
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
                itemView.findViewById<TextView>(R.id.tvBlogTitle, ).setText(itemData.optString("title"))

                itemView.findViewById<TextView>(R.id.tvCreateTime).setText(itemData.optString("create_time"))
                // For example, onclick 12 and favorites 3 give "12人浏览，3人收藏".
                itemView.findViewById<TextView>(R.id.tvClickFavorites).setText(itemData.optString("onclick") + "人浏览，" + itemData.optString("favorites") + "人收藏")

                val llDelete = itemView.findViewById<LinearLayout>(R.id.llDelete)
                llDelete.setOnClickListener {
                    println("============================== 001  ===============================")
                    println("============================== 002  ===============================")

                    val params = mutableMapOf<String, Any>()
                    // The id is sent as a string taken from the row JSON.
                    params["id"] = itemData.optString("id")

                    MainHttp.blogDel(params, object : HttpCallback() {
                        override fun onResponse(code: Int, message: String, data: String) {
                            // A negative code is treated as failure and shows the server message.
                            // Otherwise the whole list reloads from page 1 instead of removing
                            // just this row.
                            if (code < 0) {
                                Toast(message)
                                return
                            }
                            Toast("删除成功")
                            getListData();
                        }
                    }, )
                }
                val llEdit = itemView.findViewById<LinearLayout>(R.id.llEdit)
                llEdit.setOnClickListener {
                    val intent = Intent(context, BlogAddEditActivity::class.java)
                    // The edit screen receives the post id as the string extra "id".
                    intent.putExtra("id", itemData.optString("id"))
                    startActivity(intent)
                }
            }
        }
        mRecyclerJSONAdapter = builder.create()
        mRecyclerView.setAdapter(mRecyclerJSONAdapter)

        // 下拉刷新
        mSmartRefreshLayout.setOnRefreshListener(OnRefreshListener {
            ToastUtils.toast("OnRefreshListener")
            // The refresh indicator is closed by finishRefresh inside getListData's callback.
            getListData()
        })

        // 加载更多
        mSmartRefreshLayout.setOnLoadMoreListener(OnLoadMoreListener { refreshLayout ->
            ToastUtils.toast("加载更多")
            val params: MutableMap<String, Any> = HashMap()
            // Uses page as left by the last load. After an initial load page is 2, so the first
            // load-more asks for page 2.
            params["current_page"] = page
            params["per_page"] = pageSize
            params["cid"] = 3

            MainHttp.selfBlogList(params, object : HttpCallback() {
                override fun onResponse(code: Int, message: String, data: String) {
                    if (code < 0) {
                        mSmartRefreshLayout.finishLoadMore(false)
                        return
                    }
                    val jsonObject = JSONObject(data)
                    // A response without a data array ends the load as failed and appends nothing.
                    val jsonArray = jsonObject.optJSONArray("data") ?: run {
                        mSmartRefreshLayout.finishLoadMore(false)
                        return
                    }
                    // A short page marks the end of the list. With pageSize 10, 7 rows stop
                    // further loading and leave page unchanged, while 10 rows advance page for the
                    // next request. The rows are appended in both cases.
                    if (jsonArray.length() < pageSize) {
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        //page数字自增
                        page++
                        mSmartRefreshLayout.finishLoadMore()
                    }
                    mRecyclerJSONAdapter.appendData(jsonArray)
                }
            }, )
        })

        getListData()
    }

    fun getListData() {
        //重新显示加载动画
        multiStateContainer.show(LoadingState::class.java, true) { }
        // page is reset before the params are built, so this request always asks for page 1.
        page = 1
        //获取 Params
        val params: MutableMap<String, Any> = HashMap()
        params["current_page"] = page
        params["per_page"] = pageSize
        params["cid"] = 3

        MainHttp.selfBlogList(params, object : HttpCallback() {
            override fun onResponse(code: Int, message: String, data: String) {
                // Called on every response, including the first load, where no pull-to-refresh was
                // started.
                mSmartRefreshLayout.finishRefresh()

                if (code < 0) {
                    //提示加载出错
                    multiStateContainer.show(ErrorState::class.java, true) { }
                } else {
                    val jsonObject = JSONObject(data)
                    val jsonArray = jsonObject.optJSONArray("data")
                    if (jsonArray.length() == 0) {
                        //数据为空
                        multiStateContainer.show(EmptyState::class.java, true) { }
                    } else {
                        // Replaces any rows already shown, so a refresh or a post-delete reload
                        // never duplicates entries.
                        mRecyclerJSONAdapter.resetData(jsonArray)
                        multiStateContainer.show(SuccessState::class.java, true) {
                        }
                        //准备下一页
                        page++
                    }
                }
            }
        }, )
    }
}
