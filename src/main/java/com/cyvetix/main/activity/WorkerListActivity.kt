/*
 * Shows a paged list of workers from MainHttp.resumeList, filtered by a keyword read from the
 * launching intent and by fixed region ids. onCreate reads the extras and then calls initData,
 * which sets up the refresh layout, the recycler and its row binder, and starts the first load.
 * getListData resets to page 1 and replaces the rows, switching the multi-state container between
 * loading, error, empty and success. Load-more requests the current page and appends the rows.
 * Both paths share `page`, which is advanced only after a non-empty response.
 */
package com.cyvetix.main.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.gridlayout.widget.GridLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyvetix.common.HttpCallback
import com.cyvetix.common.RecyclerJSONAdapter
import com.cyvetix.main.BaseActivity
import com.cyvetix.main.MainConst
import com.cyvetix.main.MainHttp
import com.cyvetix.main.R
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.squareup.picasso.Picasso
import com.xuexiang.xutil.tip.ToastUtils
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.bindMultiState
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.LoadingState
import com.zy.multistatepage.state.SuccessState

import org.json.JSONArray
import org.json.JSONObject

class WorkerListActivity : BaseActivity(), View.OnClickListener {


    lateinit var mRecyclerView: RecyclerView//列表
    lateinit var mSmartRefreshLayout: SmartRefreshLayout//刷新控件
    private lateinit var multiStateContainer: MultiStateContainer

    lateinit var mRecyclerJSONAdapter: RecyclerJSONAdapter

    /**
     * pageSize is sent as per_page. page is the next page to request: a refresh with rows moves it
     * from 1 to 2, and a load-more with rows then requests current_page 2 and moves it to 3.
     */
    var pageSize = 10
    var page = 1
    var keywords: String? = "";
    /**
     * Holds the "work_tags_arr" extra; the requests below send only the keywords and the region
     * ids.
     */
    var workTagsArr: String? = "";

    /**
     * Both region ids are sent with every request, and nothing in this activity changes them.
     */
    var regionCityId: Int = 13958    //地区ID，市级
    var regionProvinceId: Int = 12729  //地区ID，省级


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        setContentView(R.layout.activity_worker_list)


        // This is null when the extra is absent, and it is sent as keyWords unchanged.
        this.keywords = this.intent.getStringExtra("keywords");
        var work_tags_arr = this.intent.getStringExtra("work_tags_arr");
        this.workTagsArr = work_tags_arr;
        println(work_tags_arr);



        println("============================= keywords  001 =============================")
        println(this.keywords);
        println("============================= keywords  002 =============================")


