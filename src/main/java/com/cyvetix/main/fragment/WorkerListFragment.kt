/*
 * Shows a paged list of worker resumes for a default province and city, with pull-to-refresh,
 * pull-up paging, category filters and a customer-service dialog. onCreateView binds the views and
 * the RecyclerJSONAdapter and requests the first page. It also starts a looping banner video and
 * fetches the settings that fill weChat and servicePhone for the dialog. getListData, the refresh
 * listener and the load-more listener each build the same request from pageSize, page, the region
 * ids and condition, and they share page as the next page to request. The MultiStateContainer
 * bound to the RecyclerView switches between loading, error, empty and content states for
 * first-page loads.
 */
package com.cyvetix.main.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.VideoView

import androidx.core.content.ContextCompat
import androidx.gridlayout.widget.GridLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.cyvetix.common.DialogUtils
import com.cyvetix.common.HttpCallback
import com.cyvetix.common.RecyclerJSONAdapter
import com.cyvetix.main.BaseFragment
import com.cyvetix.main.MainConst
import com.cyvetix.main.MainHttp
import com.cyvetix.main.R
import com.cyvetix.main.activity.CooperateActivity
import com.cyvetix.main.activity.QuestionsActivity
import com.cyvetix.main.activity.WorkerDetailActivity
import com.cyvetix.main.activity.WorkerListSearchActivity
import com.cyvetix.main.custom.EmptyStateMain
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.squareup.picasso.Picasso
import com.xuexiang.xutil.system.ClipboardUtils
import com.xuexiang.xutil.tip.ToastUtils
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.bindMultiState
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.LoadingState
import com.zy.multistatepage.state.SuccessState

import org.json.JSONArray
import org.json.JSONObject

/**
 * Argument key under which a tapped filter is stored; onCreate and onResume read the same key
 * written as a literal.
 */
