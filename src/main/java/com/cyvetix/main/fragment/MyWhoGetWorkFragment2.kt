/*
 * Shows a list of JSON records from MainHttp.whoBorderList, always requested with btype 1, in a
 * RecyclerView inside a pull-to-refresh layout. onCreateView calls initData, which binds the
 * views, sets up the adapter and its item binder, and then calls loadData once. loadData moves the
 * multi-state container through loading, error, empty or success, depending on the HTTP callback.
 * Pull-to-refresh and two EventBus events call loadData again. The EventBus registration is made
 * in onViewCreated and removed in onDestroyView, so the handlers run only while the view exists.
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
import com.cyvetix.main.activity.MyGetWorkUserListActivity
import com.cyvetix.main.event.PayResultEvent
import com.cyvetix.main.event.RecruitmentFinish
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.bindMultiState
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.LoadingState
import com.zy.multistatepage.state.SuccessState

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray

class MyWhoGetWorkFragment2 : BaseFragment() {

    lateinit var mSmartRefreshLayout: SmartRefreshLayout

    lateinit var mRecyclerView: RecyclerView

    lateinit var mRecyclerJSONAdapter: RecyclerJSONAdapter

    // 多状态容器, 请使用 bindMultiState 方法初始化
    private lateinit var multiStateContainer: MultiStateContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_my_who_get_work2, container,false)

        initData(rootView)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EventBus.getDefault().register(this)
    }

    fun initData(rootView: View) {
        mSmartRefreshLayout = rootView.findViewById(R.id.smartRefreshLayout)
        // loadData calls show on multiStateContainer, so the container must be bound here, before
        // the loadData call at the end of this method.
        multiStateContainer = mSmartRefreshLayout.bindMultiState()


        //设置 Header 为 经典样式
        mSmartRefreshLayout.setRefreshHeader(ClassicsHeader(context))
        //设置 Footer 为 经典样式
        mSmartRefreshLayout.setRefreshFooter(ClassicsFooter(context))

        // A refresh re-runs the same full request, because loadData takes no page argument.
        mSmartRefreshLayout.setOnRefreshListener { loadData() }

        mRecyclerView = rootView.findViewById(R.id.recyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        val builder = RecyclerJSONAdapter.Builder()

        builder.setLayoutId(R.layout.item_my_work)
        // Runs for each bound row; itemData is the JSON object at that position in the array
        // passed to resetData.
        builder.addBindView { itemView, itemData, viewType ->
            var content = itemData.optString("content")
            // Line breaks become spaces so the title is one line; then text over 50 chars is cut,
            // so 60 chars become the first 50 plus "...", 53 in total.
            content = content.replace("\n", " ")
            content = content.replace("\r", " ")

            if (content.length > 50) {
                content = content.substring(0, 50) + "..."
            }

            val tvWorkTitle = itemView.findViewById<TextView>(R.id.tvWorkTitle)
            tvWorkTitle.text = content

            val tvPrice = itemView.findViewById<TextView>(R.id.tvPrice)
            tvPrice.text = itemData.optString("salaryStr")

            val tvWorkCreateTime = itemView.findViewById<TextView>(R.id.tvWorkCreateTime)
            tvWorkCreateTime.text = itemData.optString("create_time")

            val btnMyWhoGetWork = itemView.findViewById<TextView>(R.id.btnMyWhoGetWork)
            btnMyWhoGetWork.text = "接单人详情"

            var btnMyWhoGetWork2 = itemView.findViewById<TextView>(R.id.btnMyWhoGetWork)

            btnMyWhoGetWork2.background = context?.getDrawable(R.drawable.my_work_circle3)


            val llWorkTags = itemView.findViewById<LinearLayout>(R.id.llWorkTags)
            val workTags = itemData.optJSONArray("work_tags") ?: JSONArray()
            // Row views are recycled, so the tags of an earlier item are removed first; without
            // this, the tags of several items would pile up in one row.
            llWorkTags.removeAllViews()
            for (i in 0 until workTags.length()) {
                val textView = TextView(context)
                val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                // setMargins and setPadding take raw pixels, so this spacing changes in size with
                // screen density.
                layoutParams.setMargins(0, 0, 20, 0)
                textView.layoutParams = layoutParams
                textView.background = context?.getDrawable(R.drawable.work_tags)
                textView.setPadding(20, 0, 20, 0)
                // Each array element is shown as its toString form, and a missing work_tags field
                // gives no tags.
                textView.text = workTags.get(i).toString()
                textView.textSize = 11f
                llWorkTags?.addView(textView)
            }

            val btnGetWorkUserListDetail = itemView.findViewById<TextView>(R.id.btnMyWhoGetWork)

            // Opens MyGetWorkUserListActivity, passing this row's "id" field as a string extra
            // named "id".
            btnGetWorkUserListDetail.setOnClickListener {
                val intent = Intent(context, MyGetWorkUserListActivity::class.java)
                intent.putExtra("id", itemData.optString("id"))
                startActivity(intent)
            }

        }

        mRecyclerJSONAdapter = builder.create()
        mRecyclerView.adapter = mRecyclerJSONAdapter

        //自动刷新
        loadData()

    }

    private fun loadData() {

        // The loading state is shown before each request, including one started by
        // pull-to-refresh.
        multiStateContainer.show<LoadingState>(true)

        MainHttp.whoBorderList(mutableMapOf("btype" to 1), object : HttpCallback() {
            override fun onResponse(code: Int, msg: String?, info: String?) {
                // Both refresh indicators are stopped whatever the result, so the header never
                // stays spinning after a failure.
                mSmartRefreshLayout.finishRefresh()

                mSmartRefreshLayout.finishLoadMore()

                //状态切换
                if (code < 0) {
                    multiStateContainer.show<ErrorState>(true)
                } else {
                    val dataArr = JSONArray(info)
                    if (dataArr.length() == 0) {
                        multiStateContainer.show<EmptyState>(true)
                    } else {
                        mRecyclerJSONAdapter.resetData(dataArr)
                        multiStateContainer.show<SuccessState>(true)
                    }
                }
            }
        })
    }

    // Called on the main thread when a PayResultEvent is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeSetWorkPayEvent(event: PayResultEvent) {
        // Reloads only when the posted payment result is successful.
        if (event.success) {
            loadData()
        }
    }
    /**
     * This overload has the same name as the one above; EventBus chooses the handler by parameter
     * type, so every RecruitmentFinish post reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeSetWorkPayEvent(event: RecruitmentFinish) {
        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onViewCreated; handlers posted after this would call
        // loadData on views from a destroyed layout.
        EventBus.getDefault().unregister(this)
    }


}
