/*
 * Shows one user's job posts as a paged list with pull-to-refresh and load-more. onCreate reads
 * the user id from the intent and calls initData, which builds the row adapter, wires both refresh
 * listeners and starts the first load. getListData and the load-more listener both call
 * MainHttp.workList with the same shared page counter. getListData resets it to 1 and replaces the
 * list, while load-more appends.
 */
package com.cyvetix.main.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyvetix.common.HttpCallback
import com.cyvetix.common.RecyclerJSONAdapter
import com.cyvetix.main.BaseActivity
import com.cyvetix.main.MainHttp
import com.cyvetix.main.R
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

class MyHisJobActivity : BaseActivity() {
    private lateinit var multiStateContainer: MultiStateContainer
    lateinit var mRecyclerView: RecyclerView
    lateinit var mSmartRefreshLayout: SmartRefreshLayout
    lateinit var mRecyclerJSONAdapter: RecyclerJSONAdapter
    /**
     * Sent as per_page by both the refresh and the load-more requests.
     */
    var pageSize = 10
    /**
     * Next page to request. It is reset to 1 by getListData and incremented only after a non-empty
     * response, so after a first load it is 2.
     */
    var page = 1
    var user_id = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_his_job)
        findViewById<TextView>(R.id.tvTopTitle).text = "他的招工"
        // Falls back to an empty string when the extra is absent, and that value is still sent as
        // the user_id filter.
        user_id = intent.getStringExtra("user_id")?:""
        initData()
    }

    /**
     * Must run after setContentView because it looks up views from the layout. It finishes by
     * triggering the first load.
     */
    fun initData(){

        mSmartRefreshLayout = findViewById(R.id.smartRefreshLayout)
        multiStateContainer = mSmartRefreshLayout.bindMultiState()
        mSmartRefreshLayout.setRefreshHeader(ClassicsHeader(this))
        mSmartRefreshLayout.setRefreshFooter(ClassicsFooter(this))
        mRecyclerView = findViewById(R.id.recyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val builder = RecyclerJSONAdapter.Builder()
            .setLayoutId(R.layout.item_my_work)
            .addBindView { itemView, itemData, position ->

                val work_title = itemData.optString("content")
                    .replace("\n", " ")
                    .replace("\r", " ")
                // Newlines are replaced first so the title stays on one line; an 80-character
                // content shows its first 50 characters followed by "...".
                itemView.findViewById<TextView>(R.id.tvWorkTitle).text = if(work_title.length > 50)
                    "${work_title.substring(0,50)}..."
                else
                    work_title
                itemView.findViewById<TextView>(R.id.tvPrice).text = "${itemData.optString("salary_str")}"
                itemView.findViewById<TextView>(R.id.tvWorkCreateTime).text = "${itemData.optString("create_time")}"

                val btnMyWhoGetWork = itemView.findViewById<TextView>(R.id.btnMyWhoGetWork)
                // INVISIBLE hides the button but keeps its space in the row layout.
                btnMyWhoGetWork!!.visibility = View.INVISIBLE


                val llWorkTags = itemView.findViewById<LinearLayout>(R.id.llWorkTags)
                val work_tags = itemData.optJSONArray("work_tags")?: JSONArray()
                val work_tags_count = work_tags.length()
                // Rows are recycled, so tags left from a previously bound item must be cleared or
                // they would pile up.
                llWorkTags?.removeAllViews()
                for(i in 0 until work_tags_count){
                    val textView = TextView(this)
                    val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    // Margins and padding here are raw pixels, giving a 20px gap after each tag.
                    layoutParams.setMargins(0, 0, 20, 0)
                    textView.setLayoutParams(layoutParams)
                    textView.setBackground(getDrawable(R.drawable.work_tags))
                    textView.setPadding(20, 0, 20, 0)
                    // toString() lets tags be shown whether the array holds strings or numbers.
                    textView.text = work_tags.get(i).toString()
                    textView.setTextSize(11f)
                    llWorkTags?.addView(textView)
                }
            }
        mRecyclerJSONAdapter = builder.create()
        mRecyclerView.setAdapter(mRecyclerJSONAdapter)


        // Pull-to-refresh starts over from page 1 through getListData.
        mSmartRefreshLayout.setOnRefreshListener { //刷新
            getListData()
        }
        mSmartRefreshLayout.setOnLoadMoreListener {  //加载
            ToastUtils.toast("OnLoadMoreListener")
            MainHttp.workList(mutableMapOf(
                "current_page" to page,
                "per_page" to pageSize,
                "user_id" to user_id,
            ),
                object : HttpCallback(){
                    override fun onResponse(code: Int, message: String, data: String) {
                        // A negative code is treated as failure and yields no data.
                        val data = if(code < 0) null else JSONObject(data).optJSONArray("data")
                        // On failure or an empty page, page stays the same and nothing is
                        // appended, so the next load-more asks for the same page again.
                        if(data != null && data.length() > 0){
                            page++
                            mRecyclerJSONAdapter.appendData(data)
                        }
                        // Called in every outcome so the footer stops its loading animation.
                        mSmartRefreshLayout.finishLoadMore()
                    }
                }
            )
        }


        // Initial load when the screen opens.
        getListData()

    }

    private fun getListData(){
        // The loading state covers the list until the response arrives.
        multiStateContainer.show(LoadingState::class.java, true, {  })

        // Set before the request map is built, so the request asks for page 1.
        page = 1
        MainHttp.workList(mutableMapOf(
            "current_page" to page,
            "per_page" to pageSize,
            "user_id" to user_id,
        ),
            object : HttpCallback(){
                override fun onResponse(code: Int, message: String, data: String) {
                    // Stops the refresh header first, whatever the outcome.
                    mSmartRefreshLayout.finishRefresh()
                    if(code < 0){
                        multiStateContainer.show(ErrorState::class.java, true, {  })
                    }else{
                        val data = JSONObject(data).optJSONArray("data")
                        if(data.length() == 0){
                            multiStateContainer.show(EmptyState::class.java, true, {  })
                        }else{
                            // Replaces all rows. The following page++ moves page from 1 to 2, so
                            // the next load-more continues from the second page.
                            mRecyclerJSONAdapter.resetData(data)
                            multiStateContainer.show(SuccessState::class.java, true, {  })
                            page++
                        }
                    }
                }
            }
        )
    }
}