private const val CONDITION = "condition"
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class WorkerListFragment : BaseFragment(), View.OnClickListener {
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Rows asked for per request, sent as per_page.
     */
    var pageSize = 10
    /**
     * Next page to request: reset to 1 before each first-page load and incremented only after a
     * page returns rows, so a failed or empty load-more asks for the same page again.
     */
    var page = 1
    /**
     * Sent as region_city_id in every list request; nothing in this class changes it, and the
     * province id below works the same way.
     */
    var regionCityId = 13958 // 默认城市
    var regionProvinceId = 12729 // 默认省份
    /**
     * Filter key: "repair" and "cook" add a job_list_id array to the request, "team" adds role 1,
     * and any other value, null included, adds no filter.
     */
    private var condition:String? = null



    lateinit var mSmartRefreshLayout: SmartRefreshLayout //刷新
    lateinit var mRecyclerView: RecyclerView //展示布局
    lateinit var mRecyclerJSONAdapter:RecyclerJSONAdapter //展示数据的adapter

    /**
     * Created by bindMultiState in initData; getSettingInfo also uses it, so initData must run
     * first.
     */
    private lateinit var multiStateContainer: MultiStateContainer // 空页面

    lateinit var jsonObject: JSONObject

    var mVideoView: VideoView? = null

    /**
     * Filled from the settings response; until that succeeds the service dialog shows both values
     * empty.
     */
    var weChat = ""
    var servicePhone = ""


    /**
     * Reading the filter here lets the first list load in onCreateView apply it, since onCreate
     * runs before onCreateView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
            condition = it.getString("condition")
        }
    }

    override fun onResume() {
        super.onResume()
        // On each resume the filter is reread from the arguments, where a tap on llCook or llTeam
        // also stores it. The list itself is not reloaded here.
        arguments?.let {
            condition = it.getString("condition")
        }
        println("=============================  condition 001 ======================================")
        println(condition)
        println("=============================  condition 002 ======================================")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val rootView: View = inflater.inflate(R.layout.fragment_worker_list, container, false)
        // Must precede getSettingInfo, which may show a state on multiStateContainer, and initData
        // is what creates that container.
        initData(rootView)
        getSettingInfo()
        getBannerData()
        return rootView
    }

    /**
     * Wires the click targets, the refresh layout, the adapter and its row binder, then starts the
     * first-page load.
     */
    fun initData(rootView: View) {
        mVideoView = rootView.findViewById(R.id.video_view)
        rootView.findViewById<LinearLayout>(R.id.llSearch).setOnClickListener(this) // 搜索按钮点击事件
        rootView.findViewById<LinearLayout>(R.id.llCook).setOnClickListener(this)
        rootView.findViewById<LinearLayout>(R.id.llTeam).setOnClickListener(this)
        rootView.findViewById<LinearLayout>(R.id.llQuestion).setOnClickListener(this)
        rootView.findViewById<LinearLayout>(R.id.llCooperate).setOnClickListener(this)
        rootView.findViewById<ImageView>(R.id.ivService).setOnClickListener(this) // 客服中心

        mSmartRefreshLayout = rootView.findViewById(R.id.smartRefreshLayout)
        mSmartRefreshLayout.setRefreshHeader(ClassicsHeader(context))
        mSmartRefreshLayout.setRefreshFooter(ClassicsFooter(context))

        mRecyclerView = rootView.findViewById(R.id.recyclerView)
        multiStateContainer = mRecyclerView.bindMultiState() //空页面
        mRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val builder: RecyclerJSONAdapter.Builder = RecyclerJSONAdapter.Builder()
        // 创建列表 adapter
        builder.setLayoutId(R.layout.item_worker)
        // Runs for each row bound; every view is set on each call because RecyclerView reuses item
        // views for other rows.
        builder.addBindView { itemView: View, itemData: JSONObject, pos ->
                var logoImage = itemData.optString("logo")
                // An empty logo shows the default avatar instead of a loaded image.
                val imageView: ImageView = itemView.findViewById(R.id.riLogo)
                if (!(logoImage == null || logoImage.isEmpty())) {
                    Picasso
                        .get()
                        .load(itemData.optString("logo"))
                        .placeholder(MainConst.USER_DEFAULT_AVATAR)
                        .into(imageView)
                } else {
                    Picasso
                        .get()
                        .load(null as String?)
                        .placeholder(MainConst.USER_DEFAULT_AVATAR)
                        .into(imageView)
                }
                val name = itemData.optString("name")
                val nickName = itemData.optString("nickname")
                val tvNickname: TextView = itemView.findViewById(R.id.tvNickname)

                // Name falls back to nickname when empty, e.g. name "" with nickname "abc" shows
                // "abc".
                tvNickname.setText(name.ifEmpty { nickName })

                // Role "0" shows 个人; any other value, including a missing role that optString
                // returns as "", shows 团队.
                itemView.findViewById<TextView>(R.id.tvRole)
                    .setText(if (itemData.optString("role") == "0") "个人" else "团队")
                val tvGender: TextView = itemView.findViewById(R.id.tvGender)
                // optString turns a JSON null into the text "null", so that case hides the label;
                // INVISIBLE keeps its space so the row layout does not shift.
                if (itemData.optString("gender") == "null") {
                    tvGender.visibility = View.INVISIBLE
                } else {
                    tvGender.visibility = View.VISIBLE
                }
                tvGender.setText(itemData.optString("gender"))
                itemView.findViewById<TextView>(R.id.tvAge).setText(itemData.optString("age"))
                // Hidden first, then shown by either flag; when both real and real_enterprise are
                // "1", the enterprise text wins because it is set last.
                itemView.findViewById<TextView>(R.id.tvReal).visibility = View.GONE
                if (itemData.optString("real") == "1") {
                    itemView.findViewById<TextView>(R.id.tvReal).setText("个人认证")
                    itemView.findViewById<TextView>(R.id.tvReal).visibility = View.VISIBLE
                }
                if (itemData.optString("real_enterprise") == "1") {
                    itemView.findViewById<TextView>(R.id.tvReal).setText("企业认证")
                    itemView.findViewById<TextView>(R.id.tvReal).visibility = View.VISIBLE
                }
                // Rows are expected to carry a userConfig object, since optJSONObject returns null
                // when it is absent.
                itemView.findViewById<TextView>(R.id.tvUserScore).setText("评分:" + itemData.optJSONObject("userConfig")
                    .optString("user_score"))
                itemView.findViewById<TextView>(R.id.tvWOrkComplete).setText("履约:" + itemData.optJSONObject("userConfig")
                    .optString("user_order_number"))
                val tvWorkYear: TextView = itemView.findViewById(R.id.tvWorkYear)
                // A value of "0" hides the label but keeps its space; e.g. "3" shows 3年工龄.
                if (itemData.optString("working_years") == "0") {
                    tvWorkYear.visibility = View.INVISIBLE
                } else {
                    tvWorkYear.visibility = View.VISIBLE
                }
                tvWorkYear.setText(itemData.optString("working_years") + "年工龄")
                itemView.findViewById<TextView>(R.id.tvWorkerType).visibility = View.INVISIBLE

                //======================================================================
                val jobListName = itemView.findViewById<GridLayout>(R.id.glJobListName)
                // A missing job_list_name yields an empty array, which leaves the grid empty.
                val glJobListName: JSONArray = itemData.optJSONArray("job_list_name")?: JSONArray()
                // The grid is cleared first, so an item view reused by the adapter shows only this
                // row's tags.
                jobListName.removeAllViews()
                if (jobListName.childCount == 0) {
                    for (i in 0 until glJobListName.length()) {
                        val textView = TextView(context)
                        textView.background = context?.getDrawable(R.drawable.work_tags)
                        // The margin and the padding below are raw pixels, not dp.
                        val layoutParams = GridLayout.LayoutParams().apply {
                            rightMargin = 15
                        }
                        textView.layoutParams = layoutParams
                        textView.setPadding(20,6,20,6)
                        // toString also renders non-string entries, e.g. the number 5 as "5".
                        textView.text = glJobListName.get(i).toString()
                        jobListName.addView(textView)
                    }
                }
                //======================================================================

                itemView.findViewById<TextView>(R.id.tvWorkplace).setText(itemData.optString("region_area_name"))
                itemView.findViewById<TextView>(R.id.tvLogTime).setText(itemData.optString("log_time"))

                // 事件
                val linearLayout: LinearLayout = itemView.findViewById(R.id.LlWorkerListItem)
                // Opens the detail screen with the row's user_id under the key id.
                linearLayout.setOnClickListener {
                    val intent = Intent(context, WorkerDetailActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("id", itemData.optString("user_id"))
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
        mRecyclerJSONAdapter = builder.create()
        mRecyclerView.adapter = mRecyclerJSONAdapter

        // 下拉刷新
        mSmartRefreshLayout.setOnRefreshListener {
            //修改页面状态为加载中
            multiStateContainer.show<LoadingState>()
            // Refresh restarts from page 1 and, on success, replaces every row; page then moves to
            // 2 for the next load-more.
            page = 1
            // Interpolating the Int fields gives valid JSON, e.g. {"per_page": 10,"current_page":
            // 1,"region_province_id": 12729, "region_city_id": 13958}.
            val requestJson = JSONObject("""{"per_page": ${pageSize},"current_page": ${page},"region_province_id": ${regionProvinceId}, "region_city_id": ${regionCityId}}""")
            when(condition) {
                "repair" -> requestJson.put("job_list_id", JSONArray("[503, 504, 505]"))
                "cook" -> requestJson.put("job_list_id", JSONArray("[307]"))
                "team" -> requestJson.put("role", 1)
            }
            MainHttp.resumeList(requestJson, object : HttpCallback() {
                override fun onResponse(result: Int, message: String, data: String) {
                    // A negative result code counts as failure; the error state covers the list
                    // while the adapter keeps its previous rows.
                    if (result < 0) { //失败页面
                        multiStateContainer.show<ErrorState>()
                    } else {
                        val result = JSONObject(data)
                        val jsonArray: JSONArray = result.optJSONArray("data")
                        // An empty page shows the empty state without calling resetData, so the
                        // adapter still holds its earlier rows.
                        if (jsonArray.length() == 0) { //空页面
                            multiStateContainer.show<EmptyState>()
                        } else {
                            mRecyclerJSONAdapter.resetData(jsonArray)
                            multiStateContainer.show<SuccessState>()
                            mRecyclerJSONAdapter.notifyDataSetChanged()
                            page +=1
                        }
                    }
                    mSmartRefreshLayout.finishRefresh() //结束刷新动画，切记一定要写在更新数据之后。
                }
            })
        }
        // 上拉加载
        mSmartRefreshLayout.setOnLoadMoreListener {
            // Load-more sends the current page without resetting it and never changes the page
            // state, so a failure only ends the footer animation.
            val requestJson = JSONObject("""{"per_page": ${pageSize},"current_page": ${page},"region_province_id": ${regionProvinceId}, "region_city_id": ${regionCityId}}""")
            when(condition) {
                "repair" -> requestJson.put("job_list_id", JSONArray("[503, 504, 505]"))
                "cook" -> requestJson.put("job_list_id", JSONArray("[307]"))
                "team" -> requestJson.put("role", 1)
            }
            MainHttp.resumeList(requestJson, object : HttpCallback(){
                override fun onResponse(result: Int, message: String, data: String) {
                    // Failure and a missing data array both become null, which is handled like an
                    // empty page.
                    val jsonArray: JSONArray? = if (result < 0) null else JSONObject(data).optJSONArray("data")
                    if (jsonArray != null && jsonArray.length()>0) {
                        page +=1
                        // Rows are added after the existing ones; e.g. after pages 1 and 2 have
                        // loaded, page is 3.
                        mRecyclerJSONAdapter.appendData(jsonArray)
                    }
                    mSmartRefreshLayout.finishLoadMore() //结束刷新动画，切记一定要写在更新数据之后。
                }
            })
        }

        // 数据
        this.getListData()
    }

    /**
     * Loads page 1 for the current condition and replaces the rows, showing the loading state
     * itself; it runs at setup and again after each filter tap.
     */
    private fun getListData() {
        //修改页面状态为加载中
        multiStateContainer.show<LoadingState>()
        page = 1
        val requestJson = JSONObject("""{"per_page": ${pageSize},"current_page": ${page},"region_province_id": ${regionProvinceId}, "region_city_id": ${regionCityId}}""")
        when(condition) {
            "repair" -> requestJson.put("job_list_id", JSONArray("[503, 504, 505]"))
            "cook" -> requestJson.put("job_list_id", JSONArray("[307]"))
            "team" -> requestJson.put("role", 1)
        }
        MainHttp.resumeList(requestJson, object : HttpCallback() {
            override fun onResponse(result: Int, message: String, data: String) {
                if (result < 0) { //失败页面
                    multiStateContainer.show<ErrorState>()
                } else {
                    val result = JSONObject(data)
                    val jsonArray: JSONArray = result.optJSONArray("data")
                    if (jsonArray.length() == 0) { //空页面
                        multiStateContainer.show<EmptyState>()
                    } else {
                        mRecyclerJSONAdapter.resetData(jsonArray)
                        multiStateContainer.show<SuccessState>()
                        page +=1
                    }
                }
            }
        })

    }

    /**
     * Dispatches taps by view id. Filter taps change condition, store it in arguments so onResume
     * reads the same value back, and reload page 1. The other taps open screens or the service
     * dialog.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.llSearch -> {
                // 工种搜索
                println("123")
                startActivity(Intent(context, WorkerListSearchActivity::class.java))
            }
            R.id.llCook -> {
                // 做饭
                condition = "cook"
                // With no arguments bundle the filter is not stored, although condition still
                // applies to the reload below.
                arguments?.putString(CONDITION, condition)
                this.getListData()
            }
            R.id.llTeam -> {
                // 维修
                condition = "repair"
                arguments?.putString(CONDITION, condition)
                this.getListData()
            }
            R.id.llQuestion -> {
                // 我的问答
                startActivity(Intent(context, QuestionsActivity::class.java))
            }
            R.id.llCooperate -> {
                // 合伙人
                startActivity(Intent(context, CooperateActivity::class.java))
            }
            R.id.ivService -> {
                // 服务中心
                var context = context?: return
                var customView = LayoutInflater.from(context).inflate(R.layout.activity_work_list_popup, null) as LinearLayout
                // weChat follows the two-character prefix 添加, so the highlight starts at index 2;
                // a 6-character id covers indices 2 to 8.
                val spannable = SpannableString("添加${weChat} 微信号，在微信内添加朋友-搜索框中粘贴已复制的微信号，添加他为好友，添加后会拉您进群")
                var highlightSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.color1D77FE))
                spannable.setSpan(highlightSpan, 2, 2+ weChat.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                customView.findViewById<TextView>(R.id.tvWeChatContent).setText(spannable)

                val spannable2 = SpannableString("客服电话：${servicePhone}")
                // The prefix 客服电话： is 5 characters, so the span covers the label and the number
                // together; an 11-digit number spans 0 to 16.
                spannable2.setSpan(highlightSpan, 0, 5 + servicePhone.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                customView.findViewById<TextView>(R.id.tvPhone).setText(spannable2)

                // The dialog is kept in a local so the close icon can dismiss it.
                var dialog: MaterialDialog = DialogUtils(context).show(customView)

                customView.findViewById<TextView>(R.id.tvCopyWeChat).setOnClickListener {
                    ClipboardUtils.copyText(weChat)
                    ToastUtils.toast("复制成功")
                }
                customView.findViewById<TextView>(R.id.tvCallPhone).setOnClickListener {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call, so no call permission is needed.
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$servicePhone"))
                    startActivity(intent)
                }
                customView.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
                    // dismiss() closes the dialog and releases its window.
                    dialog.dismiss()
                }
                customView.findViewById<LinearLayout>(R.id.ll_questions).setOnClickListener {
                    startActivity(Intent(context, QuestionsActivity::class.java))
                }
            }
        }
    }

    /**
     * Playback starts only after the player reports it is prepared, and isLooping restarts the
     * clip when it ends.
     */
    private fun getVideo(path: String) {
        mVideoView?.setVideoPath(path)
        mVideoView?.setOnPreparedListener {
            it.isLooping = true
            it.start()
        }
        mVideoView?.requestFocus()
    }

    private fun getBannerData() {
        // The banner is a single fixed video; no banner data is requested.
        getVideo("https://media.example/video/banner2.mp4")
    }

    /**
     * Takes the service contacts from the settings array by position: the entry at index 10
     * supplies weChat and index 11 servicePhone, and a shorter array leaves them empty.
     */
    private fun getSettingInfo() {
        // Without a network this shows the main empty state and skips the request, so the dialog
        // later shows empty contacts.
        if (!networkCheck()) { // 没网
            multiStateContainer.show<EmptyStateMain>()
            return
        }
        MainHttp.settingList(mutableMapOf(), object : HttpCallback() { // 获取设置信息list
            override fun onResponse(result: Int, message: String, data: String) {
                // On failure the previous contact values are kept.
                if (result < 0) return
                var settingJson = JSONArray(data)
                weChat = ""
                if (settingJson.length() > 10) {
                    weChat = settingJson.optJSONObject(10).optString("value")
                }
                servicePhone = ""
                if (settingJson.length() > 11) {
                    servicePhone = settingJson.optJSONObject(11).optString("value")
                }
            }
        })
    }
}
