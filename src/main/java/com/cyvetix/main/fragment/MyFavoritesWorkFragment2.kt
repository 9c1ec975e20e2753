/*
 * Shows a paged list of the user's favourited workers (request type 2), fetched through
 * MainHttp.favoritesList and drawn by a RecyclerJSONAdapter with one item_worker row per JSON
 * object. onCreateView inflates the layout and hands it to initData. initData wires the
 * multi-state container, the row binder, and the pull-to-refresh and load-more listeners, then
 * makes the first request through loadData. All three requests share page and pageSize, and each
 * treats a negative response code as failure.
 */
package com.cyvetix.main.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.gridlayout.widget.GridLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyvetix.common.HttpCallback
import com.cyvetix.common.Img
import com.cyvetix.common.RecyclerJSONAdapter
import com.cyvetix.main.BaseFragment
import com.cyvetix.main.MainHttp
import com.cyvetix.main.R
import com.cyvetix.main.activity.WorkerDetailActivity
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

class MyFavoritesWorkFragment2 : BaseFragment() {
    lateinit var mRecyclerJSONAdapter:RecyclerJSONAdapter
    lateinit var mRecyclerView:RecyclerView
    lateinit var mSmartRefreshLayout:SmartRefreshLayout
    /**
     * Sent as per_page, and also used as the threshold that tells load-more it has reached the
     * last page.
     */
    var pageSize:Int = 10
    /**
     * One-based number of the last page merged into the list; refresh and load-more move it, and
     * loadData requests it as is.
     */
    var page = 1
    /**
     * loadData switches this container between the loading, error, empty and success states.
     */
    private lateinit var multiStateContainer: MultiStateContainer
    /**
     * Holds the first page from loadData; being lateinit, it may only be read after that response
     * has arrived.
     */
    private  lateinit var jsonArray:JSONArray


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_my_favorites_work2, container, false)
        // Must run before the view is returned, so the adapter and listeners exist before the user
        // can interact with the list.
        initData(rootView)
        return rootView
    }

    fun initData(rootView:View){
        mSmartRefreshLayout = rootView.findViewById(R.id.smartRefreshLayout)
        multiStateContainer= mSmartRefreshLayout.bindMultiState()

        mSmartRefreshLayout.setRefreshHeader(ClassicsHeader(context))
        mSmartRefreshLayout.setRefreshFooter(ClassicsFooter(context))

        mSmartRefreshLayout.setRefreshHeader(ClassicsHeader(context))
        mSmartRefreshLayout.setRefreshFooter(ClassicsFooter(context))

        //初始化項目列表
        mRecyclerView = rootView.findViewById(R.id.recyclerView)
        // A plain top-to-bottom list that is not reversed.
        mRecyclerView.layoutManager = LinearLayoutManager(context , LinearLayoutManager.VERTICAL , false)
        val builder = RecyclerJSONAdapter.Builder()
        builder.setLayoutId(R.layout.item_worker)
        // Runs for each row with that row's JSONObject; most fields come from the nested
        // resumeInfo object, and score and order count come from userConfig.
        builder.addBindView { itemView, itemData, position ->
            //頭像 LOGO
            if(itemData.optJSONObject("resumeInfo").optString("logo") !=""){
                Img(itemView.context)
                    .url(itemData.optJSONObject("resumeInfo").optString("logo"))
                    .into(itemView.findViewById(R.id.riLogo))
            }
            //姓名 ,性別 ,年龄
            itemView.findViewById<TextView>(R.id.tvNickname).text = itemData.optJSONObject("resumeInfo").optString("name")
            // Only "0" shows 个人; any other value, including a missing key, shows 团队.
            itemView.findViewById<TextView>(R.id.tvRole).text = if (itemData.optJSONObject("resumeInfo").optString("role") =="0") "个人" else "团队"
            // Android's optString returns the text "null" for a JSON null, so a null gender hides
            // the view while keeping its space in the layout.
            if(itemData.optJSONObject("resumeInfo").optString("gender") == "null"){ itemView.findViewById<TextView>(R.id.tvGender).visibility = View.INVISIBLE } else { itemView.findViewById<TextView>(R.id.tvGender).visibility = View.VISIBLE }
            itemView.findViewById<TextView>(R.id.tvGender).text = itemData.optJSONObject("resumeInfo").optString("gender")
            itemView.findViewById<TextView>(R.id.tvAge).text = itemData.optJSONObject("resumeInfo").optString("age")

            //实名认证状态
            itemView.findViewById<TextView>(R.id.tvReal).visibility = View.GONE
            // The label is reset to GONE first so a reused row does not keep it. Both checks run
            // in order, so when real and real_enterprise are both "1", 企业认证 wins.
            if(itemData.optJSONObject("resumeInfo").optString("real")=="1"){
                itemView.findViewById<TextView>(R.id.tvReal).text = "个人认证"
                itemView.findViewById<TextView>(R.id.tvReal).visibility = View.VISIBLE
            }
            if(itemData.optJSONObject("resumeInfo").optString("real_enterprise")=="1"){
                itemView.findViewById<TextView>(R.id.tvReal).text = "企业认证"
                itemView.findViewById<TextView>(R.id.tvReal).visibility = View.VISIBLE
            }

            // The raw userConfig values are shown after a fixed prefix; a missing key leaves just
            // "评分:".
            itemView.findViewById<TextView>(R.id.tvUserScore).text = "评分:"+itemData.optJSONObject("userConfig").optString("user_score")
            itemView.findViewById<TextView>(R.id.tvWOrkComplete).text =  "履约:"+itemData.optJSONObject("userConfig").optString("user_order_number")
            //工作年限
            if(itemData.optJSONObject("resumeInfo").optString("working_years") == "0"){ itemView.findViewById<TextView>(R.id.tvWorkYear).visibility = View.INVISIBLE } else { itemView.findViewById<TextView>(R.id.tvWorkYear).visibility = View.VISIBLE }
            itemView.findViewById<TextView>(R.id.tvWorkYear).text = itemData.optJSONObject("resumeInfo").optString("working_years") + "年工龄"


            //求职状态
            val tvWorkerType = itemView.findViewById<TextView>(R.id.tvWorkerType)
            val job_wanted_state : String? = itemData.optJSONObject("resumeInfo").optString("job_wanted_state")
            // Each of the states "1", "2" and "3" sets its own text, colour, background and
            // padding. Any other value hides the view.
            if(job_wanted_state != "1" && job_wanted_state != "2" && job_wanted_state != "3"){ tvWorkerType.visibility = View.INVISIBLE } else { tvWorkerType.visibility = View.VISIBLE }
            // The colour literals exceed Int range, so they are Long values; toInt keeps the low
            // 32 bits as the ARGB colour. State 1 uses wider padding (20,8,10,8) than states 2 and
            // 3 (10,3,5,3).
            if(job_wanted_state == "1"){  tvWorkerType.text = "离职-正在找工作" ;    tvWorkerType.setTextColor(0xffffbe5a.toInt()); tvWorkerType.background =  context?.getDrawable(R.drawable.my_worker_type1); tvWorkerType.setPadding(20,8,10,8); }
            if(job_wanted_state == "2"){  tvWorkerType.text = "有工作-找下一份工作"; tvWorkerType.setTextColor(0xff64d7b9.toInt()); tvWorkerType.background =  context?.getDrawable(R.drawable.my_worker_type2); tvWorkerType.setPadding(10,3,5,3) ; }
            if(job_wanted_state == "3"){  tvWorkerType.text = "有工作-暂不找工作"; tvWorkerType.setTextColor(0xfffa5f87.toInt()); tvWorkerType.background =  context?.getDrawable(R.drawable.my_worker_type3); tvWorkerType.setPadding(10,3,5,3) ; }

            //工作类型标签
            val glJobListName = itemView.findViewById<GridLayout>(R.id.glJobListName)
            // A missing job_list_name becomes an empty array, so no tags are added.
            var jobLisitName = itemData.optJSONObject("resumeInfo").optJSONArray("job_list_name")
            if(jobLisitName ==null){ jobLisitName = JSONArray()}
            // Rows are reused, so tags left by an earlier row are removed before this row's tags
            // are added.
            glJobListName.removeAllViews()
            if(glJobListName.childCount ==0){
                val length = jobLisitName.length()
                for(i in 0 until length){
                    // Adds one tag view per array element, using its toString text, a 15 px right
                    // margin and the work_tags background.
                    val textView = TextView(context as Context)
                    textView.background = context?.getDrawable(R.drawable.work_tags)
                    val lp = GridLayout.LayoutParams()
                    lp.rightMargin = 15
                    textView.layoutParams  = lp
                    textView.setPadding(20,6,20,6)
                    textView.text = jobLisitName[i].toString()
                    glJobListName?.addView(textView)
                }
            }

            //点击进入详情
            val LlWorkerListItem = itemView.findViewById<LinearLayout>(R.id.LlWorkerListItem)
            // The listener is replaced on every bind, so it captures this row's data and passes
            // resumeInfo.user_id as the "id" extra.
            LlWorkerListItem.setOnClickListener() {
                val intent = Intent(context, WorkerDetailActivity::class.java)
                intent.putExtra("id",itemData.optJSONObject("resumeInfo").optString("user_id"))
                startActivity(intent)
            }
        }
        // Built only after the binder is registered, since the builder takes the layout and the
        // binder before create.
        mRecyclerJSONAdapter = builder.create()
        mRecyclerView.adapter = mRecyclerJSONAdapter

        //下拉刷新
        mSmartRefreshLayout.setOnRefreshListener{
            ToastUtils.toast("OnRefreshListener")
            // Refresh always asks for page 1 and replaces the list through resetData.
            MainHttp.favoritesList(mutableMapOf("current_page" to 1,"per_page" to pageSize,"type" to 2 ),object : HttpCallback(){
                override fun onResponse(code: Int, message: String, data: String) {
                    // On failure the refresh indicator stops and page keeps its old value.
                    if (code < 0) { mSmartRefreshLayout.finishRefresh(false); return }
                    // page is reset only on success, so the next load-more asks for page 2.
                    page = 1
                    val jsonData = JSONObject(data)
                    val jsonArray = jsonData.optJSONArray("data")
                    mRecyclerJSONAdapter.resetData(jsonArray)
                    mSmartRefreshLayout.finishRefresh()
                }
            })
        }

        //加载更多
        mSmartRefreshLayout.setOnLoadMoreListener {
            ToastUtils.toast("加载更多")
            // Example: page is 1 and pageSize is 10. A reply of 10 items sets page to 2, so the
            // next request asks for page 3. A reply of 4 items ends loading and page stays at 1.
            MainHttp.favoritesList(mutableMapOf("current_page" to page+1,"per_page" to pageSize,"type" to 2 ),object : HttpCallback(){
                override fun onResponse(code: Int, message: String, data: String) {
                    if (code < 0) { mSmartRefreshLayout.finishLoadMore(false); return }
                    val jsonData = JSONObject(data)
                    val dataList = jsonData.optJSONArray("data")
                    // A reply without a data array is reported as a failed load and adds nothing.
                    if (dataList == null) { mSmartRefreshLayout.finishLoadMore(false); return }
                    // A reply shorter than pageSize is the last page: it is shown and the list is
                    // marked finished. page only advances on a full page.
                    mRecyclerJSONAdapter.appendData(dataList)
                    if(dataList.length() < pageSize){
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
                    }else{
                        ++page
                        mSmartRefreshLayout.finishLoadMore()
                    }
                }
            })
        }
        // Runs after the listeners are set, and restarts at page 1 for the fresh list.
        page = 1
        loadData()
    }

    private fun loadData() {
        // The loading state is shown before the request goes out and is replaced in every branch
        // of the callback.
        multiStateContainer.show(LoadingState::class.java, true) {
        }
        // Here page is 1, as set just before the call from initData.
        MainHttp.favoritesList(mutableMapOf("current_page" to page,"per_page" to pageSize,"type" to 2 ),object : HttpCallback(){
            override fun onResponse(code: Int, message: String, data: String) {
                if (code < 0) {
                    //请求错误 error
                    multiStateContainer.show(ErrorState::class.java, true) {
                    }
                } else {
                    val jsonData = JSONObject(data)
                    jsonArray = jsonData.optJSONArray("data")
                    // A zero-length array shows the empty state and leaves the adapter untouched.
                    if (jsonArray.length() == 0) {
                        // 空数据 empty
                        multiStateContainer.show(EmptyState::class.java, true) {
                        }
                    } else {
                        // Appending gives the same result as replacing here, because the adapter
                        // was just created in initData and holds no rows yet.
                        mRecyclerJSONAdapter.appendData(jsonArray)
                        // 成功 sucess
                        multiStateContainer.show(SuccessState::class.java, true) {
                        }
                    }
                }
            }
        })
    }


}
