/*
 * Shows a paged list of recruitment records in a pull-to-refresh list, filtered by a type string
 * from the fragment arguments that is sent to the server as isContact. onCreateView inflates the
 * layout and calls initData, which sets the row binder, the refresh and load-more listeners, and
 * then calls loadData for the first page. All three requests share the page and pageSize fields:
 * the first load sends page, refresh sends 1 and then sets page to 1, and load more sends page +
 * 1. The multi-state container only reports the first load; refresh and load more report through
 * the refresh layout.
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
import com.cyvetix.main.BaseFragment
import com.cyvetix.main.MainHttp
import com.cyvetix.main.R
import com.cyvetix.main.activity.WorkDetailActivity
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

// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
private const val ARG_PARAM1 = "type"

class MyContactedFragment1 : BaseFragment() {

    lateinit var mRecyclerJSONAdapter: RecyclerJSONAdapter
    private lateinit var multiStateContainer: MultiStateContainer
    /**
     * Comes from the "type" argument in onCreate and stays null if there are no arguments; every
     * request sends it as isContact, and rows show the action button only when it equals "1".
     */
    private var type: String? = null
    lateinit var mRecyclerView: RecyclerView
    lateinit var mSmartRefreshLayout: SmartRefreshLayout
    var pageSize = 10
    /**
     * Number of the last page added to the list; load more asks for the page after it.
     */
    var page = 1
    var intent = Intent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getString("type")
            println(type)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView =
            inflater.inflate(R.layout.fragment_my_contacted1, container, false)
        initData(rootView)
        return rootView
    }


    /**
     * Runs each time the view is created, so it rebuilds the adapter and listeners and starts a
     * new first load through loadData.
     */
    fun initData(rootView: View) {
        mSmartRefreshLayout = rootView.findViewById(R.id.smartRefreshLayout)
        multiStateContainer = mSmartRefreshLayout.bindMultiState()
        mSmartRefreshLayout.setRefreshHeader(ClassicsHeader(context))
        mSmartRefreshLayout.setRefreshFooter(ClassicsFooter(context))
        mSmartRefreshLayout.setRefreshHeader(ClassicsHeader(context))
        mSmartRefreshLayout.setRefreshFooter(ClassicsFooter(context))
        mRecyclerView = rootView.findViewById(R.id.recyclerView)
        mRecyclerView!!.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        val builder = RecyclerJSONAdapter.Builder()
        builder.setLayoutId(R.layout.item_my_work)
        // Rows without a recruitmentInfo object are left as the layout inflated them or as a
        // recycled view left them.
        builder.addBindView { itemView, itemData, position ->

            if (itemData.optJSONObject("recruitmentInfo") !== null) {
                var content = itemData.optJSONObject("recruitmentInfo").optString("content")
                // Line breaks become spaces so that the title text is one flowing line before it
                // is cut.
                content = content.replace("\n", " ")
                content = content.replace("\r", " ")
                // For example, 80 characters of content become the first 50 plus "...", which is
                // 53 characters.
                if (content.length > 50) {
                    content = content.substring(0, 50) + "..."
                }
                itemView.findViewById<TextView>(R.id.tvWorkTitle).setText(content)
                itemView.findViewById<TextView>(R.id.tvPrice)
                    .setText(itemData.getJSONObject("recruitmentInfo").optString("salary"))
                itemView.findViewById<TextView>(R.id.tvWorkCreateTime)
                    .setText(itemData.optString("create_time"))
                itemView.findViewById<TextView>(R.id.btnMyWhoGetWork).text = "投诉/评价"
                // The button text is set for every row but stays visible only when type is "1";
                // other types keep its space as INVISIBLE.
                if (type != "1") {
                    itemView.findViewById<TextView>(R.id.btnMyWhoGetWork).visibility = View.INVISIBLE
                }

                //标签分割成小标签模块
                val llWorkTags = itemView.findViewById<LinearLayout>(R.id.llWorkTags)
                var strs = itemData.optJSONObject("recruitmentInfo").optJSONArray("work_tags")
                // A missing work_tags array is treated as an empty one, so the loop below adds
                // nothing.
                if (strs == null) {
                    strs = JSONArray()
                }

                // Rows are reused by the RecyclerView, so the old tag views must be removed first;
                // without this, tags from earlier items would pile up.
                llWorkTags.removeAllViews()
                for (i in 0 until strs.length()) {
                    val textView = TextView(context)
                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // Each tag gets a 20 px right margin and 20 px side padding, so tags sit in
                    // one horizontal row with gaps between them.
                    layoutParams.setMargins(0, 0, 20, 0)
                    textView.layoutParams = layoutParams
                    textView.background = context?.getDrawable(R.drawable.work_tags)
                    textView.setPadding(20, 0, 20, 0)
                    textView.setText(strs.get(i).toString())
                    textView.textSize = 11f
                    llWorkTags?.addView(textView)
                }

                // Only the title is clickable; it opens the detail screen with the recruitment id
                // as the "id" extra.
                itemView.findViewById<TextView>(R.id.tvWorkTitle).setOnClickListener {
                    val intent = Intent(context, WorkDetailActivity::class.java)
                    intent.putExtra("id", itemData.optJSONObject("recruitmentInfo").optString("id"))
                    startActivity(intent)
                }
            }
        }
        mRecyclerJSONAdapter = builder.create()
        mRecyclerView!!.adapter = mRecyclerJSONAdapter

        mSmartRefreshLayout.setOnRefreshListener {//下拉刷新回调

            ToastUtils.toast("OnRefreshListener")

            MainHttp.selfRecruitmentBrowseList(mutableMapOf(
                "current_page" to 1,
                "per_page" to pageSize,
                "isContact" to type
            ), object : HttpCallback() {
                override fun onResponse(code: Int, message: String?, data: String?) {
                    // A negative code means the request failed; the header stops as failed and the
                    // list and page stay as they were.
                    if (code < 0) {
                        mSmartRefreshLayout.finishRefresh(false)
                        return
                    }
                    // Page 1 is now the last page shown, so the next load more asks for page 2.
                    page = 1
                    var dataList = JSONObject(data).optJSONArray("data")
                    // Replaces the whole list with the first page rather than appending to it.
                    mRecyclerJSONAdapter.resetData(dataList)
                    mSmartRefreshLayout.finishRefresh()
                    mRecyclerJSONAdapter.notifyDataSetChanged()
                }
            })
        }
        mSmartRefreshLayout.setOnLoadMoreListener {
            ToastUtils.toast("加载更多")
            MainHttp.selfRecruitmentBrowseList(mutableMapOf(
                "current_page" to page + 1,
                "per_page" to pageSize,
                "isContact" to type
            ), object : HttpCallback() {
                // Pages are appended in the order their responses arrive.
                override fun onResponse(code: Int, message: String?, data: String?) {
                    if (code < 0) {
                        mSmartRefreshLayout.finishLoadMore(false)
                        return
                    }
                    var dataList = JSONObject(data).optJSONArray("data")
                    // A short page means the server has nothing more: with pageSize 10, a reply of
                    // 7 items ends paging and page stays the same; a reply of 10 moves page from 1
                    // to 2.
                    if (dataList.length() < pageSize) {
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        page += 1
                        mSmartRefreshLayout.finishLoadMore()
                    }
                    // Rows from a short final page are still added before paging stops.
                    mRecyclerJSONAdapter.appendData(dataList)
                }
            })
        }

        loadData()
    }

    private fun loadData() {
        // Covers the list with a loading view until the response picks the error, empty or success
        // state.
        multiStateContainer.show(LoadingState::class.java, true) {

        }
        // page is 1 on the first view, so this requests the first pageSize records.
        MainHttp.selfRecruitmentBrowseList(mutableMapOf(
            "current_page" to page,
            "per_page" to pageSize,
            "isContact" to type
        ), object : HttpCallback() {
            override fun onResponse(code: Int, message: String?, data: String?) {
                // A failed first load shows the error state and adds nothing to the list.
                if (code < 0) {
                    multiStateContainer.show(ErrorState::class.java, true) {

                    }
                    return
                }
                val dataList = JSONObject(data).optJSONArray("data")
                // An empty first page shows the empty state and leaves the adapter unchanged.
                if (dataList.length() == 0) {
                    multiStateContainer.show(EmptyState::class.java, true) {

                    }
                } else {
                    // Appends rather than resets, so the list holds only this page when the
                    // adapter is new.
                    mRecyclerJSONAdapter.appendData(dataList)
                    multiStateContainer.show(SuccessState::class.java, true) {

                    }
                }
            }
        })
    }
}
