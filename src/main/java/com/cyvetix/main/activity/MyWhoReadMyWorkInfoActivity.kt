/*
 * Shows a paged list of people who viewed a recruitment post identified by the "pid" intent extra,
 * fetched through MainHttp.recruitmentBrowseList. onCreate reads pid and then calls initData,
 * which builds the views, the adapter and the listeners before making the first request.
 * getListData loads page 1 and swaps the whole list; the load-more listener appends later pages.
 * The shared page counter always holds the next page number to request, and multiStateContainer
 * switches among loading, error, empty and content views.
 */
package com.cyvetix.main.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvetix.common.Img
import com.cyvetix.common.RecyclerJSONAdapter
import com.cyvetix.main.BaseActivity
import com.cyvetix.main.MainHttp
import com.cyvetix.main.R
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.bindMultiState
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.LoadingState
import com.zy.multistatepage.state.SuccessState
import org.json.JSONObject

/**
 * Fields marked lateinit are assigned in initData, so nothing may touch them before onCreate has
 * run it.
 */
class MyWhoReadMyWorkInfoActivity : BaseActivity() {

    lateinit var mSmartRefreshLayout: SmartRefreshLayout
    private lateinit var multiStateContainer: MultiStateContainer
    lateinit var mRecyclerJSONAdapter: RecyclerJSONAdapter
    lateinit var mRecyclerView: RecyclerView
    /**
     * Stays 0 when the starting intent has no "pid" extra, and 0 is then sent with every request.
     */
    private var pid = 0
    var pageSize = 10
    /**
     * Next page to fetch: reset to 1 by a fresh load, and raised only after a page comes back with
     * rows.
     */
    var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_who_read_my_work_info)
        findViewById<TextView>(R.id.tvTopTitle).text = "谁看过我的招工"
        pid = intent.getIntExtra("pid", 0)
        initData()
    }

    fun initData() {
        mSmartRefreshLayout = findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
        // Wraps the refresh layout in a state container, which must exist before getListData shows
        // its loading state.
        multiStateContainer = mSmartRefreshLayout.bindMultiState()
        mSmartRefreshLayout.setRefreshHeader(ClassicsHeader(this))
        mSmartRefreshLayout.setRefreshFooter(ClassicsFooter(this))
        mRecyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        mRecyclerView.setLayoutManager(
            LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL, false
            )
        )
        val builder = RecyclerJSONAdapter.Builder()
        builder.setLayoutId(R.layout.item_who_read_worker_info)
        // Runs for each bound row, and every field is read from the row's "userResumeInfo" or
        // "userConfig" object.
        builder.addBindView { itemView, itemData, position ->
            val img = Img(this).url(itemData.optJSONObject("userResumeInfo").optString("logo"))
            img.into(itemView.findViewById<ImageView>(R.id.riLogo))
            var name = itemData.optJSONObject("userResumeInfo").optString("name")
            val nickname = itemData.optJSONObject("userResumeInfo").optString("nickname")
            // Prefers the real name and falls back to the nickname when the name is empty.
            itemView.findViewById<TextView>(R.id.tvNickname).text =
                if (name.isNullOrEmpty()) nickname else name
            // A role of "0" picks the first label, and any other value, even a missing one, picks
            // the second.
            itemView.findViewById<TextView>(R.id.tvRole).text =
                if (itemData.optJSONObject("userResumeInfo")
                        .optString("role") == "0"
                ) "个人" else "团队"
            // org.json's optString turns a JSON null into the text "null", so a null gender hides
            // the view but keeps its space.
            if (itemData.optJSONObject("userResumeInfo").optString("gender") == "null") {
                itemView.findViewById<TextView>(R.id.tvGender).visibility = View.INVISIBLE
            } else {
                itemView.findViewById<TextView>(R.id.tvGender).visibility = View.VISIBLE
            }
            itemView.findViewById<TextView>(R.id.tvGender).text =
                itemData.optJSONObject("userResumeInfo").optString("gender")
            itemView.findViewById<TextView>(R.id.tvAge).text =
                itemData.optJSONObject("userResumeInfo").optString("age")
            // Rows are recycled, so the badge is hidden first. Then "real" and "real_enterprise"
            // may show it, and when both are "1" the enterprise text replaces the personal one.
            itemView.findViewById<TextView>(R.id.tvReal).visibility = View.GONE
            if (itemData.optJSONObject("userResumeInfo").optString("real") == "1") {
                itemView.findViewById<TextView>(R.id.tvReal).text = "个人认证"
                itemView.findViewById<TextView>(R.id.tvReal).visibility = View.VISIBLE
            }
            if (itemData.optJSONObject("userResumeInfo")
                    .optString("real_enterprise") == "1"
            ) {
                itemView.findViewById<TextView>(R.id.tvReal).text = "企业认证"
                itemView.findViewById<TextView>(R.id.tvReal).visibility = View.VISIBLE
            }
            itemView.findViewById<TextView>(R.id.tvUserScore).text =
                "评分:" + itemData.optJSONObject("userConfig").optString("user_score")
            itemView.findViewById<TextView>(R.id.tvWOrkComplete).text =
                "履约:" + itemData.optJSONObject("userConfig").optString("user_order_number")
            // Zero working years hides the label, which is still filled in below.
            if (itemData.optJSONObject("userResumeInfo").optString("working_years") == "0") {
                itemView.findViewById<TextView>(R.id.tvWorkYear).visibility = View.INVISIBLE
            } else {
                itemView.findViewById<TextView>(R.id.tvWorkYear).visibility = View.VISIBLE
            }
            itemView.findViewById<TextView>(R.id.tvWorkYear).text =
                itemData.optJSONObject("userResumeInfo").optString("working_years") + "年工龄"
            itemView.findViewById<TextView>(R.id.tvTime).text =
                itemData.optString("create_time")
            val btnContact = itemView.findViewById<Button>(R.id.btnContact)
            btnContact.setOnClickListener {
                val phone = itemData.optJSONObject("userResumeInfo").optString("phone")
                // Despite its name, this opens the dialer with the number and places no call.
                getPhonePermission(phone)
            }
        }
        mRecyclerJSONAdapter = builder.create()
        mRecyclerView.setAdapter(mRecyclerJSONAdapter)
        mSmartRefreshLayout.setOnRefreshListener {
            getListData()
        }
        // Asks for the current page and moves the counter forward only when rows come back. After
        // a first load sets page to 2, a pull asks for 2 and, if rows return, sets 3. An empty or
        // failed reply leaves page as it is, so the next pull asks again.
        mSmartRefreshLayout.setOnLoadMoreListener {
            MainHttp.recruitmentBrowseList(
                mutableMapOf(
                    "current_page" to page,
                    "per_page" to pageSize,
                    "pid" to pid
                )
            ) { code, msg, body ->
                if (code >= 0) {
                    val data = JSONObject(body).optJSONArray("data")
                    if (data != null && data.length() > 0) {
                        page++
                        mRecyclerJSONAdapter.appendData(data)
                    }
                }
                // Called whatever the outcome, so the footer never stays stuck loading.
                mSmartRefreshLayout.finishLoadMore()
            }
        }
        // The first load runs only after the adapter and both listeners are in place.
        getListData()
    }

    /**
     * Same page-1 request as getListData, but it ends the refresh animation only when rows arrive
     * and then calls notifyDataSetChanged explicitly.
     */
    private fun refreshData() {
        multiStateContainer.show(LoadingState::class.java, true) { }
        page = 1
        MainHttp.recruitmentBrowseList(
            mutableMapOf(
                "current_page" to 1,
                "per_page" to pageSize,
                "pid" to pid
            )
        ) { code, msg, body ->
            if (code < 0) {
                multiStateContainer.show(ErrorState::class.java, true) { }
            } else {
                val data = JSONObject(body).optJSONArray("data")
                // An empty "data" array shows the empty state, and the old rows stay in the
                // adapter.
                if (data.length() == 0) {
                    multiStateContainer.show(EmptyState::class.java, true) { }
                } else {
                    mRecyclerJSONAdapter.resetData(data)
                    multiStateContainer.show(SuccessState::class.java, true) { }
                    mSmartRefreshLayout.finishRefresh()
                    mRecyclerJSONAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Used for the first load and for pull-to-refresh.
     */
    private fun getListData() {
        multiStateContainer.show(LoadingState::class.java, true) { }
        page = 1
        MainHttp.recruitmentBrowseList(
            mutableMapOf(
                "current_page" to 1,
                "per_page" to pageSize,
                "pid" to pid
            )
        ) { code, msg, body ->
            mSmartRefreshLayout.finishRefresh()
            if (code < 0) {
                multiStateContainer.show(ErrorState::class.java, true) { }
            } else {
                val data = JSONObject(body).optJSONArray("data")
                if (data.length() == 0) {
                    multiStateContainer.show(EmptyState::class.java, true) { }
                } else {
                    mRecyclerJSONAdapter.resetData(data)
                    multiStateContainer.show(SuccessState::class.java, true) { }
                    // Page 1 has been shown, so the next load-more asks for page 2.
                    page++
                }
            }
        }
    }

    private fun getPhonePermission(phone: String) {
        // A "tel:" URI with ACTION_DIAL opens the dialer with the number filled in, and the user
        // still has to place the call.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${phone}")))
    }


}
