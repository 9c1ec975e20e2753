/*
 * Shows a pull-to-refresh list of star ratings and comments for the id passed as pid. onCreate
 * reads pid and the isJiaFang flag from the arguments. onCreateView inflates the layout and calls
 * initData, which sets up the refresh layout, its multi-state wrapper and a JSON-backed adapter,
 * then starts the first loadData. loadData sends a request through MainHttp, and its callback
 * switches the container between loading, error, empty and success states and replaces the adapter
 * rows. The isJiaFang flag picks both the state filter sent in the request and the grade, comment
 * and resume fields each row reads.
 */
package com.cyvetix.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvetix.common.HttpCallback
import com.cyvetix.common.Img
import com.cyvetix.common.RecyclerJSONAdapter
import com.cyvetix.main.BaseFragment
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
import org.json.JSONArray

class CommentResultFragment1 : BaseFragment() {
    lateinit var mRecyclerView: RecyclerView
    lateinit var mSmartRefreshLayout: SmartRefreshLayout
    private lateinit var multiStateContainer: MultiStateContainer
    lateinit var mRecyclerJSONAdapter: RecyclerJSONAdapter
    /**
     * Stays null when there are no arguments and is sent as-is under "pid". If arguments exist but
     * lack the key, getInt yields 0.
     */
    private var pid: Int? = null
    /**
     * Stays false unless the arguments set it. It selects the user side or the issuer side in both
     * the request and the row binding.
     */
    private var isJiaFang = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            pid = arguments?.getInt("pid")
            // getBoolean returns false for a missing key, so the non-null assertion only covers
            // the nullable arguments chain.
            isJiaFang = arguments?.getBoolean("isJiaFang")!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?        
    ): View? {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_comment_result1, container, false)
        // initData needs the inflated root to find its views, and it starts the first load before
        // the view is returned.
        initData(rootView)
        return rootView
    }

    fun initData(rootView: View) {
        mSmartRefreshLayout = rootView.findViewById(R.id.smartRefreshLayout)
        // The wrapper must exist before loadData runs, because loadData's first step shows
        // LoadingState on it.
        multiStateContainer = mSmartRefreshLayout.bindMultiState()
        mSmartRefreshLayout.setRefreshHeader(ClassicsHeader(context))
        mSmartRefreshLayout.setRefreshFooter(ClassicsFooter(context))
        // A pull-down refresh reruns the same full request and replaces all rows.
        mSmartRefreshLayout.setOnRefreshListener {
            loadData()
        }

        mRecyclerView = rootView.findViewById(R.id.recyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val builder = RecyclerJSONAdapter.Builder()
        builder.setLayoutId(R.layout.item_comment_result)
        builder.addBindView { itemView, itemData, position ->
            var tvName = itemView.findViewById<TextView>(R.id.tv_name)
            var icHeader = itemView.findViewById<RoundRectImageView>(R.id.ic_header)
            var ratingBar = itemView.findViewById<RatingBar>(R.id.rb_comment)
            var tv_comment = itemView.findViewById<TextView>(R.id.tv_comment)
            // When isJiaFang is set, a row reads user_grade, user_comment and the person from
            // faBaoUserResume; otherwise it reads issuer_grade, issuer_comment and
            // jieDanUserResume.
            if (isJiaFang) {
                ratingBar.star = itemData.optInt("user_grade")
                tv_comment.text = itemData.optString("user_comment")
                var name = itemData.optJSONObject("faBaoUserResume").optString("name")
                // optString gives an empty string for a missing key, so this check catches both an
                // absent and a blank name before falling back to nickname.
                if (name.isNullOrEmpty()) {
                    name = itemData.optJSONObject("faBaoUserResume").optString("nickname")
                }
                tvName.text = name
                context?.let { context ->
                    Img(context).url(itemData.optJSONObject("faBaoUserResume").optString("logo"))
                        .into(icHeader)
                }
            } else {
                ratingBar.star = itemData.optInt("issuer_grade")
                tv_comment.text = itemData.optString("issuer_comment")
                var name = itemData.optJSONObject("jieDanUserResume").optString("name")
                if (name.isNullOrEmpty()) {
                    name = itemData.optJSONObject("jieDanUserResume").optString("nickname")
                }
                tvName.text = name
                context?.let { context ->
                    Img(context).url(itemData.optJSONObject("jieDanUserResume").optString("logo"))
                        .into(icHeader)
                }
            }

        }
        mRecyclerJSONAdapter = builder.create()
        mRecyclerView.adapter = mRecyclerJSONAdapter
        loadData()
    }

    private fun loadData() {
        // The loading page is shown on every call, including refreshes, until the callback picks
        // the final state.
        multiStateContainer.show<LoadingState>()
        var map = mutableMapOf<String, Any?>()
        // The request always carries pid plus exactly one state filter set to 1, chosen by
        // isJiaFang.
        map["pid"] = pid
        if (isJiaFang) {
            map["user_state"] = 1
        } else {
            map["issuer_state"] = 1
        }
        MainHttp.getCommentList(map, object : HttpCallback() {
            override fun onResponse(code: Int, message: String, data: String) {
                // Both indicators are stopped before any branch, so the spinner also ends on error
                // and empty results.
                mSmartRefreshLayout.finishRefresh()
                mSmartRefreshLayout.finishLoadMore()
                // A negative code skips parsing, and the previous adapter rows stay behind the
                // error page.
                if (code < 0) {
                    multiStateContainer.show<ErrorState>()
                    return
                }
                // For any non-negative code, data is parsed as a JSON array. For example, "[]"
                // leads to the empty page, while a two-item array replaces the adapter contents
                // with those two rows.
                val dataJson = JSONArray(data)
                if (dataJson.length() == 0) {
                    multiStateContainer.show<EmptyState>()
                    return
                }
                mRecyclerJSONAdapter.resetData(dataJson)
                multiStateContainer.show<SuccessState>()
            }
        })

    }
}
