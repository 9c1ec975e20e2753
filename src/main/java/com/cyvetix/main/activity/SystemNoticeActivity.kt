package com.cyvetix.main.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyvetix.common.RecyclerJSONAdapter
import com.cyvetix.common.SpUtil
import com.cyvetix.main.BaseActivity
import com.cyvetix.main.MainHttp
import com.cyvetix.main.R
import com.cyvetix.main.event.UnreadData
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.bindMultiState
import com.zy.multistatepage.show
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.LoadingState
import com.zy.multistatepage.state.SuccessState

import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

class SystemNoticeActivity : BaseActivity() {
    lateinit var mRecyclerView: RecyclerView
    lateinit var mSmartRefreshLayout: SmartRefreshLayout
    lateinit var mRecyclerJSONAdapter: RecyclerJSONAdapter
    var page = 1
    var pageSize = 10

    private lateinit var multiStateContainer: MultiStateContainer
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_system_notice)
        val tvTopTitle = findViewById<TextView>(R.id.tvTopTitle)
        tvTopTitle.text = "系统公告"

        // The multi-state container must be bound before initData(), because loadData() shows
        // LoadingState on it right away.
        multiStateContainer = findViewById<RelativeLayout>(R.id.rlSystemNotice).bindMultiState()

        findViewById<ImageView>(R.id.ivTopBack).setOnClickListener {
            finish()
        }

        initData()
        unreadData()
    }
    /**
     * Back returns to MainActivity on tab 3 rather than just finishing the activity.
     */
    override fun backClick(v: View) {
        var mContext=getMContext()
        val intent = Intent(mContext, MainActivity::class.java)
        var bundle = Bundle()
        bundle.putInt("tab", 3)
        intent.putExtras(bundle)

        startActivity(intent)
    }

    //初始化布局
    fun initData() {
        mSmartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        mSmartRefreshLayout.setRefreshHeader(ClassicsHeader(this))
        mSmartRefreshLayout.setRefreshFooter(ClassicsFooter(this))

        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        var builder = RecyclerJSONAdapter.Builder();
        builder.setLayoutId(R.layout.item_system_notice)
        builder.addBindView { itemView, itemData, itemViewType ->
            println(itemData.optJSONArray("recruitment_info"))
            if(itemData.optJSONArray("recruitment_info")!=null){
                // recruitment_info is read as a pair: index 0 is the title and index 1 is the
                // body. Line breaks become spaces so the preview stays on one line.
                var content=itemData.optJSONArray("recruitment_info").optString(1)
                content=content.replace("\n"," ")
                content=content.replace("\r"," ")
                // The preview is capped at 50 characters plus "...". An 80-character body shows as
                // 53 characters.
                if(content.length>50){
                    content=content.substring(0,50)+"..."
                }
                itemView.findViewById<TextView>(R.id.tvRecruitmentInfoTitle).setText(itemData.optJSONArray("recruitment_info").optString(0))
                itemView.findViewById<TextView>(R.id.tvRecruitmentInfoContent).setText(content)
            }


            itemView.findViewById<TextView>(R.id.tvNoticeTitle).setText(itemData.optString("title"))
            itemView.findViewById<TextView>(R.id.tvCreateTime).setText(itemData.optString("create_time"))
            // The user_name, notice_time, tips and phone arrays follow the same pattern: index 0
            // goes to the title view and index 1 to the content view.
            itemView.findViewById<TextView>(R.id.tvNameTitle).setText(itemData.optJSONArray("user_name").optString(0))
            itemView.findViewById<TextView>(R.id.tvNameContent).setText(itemData.optJSONArray("user_name").optString(1))
            itemView.findViewById<TextView>(R.id.tvTimeTitle).setText(itemData.optJSONArray("notice_time").optString(0))
            itemView.findViewById<TextView>(R.id.tvTimeContent).setText(itemData.optJSONArray("notice_time").optString(1))
            itemView.findViewById<TextView>(R.id.tvReminderTitle).setText(itemData.optJSONArray("tips").optString(0))
            itemView.findViewById<TextView>(R.id.tvReminderContent).setText(itemData.optJSONArray("tips").optString(1))
            val cid=itemData.optString("cid")
            // The phone row is made visible only for cid "3" and "4".
            if(cid=="3"||cid=="4"){
                itemView.findViewById<LinearLayout>(R.id.llNoticePhone).visibility=View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvPhoneTitle).setText(itemData.optJSONArray("phone").optString(0))
                itemView.findViewById<TextView>(R.id.tvPhoneContent).setText(itemData.optJSONArray("phone").optString(1))
            }
            var mContext =this
            itemView.findViewById<LinearLayout>(R.id.llClickView).setOnClickListener {
                // cid picks the screen to open. "2" and "4" also pass tab 1. Any other cid makes
                // the click do nothing.
                when(cid){
                    "1"->{
                        mContext.startActivity(Intent(mContext.getMContext(), MyWhoGetWorkActivity::class.java))
                    }
                    "2"->{

                        var intent = Intent(mContext.getMContext(), MyGetWorkActivity::class.java)
                        intent.putExtra("tab", 1)
                        mContext.startActivity(intent)
                    }
                    "3"->{
                        mContext.startActivity(Intent(mContext.getMContext(), MyCompletedWorkActivity::class.java))
                    }
                    "4"->{
                        var intent = Intent(mContext.getMContext(), MyCompletedWorkActivity::class.java)
                        intent.putExtra("tab", 1)
                        mContext.startActivity(intent)
                    }
                }
            }
        }
        mRecyclerJSONAdapter = builder.create()

        mRecyclerView.adapter = mRecyclerJSONAdapter

        // Pull-to-refresh always asks for page 1 and replaces the list with the result.
        mSmartRefreshLayout.setOnRefreshListener {
            var jsonData= mutableMapOf<String, Any>()
            jsonData["current_page"] = 1
            jsonData["per_page"] = pageSize
            MainHttp.userNoticeList(jsonData) { status, flag, data ->
                run {
                    // The page counter goes back to 1 so the next load-more asks for page 2.
                    page = 1
                    var responseJSONObject = JSONObject(data)
                    var jsonArray: JSONArray
                    jsonArray = responseJSONObject.optJSONArray("data")
                    mRecyclerJSONAdapter.resetData(jsonArray);

                    mSmartRefreshLayout.finishRefresh();
                }
            }

        };
        mSmartRefreshLayout.setOnLoadMoreListener {
            var jsonData= mutableMapOf<String, Any>()
            // This requests the page after the last full one. page only advances when a full page
            // comes back.
            jsonData["current_page"] = page+1
            jsonData["per_page"] = pageSize
            MainHttp.userNoticeList(jsonData) { status, flag, data ->
                run {
                    if (status < 0) {
                        mSmartRefreshLayout.finishLoadMore(false)
                        return@userNoticeList
                    }
                    var responseJSONObject = JSONObject(data)
                    var jsonArray: JSONArray
                    jsonArray = responseJSONObject.optJSONArray("data")
                    // A page shorter than pageSize is treated as the last one. With pageSize 10,
                    // receiving 7 rows ends loading and leaves page unchanged. The rows are still
                    // appended.
                    if (jsonArray.length()<pageSize){
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
                    }else{
                        page++
                        mSmartRefreshLayout.finishLoadMore();
                    }

                    mRecyclerJSONAdapter.appendData(jsonArray);

                }
            }
        }
        // The first load runs only after the adapter is attached, since its callback appends into
        // mRecyclerJSONAdapter.
        loadData()
    }

    private fun loadData(page: Int = 1) {
        multiStateContainer.show<LoadingState>()
        var jsonData= mutableMapOf<String, Any>()
        // This always requests the first page, whatever value page holds.
        jsonData["current_page"] = 1
        jsonData["per_page"] = pageSize
        MainHttp.userNoticeList(jsonData) { status, flag, data ->
            run {
                // A status above zero means the request succeeded. Anything else shows the error
                // state.
                if (status > 0) {
                    var responseJSONObject = JSONObject(data)
                    var jsonArray: JSONArray
                    jsonArray = responseJSONObject.optJSONArray("data")
                    mRecyclerJSONAdapter.appendData(jsonArray);
                    if (jsonArray.length()>0) {
                        //发送消息，消息未读数
                        EventBus.getDefault().post(UnreadData())
                        multiStateContainer.show<SuccessState>()
                    } else {
                        // 显示空状态
                        multiStateContainer.show<EmptyState>()
                    }
                }else{
                    // 显示异常状态
                    multiStateContainer.show<ErrorState>()
                }
            }
        }

    }
    private fun unreadData() {
        MainHttp.unreadInfo(null) { status, flag, data ->
            var responseJSONObject = JSONObject(data)
            // The whole unread response is stored under the "unread" key.
            SpUtil.getInstance().setJSON("unread",responseJSONObject)
        }
    }


}
