/*
 * Shows a pull-to-refresh list of comments for the item given by `pid`, fetched from the server.
 * `onCreate` reads `pid` and `isJiaFang` from the arguments. `onCreateView` then calls `initData`,
 * which wires the refresh layout, the multi-state container and the row adapter before starting
 * the first load. The `isJiaFang` flag picks both the query filter in `loadData` and which grade,
 * comment and profile fields each row shows. `loadData`'s callback stops the refresh animations,
 * then switches the page to the error, empty or success state.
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

class CommentResultFragment2 : BaseFragment() {

    lateinit var mSmartRefreshLayout: SmartRefreshLayout
    lateinit var mRecyclerView: RecyclerView
    lateinit var mRecyclerJSONAdapter: RecyclerJSONAdapter
    private lateinit var multiStateContainer: MultiStateContainer

    /**
     * Stays null when no arguments are passed; with arguments but no "pid" key, `getInt` yields 0.
     * Either value is sent unchanged as the "pid" parameter.
     */
    private var pid: Int? = null
    /**
     * True selects the issuer side: rows show `issuer_grade`, `issuer_comment` and the
     * `jieDanUserResume` profile, and the query sends `issuer_state`; false uses the user and
     * `faBaoUserResume` equivalents.
     */
    private var isJiaFang = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            pid = it.getInt("pid")
            isJiaFang = it.getBoolean("isJiaFang")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_comment_result2, container, false)

        initData(view)

        return view
    }

    fun initData(rootView: View) {

        mSmartRefreshLayout = rootView.findViewById(R.id.smartRefreshLayout)
        // The container is created here and must exist before `loadData` runs, because `loadData`
        // shows `LoadingState` on it first.
        multiStateContainer = mSmartRefreshLayout.bindMultiState()
        mSmartRefreshLayout.run {

            setRefreshHeader(ClassicsHeader(this@CommentResultFragment2.context))
            setRefreshFooter(ClassicsFooter(this@CommentResultFragment2.context))

            // Pulling down reloads the whole list with the same parameters; there is no paging.
            setOnRefreshListener {
                loadData()
            }
        }

        mRecyclerView = rootView.findViewById(R.id.recyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        val builder = RecyclerJSONAdapter.Builder()
        builder.setLayoutId(R.layout.item_comment_result)
        builder.addBindView { itemView, itemData, position ->
            itemView.run {
                val tvName = findViewById<TextView>(R.id.tv_name)
                val ivHeader = findViewById<RoundRectImageView>(R.id.ic_header)
                val ratingBar = findViewById<RatingBar>(R.id.rb_comment)
                val tvComment = findViewById<TextView>(R.id.tv_comment)

                if (isJiaFang) {
                    ratingBar.setStar(itemData.optInt("issuer_grade"))
                    tvComment.text = itemData.optString("issuer_comment")

                    val name = itemData.optJSONObject("jieDanUserResume").optString("name")
                    val nickname = itemData.optJSONObject("jieDanUserResume").optString("nickname")
                    // `optString` returns an empty string for a missing key, so a missing or empty
                    // name falls back to the nickname.
                    tvName.text = if (name.isNullOrEmpty()) nickname else name
                    this@CommentResultFragment2.context?.let { ctx ->
                        Img(ctx).url(itemData.optJSONObject("jieDanUserResume").optString("logo"))
                            .into(ivHeader)
                    }

                } else {
                    ratingBar.setStar(itemData.optInt("user_grade"))
                    tvComment.text = itemData.optString("user_comment")
                    val name = itemData.optJSONObject("faBaoUserResume").optString("name")
                    val nickname = itemData.optJSONObject("faBaoUserResume").optString("nickname")
                    tvName.text = if (name.isNullOrEmpty()) nickname else name
                    this@CommentResultFragment2.context?.let { ctx ->
                        Img(ctx).url(itemData.optJSONObject("faBaoUserResume").optString("logo"))
                            .into(ivHeader)
                    }
                }


            }
        }
        mRecyclerJSONAdapter = builder.create()
        mRecyclerView.adapter = mRecyclerJSONAdapter

        // Starts the initial fetch as soon as the view and adapter are wired.
        loadData()
    }


    private fun loadData() {
        multiStateContainer.show<LoadingState>()

        // For example, `pid` 5 with `isJiaFang` true sends {pid=5, issuer_state=1}; with
        // `isJiaFang` false it sends {pid=5, user_state=1}.
        val paramsMap = mutableMapOf<String, Any?>(
            "pid" to pid
        )
        if (isJiaFang) {
            paramsMap.put("issuer_state", 1)
        } else {
            paramsMap.put("user_state", 1)
        }
        MainHttp.getCommentList(paramsMap, object : HttpCallback() {
            override fun onResponse(code: Int, message: String, data: String) {
                // Both finish calls run before the result is checked, so the header or footer
                // spinner stops even when the request fails.
                mSmartRefreshLayout.finishRefresh()
                mSmartRefreshLayout.finishLoadMore()
                // A negative code shows `ErrorState` and leaves the adapter's previous rows
                // untouched.
                if (code < 0) {
                    multiStateContainer.show<ErrorState>()
                    return
                }
                val dataArray = JSONArray(data)
                if (dataArray.length() == 0) {
                    multiStateContainer.show<EmptyState>()
                    return
                }
                mRecyclerJSONAdapter.run {
                    // `resetData` is given the full array each time, so a pull-to-refresh rebuilds
                    // the list from the response.
                    resetData(dataArray)
                }
                multiStateContainer.show<SuccessState>()
            }
        })
    }
}
