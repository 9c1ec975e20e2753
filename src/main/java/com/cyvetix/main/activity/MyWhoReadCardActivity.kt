/*
 * Shows a paged list of users who viewed the current user's card. The list comes from
 * MainHttp.resumeBrowseList and is drawn by a RecyclerJSONAdapter built around one item layout.
 * onCreate wires the clear button and calls initData, which sets up the refresh layout, its bound
 * multi-state container, the per-row binder and the refresh and load-more listeners before the
 * first load. The first load and pull-to-refresh go through getListData, which resets page to 1
 * and replaces the rows. Load-more asks for page + 1 and appends what comes back.
 */
package com.cyvetix.main.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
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
import org.json.JSONObject

class MyWhoReadCardActivity : BaseActivity(), View.OnClickListener {
    lateinit var mRecyclerView: RecyclerView
    lateinit var mRecyclerJSONAdapter: RecyclerJSONAdapter
    lateinit var mSmartRefreshLayout: SmartRefreshLayout
    /**
     * Sent as per_page on both first-page and load-more requests.
     */
    var pageSize: Int = 10
    private lateinit var multiStateContainer: MultiStateContainer
    /**
     * Last page loaded: getListData resets it to 1, and load-more raises it only after a non-empty
     * reply, so a failed or empty load-more asks for the same next page again.
     */
    var page: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_who_read_card)
        findViewById<TextView>(R.id.tvTopTitle).text = "谁看过我的名片"


        findViewById<TextView>(R.id.tvOneClickClear).setOnClickListener(this)
        initData()
    }

    /**
     * bindMultiState must run before getListData, which shows the loading state on
     * multiStateContainer, and the adapter must be attached before any listener can append or
     * reset data.
     */
    fun initData() {
        mSmartRefreshLayout = findViewById(R.id.smartRefreshLayout)
        multiStateContainer = mSmartRefreshLayout.bindMultiState()
        mSmartRefreshLayout.setRefreshHeader(ClassicsHeader(this))
        mSmartRefreshLayout.setRefreshFooter(ClassicsFooter(this))
        mRecyclerView = findViewById(R.id.recyclerView)
        mRecyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        var builder = RecyclerJSONAdapter.Builder()
        builder.setLayoutId(R.layout.item_who_read_card)
        // Runs for each row with that row's JSON object; rows are recycled, so every view whose
        // visibility can change is set again on each bind.
        builder.addBindView { itemView: View, itemData: JSONObject, position: Int ->
            val ivScan = itemView.findViewById<ImageView>(R.id.riLogo)
            Picasso.get().load(itemData.optString("logo"))
                .placeholder(MainConst.USER_DEFAULT_AVATAR).into(ivScan)
            val name = itemData.optString("name")
            val nickname = itemData.optString("nickname")
            // Falls back to nickname when name is empty; optString gives an empty string for a
            // missing key.
            itemView.findViewById<TextView>(R.id.tvNickname).text =
                if (name.isNullOrEmpty()) nickname else name
            // Any role other than "0", including a missing one, shows the team label.
            itemView.findViewById<TextView>(R.id.tvRole).text =
                if (itemData.optString("role").equals("0")) "个人" else "团队"
            itemView.findViewById<TextView>(R.id.tvGender).text =
                if (itemData.optString("gender").equals("0")) "男" else "女"
            itemView.findViewById<TextView>(R.id.tvAge).text =
                itemData.optString("age")
            // Hidden first so a recycled row does not keep a previous row's badge; if real and
            // real_enterprise are both "1", the enterprise label wins because it is set last.
            itemView.findViewById<TextView>(R.id.tvReal).visibility = View.GONE
            if (itemData.optString("real").equals("1")) {
                itemView.findViewById<TextView>(R.id.tvReal).text = "个人认证"
                itemView.findViewById<TextView>(R.id.tvReal).visibility = View.VISIBLE
            }
            if (itemData.optString("real_enterprise").equals("1")) {
                itemView.findViewById<TextView>(R.id.tvReal).text = "企业认证"
                itemView.findViewById<TextView>(R.id.tvReal).visibility = View.VISIBLE
            }
            itemView.findViewById<TextView>(R.id.tvUserScore).text =
                "评分:" + itemData.optString("user_score")
            itemView.findViewById<TextView>(R.id.tvWOrkComplete).text =
                "履约:" + itemData.optString("user_order_number")
            // INVISIBLE keeps the view's space in the layout, and the text below is still set; a
            // missing key gives "" rather than "0", so the label stays visible.
            if (itemData.optString("working_years").equals("0")) {
                itemView.findViewById<TextView>(R.id.tvWorkYear).visibility = View.INVISIBLE
            } else {
                itemView.findViewById<TextView>(R.id.tvWorkYear).visibility = View.VISIBLE
            }
            itemView.findViewById<TextView>(R.id.tvWorkYear).text =
                itemData.optString("working_years") + "年工龄"
            itemView.findViewById<TextView>(R.id.tvCheckTime).text =
                "查看时间：" + itemData.optString("update_time")
            val btnYes = itemView.findViewById<TextView>(R.id.btnCheckHisJob)
            // Opens MyHisJobActivity with this row's user_id in the extras under the key
            // "user_id".
            btnYes.setOnClickListener {
                val intent = Intent(this, MyHisJobActivity::class.java)
                val bundle = Bundle()
                bundle.putString("user_id", itemData.optString("user_id"))
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
        mRecyclerJSONAdapter = builder.create()
        mRecyclerView.adapter = mRecyclerJSONAdapter
        mSmartRefreshLayout.setOnRefreshListener { getListData() }
        mSmartRefreshLayout.setOnLoadMoreListener {
            ToastUtils.toast("OnLoadMoreListener")
            val params: MutableMap<String, Any> = mutableMapOf()
            // Asks for the page after the last loaded one: with page = 2, current_page is 3.
            params["current_page"] = page + 1
            params["per_page"] = pageSize
            MainHttp.resumeBrowseList(params, object : HttpCallback() {
                override fun onResponse(code: Int, message: String, data: String) {
                    // A negative code counts as failure; otherwise the rows are the "data" array
                    // of the response body.
                    val jsonArray = if (code < 0) null else JSONObject(data).optJSONArray("data")
                    if (jsonArray != null && jsonArray.length() > 0) {
                        page += 1
                        mRecyclerJSONAdapter.appendData(jsonArray)
                    }
                    // Called on every reply, so the footer stops loading on failure or an empty
                    // page too.
                    mSmartRefreshLayout.finishLoadMore()
                }
            })
        }

        getListData()
    }

    private fun getListData() {
        multiStateContainer.show(LoadingState::class.java, true) { }
        page = 1
        val params: MutableMap<String, Any> = mutableMapOf()
        params["current_page"] = page
        params["per_page"] = pageSize
        MainHttp.resumeBrowseList(params, object : HttpCallback() {
            override fun onResponse(code: Int, message: String, data: String) {
                // Called before any branch, so the pull-to-refresh header closes whatever the
                // outcome.
                mSmartRefreshLayout.finishRefresh()
                if (code < 0) {
                    multiStateContainer.show(ErrorState::class.java, true) { }
                } else {
                    val jsonArray = JSONObject(data).optJSONArray("data")
                    // Shows the server's "total" field with a count suffix.
                    findViewById<TextView>(R.id.tvTotal).text =
                        JSONObject(data).optString("total") + "个内容"
                    if (jsonArray.length() == 0) {
                        multiStateContainer.show(EmptyState::class.java, true) { }
                    } else {
                        // Replaces all rows, unlike appendData in load-more.
                        mRecyclerJSONAdapter.resetData(jsonArray)
                        multiStateContainer.show(SuccessState::class.java, true) { }
                    }
                }
            }
        })
    }

    override fun onClick(v: View?) {
        // Only tvOneClickClear is handled; other ids do nothing.
        when (v?.id) {
            R.id.tvOneClickClear -> {
                val params: MutableMap<String, Any> = mutableMapOf()
                // The params map is empty, so the request carries no arguments.
                MainHttp.whoResumeBrowseDelAll(params, object : HttpCallback() {
                    override fun onResponse(code: Int, message: String, data: String) {
                        if (code < 0) {
                            ToastUtils.toast("清空失败")
                        } else {
                            ToastUtils.toast("清空成功")
                            // Only the visible state changes; adapter rows, page and tvTotal keep
                            // their previous values.
                            multiStateContainer.show(EmptyState::class.java, true) { }
                        }
                    }
                })
            }
        }
    }
}
