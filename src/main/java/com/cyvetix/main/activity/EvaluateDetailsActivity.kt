/*
 * Shows a paged list of ratings for one user. The list comes from MainHttp.evaluateList and is
 * drawn by a RecyclerJSONAdapter inside a pull-to-refresh layout. onCreate reads user_id and
 * identity from the launching intent, then initData wires the views, adapter and listeners and
 * starts the first load. loadData goes back to page 1, replaces the whole list and moves the
 * multi-state container through loading, error, empty and success. The load-more listener asks for
 * page + 1 and only advances page when rows arrive; both request paths share page, pageSize,
 * identity and userId.
 */
package com.cyvetix.main.activity

import android.os.Bundle
import android.util.Log
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvetix.common.HttpCallback
import com.cyvetix.common.Img
import com.cyvetix.common.RecyclerJSONAdapter
import com.cyvetix.main.BaseActivity
import com.cyvetix.main.MainHttp
import com.cyvetix.main.R
import com.cyvetix.main.custom.RatingBar
import com.cyvetix.main.custom.RoundRectImageView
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

class EvaluateDetailsActivity : BaseActivity() {

    lateinit var mSmartRefreshLayout: SmartRefreshLayout
    lateinit var mRecyclerView: RecyclerView
    lateinit var mRecyclerJSONAdapter: RecyclerJSONAdapter

    private lateinit var multiStateContainer: MultiStateContainer

    /**
     * pageSize is sent as per_page on every request, and page holds the number of the last page
     * whose rows are on screen.
     */
    var pageSize = 10
    var page = 1

    private var userId = ""
    private var identity = "0"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_evaluate_details)

        findViewById<TextView>(R.id.tvTopTitle).setText("评价")

        // getStringExtra returns a nullable String, so toString turns a missing extra into the
        // text "null" instead of failing.
        userId = intent.getStringExtra("user_id").toString()
        identity = intent.getStringExtra("identity").toString()

        initData()

    }

    fun initData() {
        mSmartRefreshLayout = findViewById(R.id.smartRefreshLayout)
        mSmartRefreshLayout.bindMultiState()
        // The returned container is kept so loadData can switch between loading, error, empty and
        // success states around the refresh layout.
        multiStateContainer = mSmartRefreshLayout.bindMultiState()
        mSmartRefreshLayout.setRefreshHeader(ClassicsHeader(this))
        mSmartRefreshLayout.setRefreshFooter(ClassicsFooter(this))
        mRecyclerView = findViewById(R.id.recyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val builder = RecyclerJSONAdapter.Builder()
            .setLayoutId(R.layout.item_comment_result)
            .addBindView { itemView, itemData, position ->
                val tvName = itemView.findViewById<TextView>(R.id.tv_name)
                val ivHeader = itemView.findViewById<RoundRectImageView>(R.id.ic_header)
                val rbComment = itemView.findViewById<RatingBar>(R.id.rb_comment)
                val tvComment = itemView.findViewById<TextView>(R.id.tv_comment)
                // Identity "0" shows the issuer's rating of the order taker, otherwise the reverse
                if (identity == "0") {
                    rbComment.setStar(itemData.optInt("issuer_grade"))
                    tvComment.text = itemData.optString("issuer_comment")
                    var name = itemData.optJSONObject("jieDanUserResume").optString("name")
                    var nickName = itemData.optJSONObject("jieDanUserResume").optString("nickname")
                    // An empty or missing name falls back to the nickname from the same resume
                    // object.
                    tvName.text = if (name.isNullOrEmpty()) nickName else name
                    this.let {
                        Img(this).url(itemData.optJSONObject("jieDanUserResume").optString("logo"))
                            .into(ivHeader)
                    }
                } else {
                    rbComment.setStar(itemData.optInt("user_grade"))
                    tvComment.text = itemData.optString("user_comment")
                    var name = itemData.optJSONObject("faBaoUserResume").optString("name")
                    var nickName = itemData.optJSONObject("faBaoUserResume").optString("nickname")
                    tvName.text = if (name.isNullOrEmpty()) nickName else name
                    this.let {
                        Img(this).url(itemData.optJSONObject("faBaoUserResume").optString("logo"))
                            .into(ivHeader)
                    }
                }
            }
        mRecyclerJSONAdapter = builder.create()
        mRecyclerView.adapter = mRecyclerJSONAdapter

        mSmartRefreshLayout.setOnRefreshListener { loadData() }
        mSmartRefreshLayout.setOnLoadMoreListener {
            MainHttp.evaluateList(
                mutableMapOf<String, Any>(
                    "current_page" to page + 1,
                    "per_page" to pageSize,
                    "identity" to identity,
                    "user_id" to userId
                ), object : HttpCallback() {
                    override fun onResponse(code: Int, message: String?, data: String?) {
                        // A negative code counts as failure and leaves listData null, so nothing
                        // is appended and page stays as it was.
                        val listData = if (code < 0) null else JSONObject(data).optJSONArray("data")
                        if (listData != null && listData.length() > 0) {
                            page++
                            mRecyclerJSONAdapter.appendData(listData)
                        }
                        // The footer is finished on every outcome, so its spinner stops even when
                        // no rows came back.
                        mSmartRefreshLayout.finishLoadMore()
                    }
                }
            )
        }

        loadData()

    }

    private fun loadData() {
        Log.i("ssj", "" + userId)
        // Resetting here makes a later load-more continue from page 2 after any pull-to-refresh.
        page = 1
        multiStateContainer.show(LoadingState::class.java, true) {

        }
        MainHttp.evaluateList(mutableMapOf<String, Any>(
            "current_page" to page,
            "per_page" to pageSize,
            "identity" to identity,
            "user_id" to userId
        ),
            object : HttpCallback() {
                override fun onResponse(code: Int, message: String?, data: String?) {
                    // Both indicators are finished because this callback serves the initial load
                    // as well as pull-to-refresh.
                    mSmartRefreshLayout.finishRefresh()
                    mSmartRefreshLayout.finishLoadMore()
                    if (code < 0) {
                        multiStateContainer.show(ErrorState::class.java, true) {

                        }
                    } else {
                        val listData = JSONObject(data).optJSONArray("data")
                        // When the list is empty, EmptyState is shown and the adapter keeps
                        // whatever rows it held before.
                        if (listData.length() == 0) {
                            multiStateContainer.show(EmptyState::class.java, true) {}
                        } else {
                            // resetData replaces the rows, while load-more appends with
                            // appendData.
                            mRecyclerJSONAdapter.resetData(listData)
                            multiStateContainer.show(SuccessState::class.java, true) {}
                        }
                    }
                }
            })
    }
}
