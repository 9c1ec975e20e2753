/*
 * Lists the user's own works for tabType 2, with pull-to-refresh and paging. The only row action
 * is opening the work detail. onCreateView binds a MultiStateContainer to the inflated layout and
 * runs initData, which builds the adapter, wires the refresh and load-more listeners and calls
 * loadData for the first page. page and pageSize are shared state: refresh sets page back to 1
 * after a success, and load-more moves it forward only when a full page arrives. loadData shows
 * only the error, empty or success state, with no loading page of its own.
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
import com.zy.multistatepage.state.SuccessState

import org.json.JSONArray
import org.json.JSONObject

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class MySelfWorkFragment2 : BaseFragment() {
    lateinit var mSmartRefreshLayout : SmartRefreshLayout
    lateinit var mRecyclerView: RecyclerView
    lateinit var mRecyclerJSONAdapter:RecyclerJSONAdapter
    private lateinit var multiStateContainer: MultiStateContainer

    /**
     * Rows asked for in each request, and the full-page threshold used for paging.
     */
    var pageSize = 10
    /**
     * Last page in the adapter; loadData and load-more both read it.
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
        val rootView = inflater.inflate(R.layout.fragment_my_self_work2, container, false)
        multiStateContainer = rootView.bindMultiState()
        // initData finds its views through the container, which is also what the framework
        // receives.
        initData(multiStateContainer)
        return multiStateContainer
    }

    fun initData(rootView:View){
        mSmartRefreshLayout = rootView.findViewById(R.id.smartRefreshLayout)
        mSmartRefreshLayout.setRefreshHeader(ClassicsHeader(context))
        mSmartRefreshLayout.setRefreshFooter(ClassicsFooter(context))

        mSmartRefreshLayout.setRefreshHeader(ClassicsHeader(context))
        mSmartRefreshLayout.setRefreshFooter(ClassicsFooter(context))
        //recycle view
        mRecyclerView = rootView.findViewById(R.id.recyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        //adapter
        val builder: RecyclerJSONAdapter.Builder = RecyclerJSONAdapter.Builder()
        builder.setLayoutId(R.layout.item_my_self_work1)
        // Sets every view on each bind, because rows are reused.
        builder.addBindView { itemView: View, itemData: JSONObject, position: Int ->

                    val llWorkTags:LinearLayout = itemView.findViewById(R.id.llWorkTags)
                    //先清空内容，避免重复添加
                    val tags11: JSONArray? = itemData.optJSONArray("work_tags")
                    // Removing the old chips first keeps a reused row from showing the previous
                    // work's tags.
                    llWorkTags.removeAllViews()
                    if (tags11 != null) {
                        for (j in 0 until tags11.length()) {
                            val tag = TextView(context)
                            tag.text = tags11.optString(j)
                            tag.textSize = 13f
                            tag.background =
                                resources.getDrawable(R.drawable.work_tags, null)
                            tag.setPadding(20, 3, 20, 3)
                            val params = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            params.setMargins(0, 0, 10, 0)
                            tag.layoutParams = params
                            llWorkTags?.addView(tag)
                        }
                    }
                    val backImage:ImageView = itemView.findViewById((R.id.ivTags))
                    // The icon is made visible first, so a row that earlier hid it shows it again
                    // when btype matches. btype "0" to "3" map to four icons, and any other value
                    // hides the icon but keeps its space. Example: btype "2" shows icon_type_tag3.
                    backImage.visibility = View.VISIBLE
                    when (itemData.optString("btype")) {
                        "0"->backImage.background = resources.getDrawable(R.mipmap.icon_type_tag1, null)
                        "1"->backImage.background = resources.getDrawable(R.mipmap.icon_type_tag2, null)
                        "2"->backImage.background = resources.getDrawable(R.mipmap.icon_type_tag3, null)
                        "3"->backImage.background = resources.getDrawable(R.mipmap.icon_type_tag4, null)
                        else->backImage.visibility = View.INVISIBLE
                    }


                    // Line breaks become spaces, so the title reads as one line.
                    val str1 = itemData.optString("content")
                    val title1 = str1.replace("\n", " ")
                    val title = title1.replace("\r", " ")


                    //设置数据 显示数据
                    itemView.findViewById<TextView>(R.id.tvTitle).text = title
                    itemView.findViewById<TextView>(R.id.tvPrice).text = itemData.optString("salary")
                    itemView.findViewById<TextView>(R.id.tvTime).text = itemData.optString("create_time")
                    itemView.findViewById<TextView>(R.id.tvFavorites).text = itemData.optString("favorites_count")
                    itemView.findViewById<TextView>(R.id.tvShare).text =  itemData.optString("share_count")
                    itemView.findViewById<TextView>(R.id.tvClick).text = itemData.optString("recruitment_browse_count")
                    // Only the title opens WorkDetailActivity, passing the row id as a string.
                    itemView.findViewById<TextView>(R.id.tvTitle).setOnClickListener {

                        var intent:Intent = Intent(context, WorkDetailActivity::class.java)
                        intent.putExtra("id",itemData.optString("id").toString())
                        startActivity(intent)

                    }
        }
        mRecyclerJSONAdapter = builder.create()
        mRecyclerView.adapter = mRecyclerJSONAdapter

        mSmartRefreshLayout.setOnRefreshListener {
            //刷新回调
            ToastUtils.toast("OnRefreshListener")
            // Refresh always asks for page 1.
            val params: MutableMap<String, Any> = mutableMapOf("current_page" to 1, "per_page" to pageSize, "tabType" to 2)
            MainHttp.selfWorkList(params,object : HttpCallback(){
                override fun onResponse(code: Int, message: String, data: String) {
                    if (code < 0) {
                        mSmartRefreshLayout.finishRefresh(false)
                        return
                    }
                    // page is reset only on success. A failed refresh keeps page and finishes the
                    // header as failed.
                    page = 1
                    val jsonArray: JSONArray = JSONObject(data).optJSONArray("data")
                    // resetData swaps in the page-1 rows, and the adapter is notified after the
                    // header finishes.
                    mRecyclerJSONAdapter.resetData(jsonArray)
                    mSmartRefreshLayout.finishRefresh()
                    mRecyclerJSONAdapter.notifyDataSetChanged()
                }


            })
        }

        mSmartRefreshLayout.setOnLoadMoreListener {
            //加载更多回调
            ToastUtils.toast("加载更多")
            // Asks for the page after the last one loaded.
            val params: MutableMap<String, Any> = mutableMapOf("current_page" to page+1, "per_page" to pageSize, "tabType" to 2)
            MainHttp.selfWorkList(params,object : HttpCallback(){
                override fun onResponse(code: Int, message: String, data: String) {
                    if (code < 0) {
                        mSmartRefreshLayout.finishLoadMore(false)
                        return
                    }
                    val jsonArray: JSONArray = JSONObject(data).optJSONArray("data")
                    // A reply shorter than pageSize ends paging without moving page forward.
                    // Example: with page 2, a reply of 10 rows sets page to 3, while a reply of 7
                    // leaves it at 2 and shows no more data. The rows are appended either way.
                    if (jsonArray.length() < pageSize){
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
                    }else{
                        page += 1
                        mSmartRefreshLayout.finishLoadMore()
                    }

                    mRecyclerJSONAdapter.appendData(jsonArray)
                }


            })

        }


        loadData()
    }

    private fun loadData(){
        // Uses the current page and appends, filling the adapter that initData built.
        MainHttp.selfWorkList(mutableMapOf("current_page" to page,"per_page" to pageSize,"tabType" to 2),object : HttpCallback() {
            override fun onResponse(code: Int, message: String, data: String) {
                if (code < 0) {
                    multiStateContainer.show<ErrorState>(notifyOtherStates = true)
                } else {
                    val jsonObject = JSONObject(data)
                    val jsonArray = jsonObject.optJSONArray("data")
                    // An empty reply shows the empty page instead of the list.
                    if (jsonArray.length() == 0){
                        multiStateContainer.show<EmptyState>(notifyOtherStates = true)
                    }else{
                        mRecyclerJSONAdapter.appendData(jsonArray)
                        //加载成功
                        multiStateContainer.show<SuccessState>(notifyOtherStates = true)
                    }
                }
            }
        })
    }
}
