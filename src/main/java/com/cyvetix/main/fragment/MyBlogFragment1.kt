/*
 * Shows blog entries fetched with MainHttp.selfBlogList for category 1 in a pull-to-refresh list,
 * one page at a time. initData binds the views, builds the row adapter, registers the refresh and
 * load-more listeners, and then calls getListData. getListData resets page to 1, loads the first
 * page and switches the state container between loading, error, empty and content. Load-more asks
 * for the current page and appends the results. Both paths share page and pageSize, so a
 * successful first load must move page past 1 before load-more fetches the right page.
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
import org.json.JSONArray
import org.json.JSONObject

class MyBlogFragment1 : BaseFragment() {

    private var param1: String? = null
    private var param2: String? = null
    lateinit  var mSmartRefreshLayout:SmartRefreshLayout
    lateinit  var mRecyclerView: RecyclerView
    lateinit  var mRecyclerJSONAdapter: RecyclerJSONAdapter
    private lateinit var multiStateContainer: MultiStateContainer

    var pageSize = 10
    /**
     * Next page number to request. Example: a first load of 10 items sets it to 2; a load-more
     * with 10 items sets it to 3; a load-more with 4 items leaves it at 3 and stops further
     * loading.
     */
    var page = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // initData runs before the view is returned, so all views and listeners are in place when
        // the fragment shows it.
        val rootView = inflater.inflate(R.layout.fragment_my_blog1, container, false)
        initData(rootView)
        return rootView
    }

    fun initData(rootView: View){
        mSmartRefreshLayout = rootView.findViewById(R.id.smartRefreshLayout)
        // Wraps the refresh layout so the loading, error, empty and success states are drawn in
        // its place; getListData depends on this container.
        multiStateContainer =  mSmartRefreshLayout.bindMultiState();
        mSmartRefreshLayout.setRefreshHeader(ClassicsHeader(context))
        mSmartRefreshLayout.setRefreshFooter(ClassicsFooter(context));
        mSmartRefreshLayout.setRefreshHeader(ClassicsHeader(context))
        mSmartRefreshLayout.setRefreshFooter(ClassicsFooter(context));
        mRecyclerView = rootView.findViewById(R.id.recyclerView)
        mRecyclerView.layoutManager= LinearLayoutManager(context,LinearLayoutManager.VERTICAL, false)
        val builder: RecyclerJSONAdapter.Builder = RecyclerJSONAdapter.Builder()
        // Each row shows a category label, title, time and counts, and has delete and edit actions
        // bound to that row's item.
        builder.setLayoutId(R.layout.item_blog_fragment)
            .addBindView { itemView: View, itemData: JSONObject, position: Int ->
                val tvCname = itemView.findViewById<TextView>(R.id.tvCname)
                // getJSONObject throws if an item has no blogClass object, while optString gives
                // empty text for fields that are missing.
                tvCname.text = itemData.getJSONObject("blogClass").optString("cname")
                val cid = itemData.getJSONObject("blogClass").optInt("id")
                // Category id 1 and id 2 each get their own label background; every other id,
                // including the 0 that optInt returns when the id is missing, uses label3.
                when(cid){
                    1->{
                        tvCname.setBackgroundResource(R.drawable.blog_list_label1);
                    }
                    2->{
                        tvCname.setBackgroundResource(R.drawable.blog_list_label2);
                    }
                    else->{
                        tvCname.setBackgroundResource(R.drawable.blog_list_label3);
                    }
                }


                val tvBlogTitle = itemView.findViewById<TextView>(R.id.tvBlogTitle)
                tvBlogTitle.text = itemData.optString("title")
                val tvCreateTime = itemView.findViewById<TextView>(R.id.tvCreateTime)
                tvCreateTime.text = itemData.optString("create_time")
                val tvClickFavorites = itemView.findViewById<TextView>(R.id.tvClickFavorites)
                // Builds text like "12人浏览，3人收藏" from the onclick and favorites fields.
                tvClickFavorites.text =  itemData.optString("onclick") + "人浏览，" + itemData.optString("favorites") + "人收藏"

                val imgAdd = itemView.findViewById<LinearLayout>(R.id.llDelete)
                imgAdd.setOnClickListener{
                    System.out.println("============================== 001  ===============================");
                    System.out.println("============================== 002  ===============================");
                    // Sends the row's id for deletion. A negative code shows the server message,
                    // or a fallback if there is none. On success the whole list reloads from page
                    // 1 instead of removing the row locally.
                    MainHttp.blogDel(mutableMapOf("id" to itemData.optString("id")), object : HttpCallback() {
                        override fun onResponse(code: Int, message: String?, data: String?) {
                            if (code < 0) {
                                Toast(message ?: "删除失败")
                                return
                            }
                            Toast("删除成功")
                            getListData()

                        }
                    })
                }
                val imgEdit = itemView.findViewById<LinearLayout>(R.id.llEdit)
                imgEdit.setOnClickListener{
                    // Opens the editor with the row's id passed as a string extra under "id".
                    var intent: Intent = Intent(context, BlogAddEditActivity::class.java)
                    intent.putExtra("id", itemData.optString("id"))
                    startActivity(intent)

                }

            }
        mRecyclerJSONAdapter = builder.create()
        mRecyclerView.adapter = mRecyclerJSONAdapter


        //刷新
        mSmartRefreshLayout.setOnRefreshListener {
            ToastUtils.toast("OnRefreshListener");
            getListData()
        }
        //加载更多
        mSmartRefreshLayout.setOnLoadMoreListener {
            ToastUtils.toast("加载更多");
            // Uses the current value of page, which getListData has already moved past the first
            // page.
            MainHttp.selfBlogList(mutableMapOf("current_page" to page,"per_page" to pageSize, "cid" to 1), object : HttpCallback() {
                override fun onResponse(code: Int, message: String?, data: String?) {
                    if (code < 0) {
                        mSmartRefreshLayout.finishLoadMore(false)
                        return
                    }
                    var jsonObj: JSONObject = JSONObject(data)
                    // If the response has no data array, load-more ends as failed and nothing is
                    // appended.
                    var mJSONArray: JSONArray = jsonObj.optJSONArray("data") ?: run {
                        mSmartRefreshLayout.finishLoadMore(false)
                        return
                    }
                    // A short page means there is no more data and the footer stops offering
                    // load-more; page advances only after a full page.
                    if (mJSONArray.length() < pageSize) {
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
                    }else{
                        page++
                        mSmartRefreshLayout.finishLoadMore()
                    }
                    // New rows are added after the existing ones, so earlier pages stay in place.
                    mRecyclerJSONAdapter.appendData(mJSONArray)
                }
            })
        }


        getListData()


    }

    fun getListData(){
        // Shows the loading state before the request, both on the first load and on each
        // pull-to-refresh.
        multiStateContainer.show(LoadingState::class.java, true) {  }
            page = 1
            MainHttp.selfBlogList(mutableMapOf("current_page" to page,"per_page" to pageSize, "cid" to 1), object : HttpCallback() {
                override fun onResponse(code: Int, message: String?, data: String?) {
                    // Runs on every response, so the refresh header stops spinning even when an
                    // error follows.
                    mSmartRefreshLayout.finishRefresh()
                    if (code < 0) {
                        multiStateContainer.show(ErrorState::class.java, true) { }
                        return
                    }
                    var jsonObj: JSONObject = JSONObject(data)
                    var mJSONArray: JSONArray = jsonObj.optJSONArray("data")
                    // An empty first page shows the empty state and leaves page at 1.
                    if (mJSONArray.length() == 0) {
                        multiStateContainer.show(EmptyState::class.java, true) { }
                    } else {
                        // Replaces all rows with the first page; page then becomes 2, so the next
                        // load-more asks for the second page.
                        mRecyclerJSONAdapter.resetData(mJSONArray)
                        multiStateContainer.show(SuccessState::class.java, true) { }
                        page++
                    }
                }
            })
    }
}
