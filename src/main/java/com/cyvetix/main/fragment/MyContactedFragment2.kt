/*
 * Shows a paged list of worker résumé entries fetched through MainHttp.selfResumeBrowseList,
 * filtered by the fragment's "type" argument, which is sent as "isContact". onCreate reads the
 * argument, onCreateView inflates the layout and calls initData, and initData wires the refresh
 * layout, a multi-state overlay, the row binder and the refresh and load-more handlers before
 * calling loadData for the first page. The shared page and pageSize fields coordinate the three
 * request paths: the first load, pull-to-refresh, which returns to page 1, and load-more, which
 * asks for page + 1. Tapping a row opens WorkerDetailActivity for that résumé's user.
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
import com.cyvetix.main.event.UnreadData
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

import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

/**
 * Key for the filter value in the fragment arguments, read in onCreate.
 */
private const val ARG_PARAM1 = "type"
class MyContactedFragment2 : BaseFragment() {
    /**
     * Stays null when there are no arguments or the key is missing, and is then sent as a null
     * "isContact" value in every request map.
     */
    private var type: String? = null
    /**
     * Used as per_page in every request, and also as the threshold load-more uses to detect the
     * last page.
     */
    var pageSize :Int = 10
    /**
     * Last page number held in the list; starting at 1 makes loadData fetch the first page.
     */
    var page:Int=1
    lateinit var mRecyclerView:RecyclerView
    lateinit var mSmartRefreshLayout:SmartRefreshLayout
    lateinit var mRecyclerJSONAdapter:RecyclerJSONAdapter
    /**
     * Switches the refresh layout between loading, error, empty and success views; it is bound in
     * initData before loadData first uses it.
     */
    private lateinit var multiStateContainer: MultiStateContainer
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getString(ARG_PARAM1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // initData runs before the view is returned because it assigns the lateinit fields that
        // the listeners and callbacks read later.
        var view = inflater.inflate(R.layout.fragment_my_contacted2, container, false)
        initData(view);
        return view
    }
    fun initData(rootView: View){
        mSmartRefreshLayout = rootView.findViewById(R.id.smartRefreshLayout)

        // Bound before loadData runs, since loadData immediately shows LoadingState on this
        // container.
        multiStateContainer = mSmartRefreshLayout.bindMultiState()

        mSmartRefreshLayout.setRefreshHeader(ClassicsHeader(context))
        mSmartRefreshLayout.setRefreshFooter(ClassicsFooter(context))
        mSmartRefreshLayout.setRefreshHeader(ClassicsHeader(context))
        mSmartRefreshLayout.setRefreshFooter(ClassicsFooter(context))
        mRecyclerView = rootView.findViewById(R.id.recyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        val mBuilder = RecyclerJSONAdapter.Builder()
        mBuilder.setLayoutId(R.layout.item_worker)
        mBuilder.addBindView { itemView:View, itemData:JSONObject, position:Int ->

            if (itemData.optJSONObject("userResumeList").optString("logo") != ""){
                Img(itemView.context).url(itemData.optJSONObject("userResumeList").optString("logo")).into(itemView.findViewById<ImageView>(R.id.riLogo))
            } else {
                Img(itemView.context).url(null).into(itemView.findViewById<ImageView>(R.id.riLogo))
            }
            // 昵称
            val name= itemData.optJSONObject("userResumeList").optString("name")
            // optString yields an empty string for a missing key, so the real name is shown when
            // present and the nickname otherwise.
            val nickname= itemData.optJSONObject("userResumeList").optString("nickname")
            val tvNickname = itemView.findViewById<TextView>(R.id.tvNickname); // 控件id
            tvNickname.setText(
                if(name.isNullOrEmpty()) nickname else name
            )


            // 角色
            itemView.findViewById<TextView>(R.id.tvRole).setText(
                if (itemData.optJSONObject("userResumeList").optString("role") == "0")  "个人" else "团队"
            )

            // 性别
            var genderVal = itemData.optJSONObject("userResumeList").optString("gender")
            // On Android, optString turns a JSON null into the text "null", so only an explicit
            // null hides the gender; a missing key leaves the view visible but empty, and
            // INVISIBLE keeps its layout space.
            if(genderVal == "null"){
                itemView.findViewById<TextView>(R.id.tvGender).visibility=View.INVISIBLE
            } else {
                itemView.findViewById<TextView>(R.id.tvGender).visibility=View.VISIBLE
            }
            // The text is set whether or not the view is hidden.
            itemView.findViewById<TextView>(R.id.tvGender).setText(
                itemData.optJSONObject("userResumeList").optString("gender")
            )

            // 年龄
            itemView.findViewById<TextView>(R.id.tvAge).setText(
                itemData.optJSONObject("userResumeList").optString("age")
            )
            // 个人认证or企业认证
            itemView.findViewById<TextView>(R.id.tvReal).visibility=View.GONE
            // The label is reset to GONE above, and both checks run in order, so when real and
            // real_enterprise are both "1" the enterprise label wins; when neither is "1" the
            // label stays hidden.
            if (itemData.optJSONObject("userResumeList").optString("real") == "1"){
                itemView.findViewById<TextView>(R.id.tvReal).setText("个人认证")
                itemView.findViewById<TextView>(R.id.tvReal).visibility=View.VISIBLE
            }
            if (itemData.optJSONObject("userResumeList").optString("real_enterprise") == "1"){
                itemView.findViewById<TextView>(R.id.tvReal).setText("企业认证")
                itemView.findViewById<TextView>(R.id.tvReal).visibility=View.VISIBLE
            }
            // 评分
            itemView.findViewById<TextView>(R.id.tvUserScore).setText(
                "评分:"+itemData.optJSONObject("userConfig").optString("user_score")
            )
            // 履约
            itemView.findViewById<TextView>(R.id.tvWOrkComplete).setText(
                "履约:"+itemData.optJSONObject("userConfig").optString("user_order_number")
            )
            // 工龄
            if (itemData.optJSONObject("userResumeList").optString("working_years") == "0"){
                // A value of "0" hides the label but keeps its space; the text is still set, so
                // "0年工龄" exists but is not seen, while a missing key gives a visible "年工龄".
                itemView.findViewById<TextView>(R.id.tvWorkYear).visibility=View.INVISIBLE
            } else {
                itemView.findViewById<TextView>(R.id.tvWorkYear).visibility=View.VISIBLE
            }
            itemView.findViewById<TextView>(R.id.tvWorkYear).setText(
                "${itemData.optJSONObject("userResumeList").optString("working_years")}年工龄"
            )
            // 用户工作类型
            var tvWorkerType=itemView.findViewById<TextView>(R.id.tvWorkerType)
            var job_wanted_state=itemData.optJSONObject("userResumeList").optString("job_wanted_state")
            // Any state other than "1", "2" and "3" hides the view.
            tvWorkerType.visibility = if (job_wanted_state == "1" || job_wanted_state == "2" || job_wanted_state == "3") View.VISIBLE else View.INVISIBLE
            // At most one of the three branches matches; each sets its own label, text color,
            // background drawable and padding, with state 1 using wider padding than states 2 and
            // 3.
            if (job_wanted_state == "1"){
                tvWorkerType.setText("离职-正在找工作")
                tvWorkerType.setTextColor(-0x41a6);
                tvWorkerType.background = context?.getDrawable(R.drawable.my_worker_type1)
                tvWorkerType.setPadding(20,8,10,8)
            }
            if (job_wanted_state == "2"){
                tvWorkerType.setText("有工作-找下一份工作")
                tvWorkerType.setTextColor(-0x9b2847);
                tvWorkerType.background = context?.getDrawable(R.drawable.my_worker_type2)
                tvWorkerType.setPadding(10,3,5,3)

            }
            if (job_wanted_state == "3") {
                tvWorkerType.setText("有工作-暂不找工作")
                tvWorkerType.setTextColor(-0x5a079);
                tvWorkerType.background = context?.getDrawable(R.drawable.my_worker_type3)
                tvWorkerType.setPadding(10,3,5,3)
            }


            // 擅长工作列表
            var glJobListName:GridLayout=itemView.findViewById<GridLayout>(R.id.glJobListName)
            // A missing array falls back to an empty one, so the loop runs zero times instead of
            // failing.
            var job_list_name:JSONArray = itemData.optJSONObject("userResumeList").optJSONArray("job_list_name") ?: JSONArray()
            // Clears the tags a recycled row got from its previous item, so tags do not pile up
            // across binds.
            glJobListName.removeAllViews()
            for (i in 0 until job_list_name.length()) {
                // One tag view is built per entry, with a 15 px right margin and padding in
                // pixels.
                val textView = TextView(context)
                textView.background = context?.getDrawable(R.drawable.work_tags)
                val layoutParams = GridLayout.LayoutParams()
                layoutParams.rightMargin=15
                textView.setLayoutParams(layoutParams)
                textView.setPadding(20,6,20,6)
                // Entries that are not strings are shown in their toString form.
                textView.setText(job_list_name.get(i).toString())
                glJobListName!!.addView(textView)
            }

            // 点击事件
            itemView.findViewById<LinearLayout>(R.id.LlWorkerListItem).setOnClickListener(){
                var intent=Intent(context, WorkerDetailActivity::class.java)
                // The résumé's user_id goes to the detail screen under the extra key "id".
                intent.putExtra("id",itemData.optJSONObject("userResumeList").optString("user_id"))
                startActivity(intent)
            }
        }
        // The adapter is built only after the binder above is registered, so every row uses it.
        mRecyclerJSONAdapter=mBuilder.create()
        mRecyclerView.adapter=mRecyclerJSONAdapter

        mSmartRefreshLayout.setOnRefreshListener {
            ToastUtils.toast("OnRefreshListener")
            // A refresh always asks for page 1, whatever page was reached before.
            MainHttp.selfResumeBrowseList(mutableMapOf("current_page" to 1,"per_page" to pageSize,"isContact" to type),object : HttpCallback() {
                override fun onResponse(code: Int, msg: String, data: String) {
                    // A negative code counts as failure; finishRefresh(false) ends the header
                    // animation as failed and leaves the current list unchanged.
                    if(code < 0){
                        mSmartRefreshLayout.finishRefresh(false)
                        return
                    }
                    // Resetting page makes the next load-more request page 2.
                    page = 1;
                    val rootJSONObject = JSONObject(data)
                    var array:JSONArray = rootJSONObject.optJSONArray("data")
                    // Replaces rather than appends, so pages loaded before are dropped.
                    mRecyclerJSONAdapter.resetData(array)
                    mSmartRefreshLayout.finishRefresh()
                    mRecyclerJSONAdapter.notifyDataSetChanged()
                }
            })
        }
        mSmartRefreshLayout.setOnLoadMoreListener {
            ToastUtils.toast("加载更多")
            // Asks for page + 1 without changing page; page only advances after a full response.
            MainHttp.selfResumeBrowseList(mutableMapOf("current_page" to page + 1,"per_page" to pageSize,"isContact" to type),object : HttpCallback() {
                override fun onResponse(code: Int, msg: String, data: String) {
                    if(code < 0){
                        mSmartRefreshLayout.finishLoadMore(false)
                        return
                    }
                    val rootJSONObject = JSONObject(data)
                    var array:JSONArray = rootJSONObject.optJSONArray("data")
                    // A short page ends paging: with pageSize 10, a reply of 7 items stops further
                    // load-more and page stays as it is. A reply of exactly 10 increments page, so
                    // a total that is an exact multiple of 10 needs one more request that returns
                    // fewer items before paging stops.
                    if(array.length() < pageSize){
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                    }else{
                        page++
                        mSmartRefreshLayout.finishLoadMore()
                    }
                    // Rows are appended in both cases, including the final short page.
                    mRecyclerJSONAdapter.appendData(array)
                }
            })
        }
        loadData()
    }
    private fun loadData() {

        // The loading view covers the list until the first response arrives.
        multiStateContainer.show(LoadingState::class.java, true, { v -> })
        // Uses the current page, which is 1 on the first call from initData.
        MainHttp.selfResumeBrowseList(mutableMapOf("current_page" to page,"per_page" to pageSize,"isContact" to type),object : HttpCallback() {
            override fun onResponse(code: Int, msg: String, data: String) {
                if(code < 0){
                    multiStateContainer.show(ErrorState::class.java, true, { v ->   })
                    return
                }
                val rootJSONObject = JSONObject(data)
                var array:JSONArray = rootJSONObject.optJSONArray("data")
                // An empty first page shows EmptyState and skips both the append and the event
                // below.
                if(array.length() == 0){
                    multiStateContainer.show(EmptyState::class.java, true, { v -> })
                    return
                }
                // Appends rather than resets; on the first load the adapter is still empty, so
                // this fills it.
                mRecyclerJSONAdapter.appendData(array)
                multiStateContainer.show(SuccessState::class.java, true, { v -> })
                // UnreadData is posted on the default EventBus only after a non-empty first load
                // succeeds.
                EventBus.getDefault().post( UnreadData())
            }
        })
    }
}
