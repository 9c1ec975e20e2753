/*
 * Shows a paged list of favorited work postings fetched through MainHttp.favoritesList, in a
 * RecyclerView inside a pull-to-refresh layout wrapped by a multi-state container. onCreateView
 * inflates the layout and calls initData, which finds the views, builds the JSON adapter with its
 * per-item binder, registers the refresh and load-more listeners and then starts the first load
 * through loadData. The page field is shared by all three requests: loadData reads it, refresh
 * sets it back to 1, and load-more asks for page + 1 and moves it forward only when a full page
 * arrives. Every request asks for pageSize items with type 1.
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

class MyFavoritesWorkFragment1 : BaseFragment() {
    /**
     * Set from the "type" argument in onCreate; stays null when the fragment has no arguments
     * bundle.
     */
    private var type: String? = null
    private lateinit var multiStateContainer: MultiStateContainer
    lateinit var mSmartRefreshLayout: SmartRefreshLayout
    lateinit var mRecyclerView: RecyclerView
    lateinit var mRecyclerJSONAdapter: RecyclerJSONAdapter
    /**
     * pageSize is sent as per_page, and a load-more reply shorter than it is treated as the last
     * page.
     */
    var pageSize = 10
    /**
     * Number of the last full page added to the list. With pageSize 10, the first load leaves it
     * at 1, a 10-item load-more raises it to 2, and a later 4-item reply leaves it at 2 and ends
     * paging.
     */
    var page = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getString("type")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_my_favorites_work1, container, false)
        initData(rootView)
        return rootView
    }

    fun initData(rootView: View) {
        mSmartRefreshLayout = rootView.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
        // Wraps the refresh layout so that the loading, error, empty and success states can take
        // its place; the layout must already be found.
        multiStateContainer = mSmartRefreshLayout.bindMultiState()
        mSmartRefreshLayout.setRefreshHeader(ClassicsHeader(context))
        mSmartRefreshLayout.setRefreshFooter(ClassicsFooter(context))
        mSmartRefreshLayout.setRefreshHeader(ClassicsHeader(context))
        mSmartRefreshLayout.setRefreshFooter(ClassicsFooter(context))
        mRecyclerView = rootView.findViewById(R.id.recyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val builder = RecyclerJSONAdapter.Builder()
        builder.setLayoutId(R.layout.item_my_work)
        // Runs for each row. Title, price, tags and the click handler come only from
        // recruitmentInfo, while create_time is set for every row.
        builder.addBindView { itemView: View, itemData: JSONObject, position: Int ->
            val recruitmentInfo = itemData.optJSONObject("recruitmentInfo")
            if (recruitmentInfo != null) {
                var content = itemData.optJSONObject("recruitmentInfo").optString("content")
                // Line breaks become spaces so the title stays on one line; a 60-character text is
                // then cut to its first 50 characters plus "...", 53 in all.
                content = content.replace("\n", " ")
                content = content.replace("\r", " ")
                // 只显示前50个字符
                if (content.length > 50) {
                    content = content.substring(0, 50) + "..."
                }
                itemView.findViewById<TextView>(R.id.tvWorkTitle).text = content
                itemView.findViewById<TextView>(R.id.tvPrice).text = recruitmentInfo.optString("salary")

            }
            itemView.findViewById<TextView>(R.id.tvWorkCreateTime).text = itemData.optString("create_time")
            // INVISIBLE hides the button but keeps its space in the row, unlike GONE.
            itemView.findViewById<TextView>(R.id.btnMyWhoGetWork).visibility = View.INVISIBLE

            val llWorkTags = itemView.findViewById<LinearLayout>(R.id.llWorkTags)
            if (recruitmentInfo != null) {
                val work_tags = itemData.optJSONObject("recruitmentInfo").optJSONArray("work_tags") ?: JSONArray()
                // Clearing first keeps tags from piling up when the same row view is bound again;
                // a missing work_tags array gives an empty loop.
                llWorkTags.removeAllViews()
                for (i in 0..work_tags.length() - 1) {
                    val textView = TextView(context)
                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // Margin and padding values are raw pixels, not dp.
                    layoutParams.setMargins(0, 0, 20, 0)
                    textView.layoutParams = layoutParams
                    textView.setBackground(context?.getDrawable(R.drawable.work_tags_red))
                    textView.setPadding(30, 6, 30, 6)
                    textView.setText(work_tags[i].toString())
                    textView.setTextSize(13f)
                    textView.setTextColor(resources.getColor(R.color.white))
                    llWorkTags?.addView(textView)
                }
                //设置点击、点击Item查看详情
                itemView.findViewById<TextView>(R.id.tvWorkTitle).setOnClickListener {
                    val intent = Intent(context, WorkDetailActivity::class.java)
                    // The detail screen gets the recruitmentInfo id under the "id" extra.
                    intent.putExtra("id", itemData.optJSONObject("recruitmentInfo").optString("id"))
                    startActivity(intent)
                }
            }

        }
        mRecyclerJSONAdapter = builder.create()
        mRecyclerView.setAdapter(mRecyclerJSONAdapter)
        //刷新
        mSmartRefreshLayout.setOnRefreshListener {
            ToastUtils.toast("OnRefreshListener")
            // Refresh always asks for page 1 and swaps in the reply with resetData; on a negative
            // code it ends the refresh as failed and leaves the list as it was.
            MainHttp.favoritesList(mutableMapOf(
                "current_page" to 1, "per_page" to pageSize, "type" to 1
            ), object : HttpCallback() {
                override fun onResponse(code: Int, message: String?, data: String?) {
                    if (code < 0) {
                        mSmartRefreshLayout.finishRefresh(false)
                        return
                    }
                    // Paging restarts only after a successful refresh.
                    page = 1
                    val jsonObject = JSONObject(data)
                    //Data数据
                    val dataArr = jsonObject.optJSONArray("data")
                    mRecyclerJSONAdapter.resetData(dataArr)
                    mSmartRefreshLayout.finishRefresh()
                }
            })

        }
        //加载更多
        mSmartRefreshLayout.setOnLoadMoreListener {
            ToastUtils.toast("加载更多")
            // Asks for the page after the last full one, so a short last page is requested again
            // on the next pull.
            MainHttp.favoritesList(mutableMapOf(
                "current_page" to page + 1, "per_page" to pageSize, "type" to 1
            ), object : HttpCallback() {
                override fun onResponse(code: Int, message: String?, data: String?) {
                    if (code < 0) {
                        mSmartRefreshLayout.finishLoadMore(false)
                        return
                    }
                    val jsonObject = JSONObject(data)
                    //Data数据
                    val dataArr = jsonObject.optJSONArray("data")
                    // A reply shorter than pageSize is shown and then load-more is turned off;
                    // page is not moved forward, because the list holds no full page after it.
                    if (dataArr.length() < pageSize) {
                        // 最后一页的数据也要显示
                        mRecyclerJSONAdapter.appendData(dataArr)
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        // Only a full page moves the counter forward, so the next load-more asks
                        // for the page after it.
                        page++
                        mSmartRefreshLayout.finishLoadMore()
                        mRecyclerJSONAdapter.appendData(dataArr)
                    }
                }
            })
        }
        // The first load runs only after both listeners and the adapter are set up, from page 1.
        page = 1
        loadData()

    }

    /**
     * First load of the list. It shows LoadingState while waiting, ErrorState on a negative code,
     * EmptyState when the data array has no items, and otherwise adds the items to the adapter and
     * shows SuccessState.
     */
    private fun loadData() {
        multiStateContainer.show<LoadingState>()
        MainHttp.favoritesList(mutableMapOf(
            "current_page" to page, "per_page" to pageSize, "type" to 1
        ), object : HttpCallback() {
            override fun onResponse(code: Int, message: String?, data: String?) {
                when {
                    code < 0 -> {
                        multiStateContainer.show<ErrorState>()
                    }

                    else -> {
                        val jsonObject = JSONObject(data)
                        //Data数据
                        val dataArr = jsonObject.optJSONArray("data")
                        if (dataArr.length() == 0) {
                            multiStateContainer.show<EmptyState>()
                        } else {
                            // Items are added to the adapter's current data, not swapped in as
                            // refresh does, so the list starts from the adapter's existing
                            // content.
                            mRecyclerJSONAdapter.appendData(dataArr)
                            multiStateContainer.show<SuccessState>()
                        }


                    }
                }
            }

        })
    }
}