        this.initData()


    }


    fun initData() {



        mSmartRefreshLayout = findViewById(R.id.smartRefreshLayout)
        mSmartRefreshLayout.setRefreshHeader(ClassicsHeader(this))
        mSmartRefreshLayout.setRefreshFooter(ClassicsFooter(this))
        mRecyclerView = findViewById(R.id.recyclerView)
        // Wraps the refresh layout so that state pages can replace its content. This must happen
        // before getListData shows LoadingState.
        multiStateContainer = mSmartRefreshLayout.bindMultiState()


        //设置线性布局
        val linearLayout = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mRecyclerView.layoutManager = linearLayout


        val builder = RecyclerJSONAdapter.Builder()
        builder.setLayoutId(R.layout.item_worker)
        // The binder runs for each row on a possibly recycled view, so each conditional view below
        // is given its visibility on every bind.
        builder.addBindView { itemView, itemData, position ->

                    val logo = itemData.optString("logo")
                    // An empty logo loads nothing (load(null)), so the row shows the placeholder.
                    if (!logo.isNullOrEmpty()) {
                        Picasso.get().load(itemData.optString("logo")).placeholder(MainConst.USER_DEFAULT_AVATAR).into(itemView.findViewById<ImageView>(R.id.riLogo))
                    } else {
                        Picasso.get().load(null as String?).placeholder(MainConst.USER_DEFAULT_AVATAR).into(itemView.findViewById<ImageView>(R.id.riLogo))
                    }

                    val name = itemData.optString("name")
                    val nickname = itemData.optString("nickname")
                    // optString returns "" for a missing key, so an absent name falls back to
                    // nickname.
                    itemView.findViewById<TextView>(R.id.tvNickname).text = if (!name.isNullOrEmpty()) name else nickname
                    // Any role other than "0", including a missing one, shows the team label.
                    itemView.findViewById<TextView>(R.id.tvRole).text = if (itemData.optString("role") == "0") "个人" else "团队"

                    // optString yields the text "null" for a JSON null. INVISIBLE keeps the
                    // label's space, and the text is still assigned below.
                    if (itemData.optString("gender") =="null"){
                        itemView.findViewById<TextView>(R.id.tvGender).setVisibility(View.INVISIBLE) //性别
                    } else {
                        itemView.findViewById<TextView>(R.id.tvGender).setVisibility(View.VISIBLE)
                    }
                    itemView.findViewById<TextView>(R.id.tvGender).text = itemData.optString("gender")

                    itemView.findViewById<TextView>(R.id.tvAge).text = itemData.optString("age")    //年龄
                    // The badge is hidden first so a recycled row does not keep an earlier badge.
                    // When both flags are "1", the enterprise label wins because it is applied
                    // last.
                    itemView.findViewById<TextView>(R.id.tvReal).setVisibility(View.GONE)
                    if (itemData.optString("real") == "1") {
                        itemView.findViewById<TextView>(R.id.tvReal).text = "个人认证"
                        itemView.findViewById<TextView>(R.id.tvReal).setVisibility(View.VISIBLE)   // 实名认证
                    }
                    if (itemData.optString("real_enterprise") == "1") {
                        itemView.findViewById<TextView>(R.id.tvReal).text = "企业认证"
                        itemView.findViewById<TextView>(R.id.tvReal).setVisibility(View.VISIBLE)    // 实名认证
                    }
                    // Score and completed-order count both come from the nested userConfig object.
                    itemView.findViewById<TextView>(R.id.tvUserScore).text = "评分:" + itemData.optJSONObject("userConfig").optString("user_score")  //    用户评分
                    itemView.findViewById<TextView>(R.id.tvWOrkComplete).text = "履约:" + itemData.optJSONObject("userConfig").optString("user_order_number")     //    履约单数


                    // Only the exact string "0" hides the years label.
                    if (itemData.optString("working_years") == "0") {
                        itemView.findViewById<TextView>(R.id.tvWorkYear).setVisibility(View.INVISIBLE) //工作年限
                    } else {
                        itemView.findViewById<TextView>(R.id.tvWorkYear).setVisibility(View.VISIBLE)
                    }
                    itemView.findViewById<TextView>(R.id.tvWorkYear).text = itemData.optString("working_years") + "年工龄"     //工作年限

                    itemView.findViewById<TextView>(R.id.tvWorkerType).setVisibility(View.INVISIBLE)   // 工人类型

                    val glJobListName = itemView.findViewById<GridLayout>(R.id.glJobListName)     //工种
                    // A missing job_list_name array is treated as empty, so the row shows no tags.
                    val jobListNameArr = itemData.optJSONArray("job_list_name") ?: JSONArray()

                    // The grid is cleared first, so a reused view shows only this row's tags.
                    glJobListName.removeAllViews()
                    // After removeAllViews the count is always 0, so the loop runs on every bind.
                    if (glJobListName.childCount == 0) {
                        for (i in 0 until jobListNameArr.length()) {
                            // Here `this` is the activity, so each tag view uses the activity
                            // context. Margins and padding are raw pixels, for example a 15px gap
                            // to the right of each tag.
                            val textView = TextView(this);
                            textView.setBackground(getDrawable(R.drawable.work_tags));      //设置背景,标签
                            val params = GridLayout.LayoutParams();    //分割
                            params.rightMargin = 15
                            textView.setLayoutParams(params);
                            textView.setPadding(20, 6, 20, 6)
                            textView.setText(jobListNameArr.get(i).toString())
                            glJobListName?.addView(textView)

                        }
                    }

                    itemView.findViewById<TextView>(R.id.tvWorkplace).text = itemData.optString("region_area_name")  //工作地

                    itemView.findViewById<TextView>(R.id.tvLogTime).text = itemData.optString("log_time")  //发布日期

                    val LlWorkerListItem = itemView.findViewById<LinearLayout>(R.id.LlWorkerListItem)
                    // Opens the worker detail screen and passes user_id as the string extra "id".
                    LlWorkerListItem.setOnClickListener {
                        val intent = Intent(this, WorkerDetailActivity::class.java)
                        val bundle = Bundle()
                        bundle.putString("id", itemData.optString("user_id"))
                        intent.putExtras(bundle);
                        this.startActivity(intent)
                        System.out.println("1122323")
                    }
                }

        // The adapter is attached before getListData runs, so resetData has a target.
        mRecyclerJSONAdapter = builder.create()
        mRecyclerView.adapter = mRecyclerJSONAdapter


        // Pull-down reruns getListData, which resets page to 1 and replaces the list.
        mSmartRefreshLayout.setOnRefreshListener { getListData() }//设置顶部刷新监听
        // Load-more sends the current page without resetting it, so it follows whatever page the
        // last successful response left.
        mSmartRefreshLayout.setOnLoadMoreListener {
            MainHttp.resumeList(mutableMapOf(
                    "current_page" to page,
                    "per_page" to pageSize,
                    "keyWords" to keywords,
                    "region_city_id" to regionCityId,
                    "region_province_id" to regionProvinceId,
            ), object : HttpCallback() {

                override fun onResponse(code: Int, message: String, data: String) {

                    // A negative code counts as failure. The load is marked failed and page is
                    // left unchanged, so the next attempt asks for the same page.
                    if (code < 0) {
                        mSmartRefreshLayout.finishLoadMore(false)
                        return
                    }
                    // The response body is a JSON object whose "data" array holds the rows.
                    val dataOBj = JSONObject(data)
                    val dataOBjData = dataOBj.optJSONArray("data")

                    // An empty batch leaves both page and the list untouched.
                    if (dataOBjData.length() > 0) {
                        page++
                        mRecyclerJSONAdapter.appendData(dataOBjData)
                    }
                    mSmartRefreshLayout.finishLoadMore()
                }

            })

        }
        getListData()//获取数据
    }

    //    获取数据
    private fun getListData() {
        // The loading state covers the list until the response arrives.
        multiStateContainer.show<LoadingState>()
        page = 1
        MainHttp.resumeList(mutableMapOf(
                "current_page" to page,
                "per_page" to pageSize,
                "keyWords" to this.keywords,
                "region_city_id" to regionCityId,
                "region_province_id" to regionProvinceId,
        ), object : HttpCallback() {
            override fun onResponse(code: Int, message: String, data: String) {
                // The refresh indicator is stopped on every response, before the branch on the
                // code.
                mSmartRefreshLayout.finishRefresh()
                if (code < 0) {
                    multiStateContainer.show<ErrorState>()
                } else {
                    val dataOBj = JSONObject(data)

                    val dataOBjData = dataOBj.optJSONArray("data")

                    // An empty result shows EmptyState without clearing the earlier rows, and page
                    // stays at 1.
                    if (dataOBjData.length() == 0) {
                        multiStateContainer.show<EmptyState>()
                    } else {

                        // The rows are replaced rather than appended, then page moves to 2 for the
                        // next load-more.
                        mRecyclerJSONAdapter.resetData(dataOBjData)
                        multiStateContainer.show<SuccessState>()
                        page++
                    }

                }
            }
        })
    }


    /**
     * Only a click on the view with id tvWorkTitle does anything, showing a toast. Clicks on any
     * other view are ignored.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.tvWorkTitle) {
            ToastUtils.toast("tvWorkTitle...")
        }
    }

}
