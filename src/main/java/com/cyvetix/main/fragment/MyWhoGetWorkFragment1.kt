/*
 * Shows the list of my posted jobs with how many people have taken each, and opens a confirm
 * screen for the chosen job. onCreateView runs initData, which wires the refresh layout, the state
 * container and the row binder, then starts the first load. getListData fetches the rows, and its
 * callback picks the loading, error, empty or success view and fills the adapter. Pull-to-refresh
 * calls the same getListData again.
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
import com.cyvetix.main.activity.MyWhoGetWorkConfirmActivity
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
import org.json.JSONArray

/**
 * 谁在接
 */
class MyWhoGetWorkFragment1 : BaseFragment() {
    /**
     * Set only in initData, so touching them before onCreateView has run throws.
     */
    lateinit var mSmartRefreshLayout: SmartRefreshLayout
    lateinit var mRecyclerView: RecyclerView
    lateinit var mRecyclerJSONAdapter: RecyclerJSONAdapter
    /**
     * Wraps the refresh layout and swaps the loading, error, empty and success views over it.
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
        val rootView: View = inflater
            .inflate(R.layout.fragment_my_who_get_work1, container, false)
        // initData starts the first request here, before the view is returned.
        initData(rootView)
        return rootView
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }


    fun initData(rootView: View) {
        mSmartRefreshLayout = rootView.findViewById(R.id.smartRefreshLayout)
        // Must be bound before getListData runs, because getListData shows LoadingState first.
        multiStateContainer = mSmartRefreshLayout.bindMultiState()
        mSmartRefreshLayout.setRefreshHeader(ClassicsHeader(context))
        mSmartRefreshLayout.setRefreshFooter(ClassicsFooter(context))
        // A pull reloads the whole list with the same request rather than adding a page.
        mSmartRefreshLayout.setOnRefreshListener {
            getListData()
        }

        mRecyclerView = rootView.findViewById(R.id.recyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val build = RecyclerJSONAdapter.Builder()
        build.setLayoutId(R.layout.item_my_work)
            .addBindView { convertView, itemData, position ->
                var content = itemData.optString("content").replace("\n", " ")
                // Line breaks become spaces so the title stays on one line, then text is cut at 50
                // characters. For example, 60 characters become the first 50 plus "...", which is
                // 53 in all.
                content = content.replace("\r", " ")
                if(content.length > 50){
                    content = content.substring(0, 50) + "..."
                }
                convertView.findViewById<TextView>(R.id.tvWorkTitle).text = content
                convertView.findViewById<TextView>(R.id.tvPrice).text = itemData.optString("salaryStr")
                convertView.findViewById<TextView>(R.id.tvWorkCreateTime).text = itemData.optString("create_time")
                // A count of 3 shows as "已有3接单".
                convertView.findViewById<TextView>(R.id.btnMyWhoGetWork).text = "已有" + itemData.optString("order_taking_count") + "接单"

                val button = convertView.findViewById<TextView>(R.id.btnMyWhoGetWork)
                button.background = context?.getDrawable(R.drawable.my_work_circle2)

                //标签内容
                val llWorkTags : LinearLayout = convertView.findViewById(R.id.llWorkTags)
                val workTags : JSONArray = itemData.optJSONArray("work_tags") ?: JSONArray()
                // Rows are reused, so old tags are cleared first or they would pile up on each
                // bind.
                llWorkTags.removeAllViews()
                // A missing tag array falls back to an empty one, so no tags are added.
                for(idx in 0..<workTags.length()){
                    val textView = TextView(context)
                    val layoutParams =  LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT)
                    // Margins and padding here are raw pixels, not dp.
                    layoutParams.setMargins(0,0,20,0)
                    textView.layoutParams = layoutParams

                    textView.background = context?.getDrawable(R.drawable.work_tags)
                    textView.setPadding(20, 0, 20, 0)
                    textView.text = workTags[idx].toString()
                    textView.textSize = 11f
                    llWorkTags.addView(textView)
                }

                // The listener holds this row's itemData, so the id sent matches the tapped row.
                convertView.findViewById<TextView>(R.id.btnMyWhoGetWork)
                    .setOnClickListener {
                        val intent = Intent(context, MyWhoGetWorkConfirmActivity::class.java)
                        intent.putExtra("id", itemData.optString("id"))
                        startActivity(intent)
                    }
            }
        mRecyclerJSONAdapter = build.create()
        mRecyclerView.adapter = mRecyclerJSONAdapter
        getListData()
    }


    private fun getListData(){
        multiStateContainer.show(LoadingState::class.java){
        }
        MainHttp.whoBorderList(mutableMapOf("btype" to 0), object: HttpCallback(){
            override fun onResponse(code:Int, msg:String?, info:String) {
                // Both spinners are stopped whatever the outcome, so a failed request does not
                // leave the refresh header running.
                mSmartRefreshLayout.finishRefresh()
                mSmartRefreshLayout.finishLoadMore()
                // A negative code means failure. Otherwise info is parsed as a JSON array of rows.
                if(code < 0){
                    multiStateContainer.show(ErrorState::class.java){

                    }
                }else{
                    val jsonArray = JSONArray(info)
                    if(jsonArray.length() == 0){
                        multiStateContainer.show(EmptyState::class.java){

                        }
                    }else{
                        // The adapter is only reset when rows came back. On an empty result it
                        // keeps its earlier rows, but EmptyState is shown over them.
                        mRecyclerJSONAdapter.resetData(jsonArray)
                        multiStateContainer.show(SuccessState::class.java){

                        }
                    }
                }
            }
        })
    }



    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this);
    }



}
