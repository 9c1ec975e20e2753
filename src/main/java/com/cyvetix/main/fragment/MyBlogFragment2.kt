/*
 * Loads the blog list returned by MainHttp.selfBlogList (always requested with cid 2) into a
 * paged, pull-to-refresh RecyclerView, where each row can be deleted or opened for editing.
 * onCreateView inflates the layout and hands it to initData, which wires up the refresh layout,
 * the multi-state overlay, the JSON adapter and both listeners, then starts the first load.
 * getListData reloads from page one and switches the overlay between loading, error, empty and
 * success. Load-more appends the next page. Both paths share the page counter.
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
import com.xuexiang.xutil.tip.ToastUtils
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.bindMultiState
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.LoadingState
import com.zy.multistatepage.state.SuccessState

import org.json.JSONObject

class MyBlogFragment2 : BaseFragment() {
    private lateinit var multiStateContainer: MultiStateContainer

    private var param1: String? = null
    private var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the fragment is created without an arguments bundle, both fields stay null.
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val root: View = inflater.inflate(R.layout.fragment_my_blog2, container, false)
        initData(root)
        return root
    }

    lateinit var mSmartRefreshLayout: SmartRefreshLayout
    lateinit var mRecyclerView: RecyclerView
    lateinit var mRecyclerJSONAdapter: RecyclerJSONAdapter
    /**
     * Sent as per_page. A response shorter than this is taken to mean there is no further data.
     */
    var pageSize = 10
    /**
     * Holds the 1-based page number to request next. getListData resets it to 1 and advances it to
     * 2 once the first page succeeds.
     */
    var page = 1

    fun initData(rootView: View) {
        mSmartRefreshLayout = rootView.findViewById(R.id.smartRefreshLayout)
        // The overlay wraps the refresh layout, so it must exist before getListData calls show on
        // it.
        multiStateContainer = mSmartRefreshLayout.bindMultiState()
        mSmartRefreshLayout.setRefreshHeader(ClassicsHeader(context))
        mSmartRefreshLayout.setRefreshFooter(ClassicsFooter(context))
        mSmartRefreshLayout.setRefreshHeader(ClassicsHeader(context))
        mSmartRefreshLayout.setRefreshFooter(ClassicsFooter(context));
        mRecyclerView = rootView.findViewById(R.id.recyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val builder = RecyclerJSONAdapter.Builder()
        builder.setLayoutId(R.layout.item_blog_fragment)
        // Runs for each row with that row's JSON object. getJSONObject throws if "blogClass" is
        // absent.
        builder.addBindView{itemView, itemData, position ->
            val tvCname = itemView.findViewById<TextView>(R.id.tvCname)
            tvCname.text = itemData.getJSONObject("blogClass").optString("cname")
            // Label background depends on the blog class id
            when(itemData.getJSONObject("blogClass").optInt("id")){
                1->tvCname.setBackgroundResource(R.drawable.blog_list_label1)
                2->tvCname.setBackgroundResource(R.drawable.blog_list_label2)
                else->tvCname.setBackgroundResource(R.drawable.blog_list_label3)
            }
            itemView.findViewById<TextView>(R.id.tvBlogTitle).text = itemData.optString("title")
            itemView.findViewById<TextView>(R.id.tvCreateTime).text = itemData.optString("create_time")
            // Produces text such as "12人浏览，3人收藏" from the onclick and favorites fields.
            itemView.findViewById<TextView>(R.id.tvClickFavorites).text= "${itemData.optString("onclick")}人浏览，${itemData.optString("favorites")}人收藏"
            itemView.findViewById<LinearLayout>(R.id.llDelete).setOnClickListener{
                // A negative code means failure, and the server message is shown. On success the
                // whole list is reloaded from page one, not just this row.
                MainHttp.blogDel(mutableMapOf("id" to itemData.optString("id")), object : HttpCallback() {
                    override fun onResponse(code: Int, message: String, data: String){
                        if(code<0){
                            Toast(message)
                            return
                        }
                        Toast("删除成功")
                        getListData()
                    }
                })
            }
            itemView.findViewById<LinearLayout>(R.id.llEdit).setOnClickListener{
                val intent = Intent(context, BlogAddEditActivity::class.java)
                // The blog id is passed as a string extra so the edit screen knows which entry to
                // load.
                intent.putExtra("id", itemData.optString("id"))
               startActivity(intent)
            }
        }
        mRecyclerJSONAdapter = builder.create()
        mRecyclerView.adapter = mRecyclerJSONAdapter

        mSmartRefreshLayout.setOnRefreshListener {
            ToastUtils.toast("OnRefreshListener")
            getListData()
        }
        mSmartRefreshLayout.setOnLoadMoreListener {
            ToastUtils.toast("加载更多")
            // Uses the current page, which is 2 right after a successful refresh.
            MainHttp.selfBlogList(mutableMapOf("current_page" to page,"per_page" to pageSize, "cid" to 2), object : HttpCallback() {
                override fun onResponse(code: Int, message: String, data: String){
                    // Both a negative code and a missing "data" array end load-more as failed. The
                    // page number is left unchanged, so the next attempt asks for the same page.
                    val listData = if(code<0) null else JSONObject(data).optJSONArray("data")
                    if(listData == null){
                        mSmartRefreshLayout.finishLoadMore(false)
                        return
                    }
                    // With pageSize 10, a response of 7 rows marks no more data and keeps page as
                    // it is. A response of 10 rows advances page and allows further loading.
                    if(listData.length()<pageSize){
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        page++
                        mSmartRefreshLayout.finishLoadMore()
                    }
                    mRecyclerJSONAdapter.appendData(listData)
                }
            })
        }
        // Triggers the initial load as soon as the view is built.
        getListData()
    }
    fun getListData(){
        // Resetting page here means every refresh restarts from the first page, whatever load-more
        // had reached.
        multiStateContainer.show<LoadingState>(true)
        page = 1
        MainHttp.selfBlogList(mutableMapOf("current_page" to page,"per_page" to pageSize, "cid" to 2), object : HttpCallback() {
            override fun onResponse(code: Int, message: String, data: String) {
                // Called before any checks, so the header stops spinning on the error and empty
                // outcomes too.
                mSmartRefreshLayout.finishRefresh()
                if(code<0){
                    multiStateContainer.show<ErrorState>(true)
                    return
                }
                val listData = JSONObject(data).optJSONArray("data")
                println("============================= listData 001 ==============================")
                println(listData)
                println("============================= listData 002 ==============================")
                // An empty first page shows EmptyState and leaves the adapter's earlier rows in
                // place under the overlay.
                if(listData.length()==0){
                    multiStateContainer.show<EmptyState>(true)
                    return
                }
                mRecyclerJSONAdapter.resetData(listData)
                multiStateContainer.show<SuccessState>(true)
                // After the first page is shown, page becomes 2 for the next load-more.
                page++
            }
        })
    }
}
