/*
 * Shows a list of work records fetched from MainHttp with btype 2 inside a refresh layout whose
 * content is switched by a multi-state container. onCreateView inflates the layout and calls
 * initData, which wires the views, builds a RecyclerJSONAdapter whose bind callback fills each row
 * from one JSON object, and then calls loadData. loadData shows the loading state, requests the
 * list, and picks the error, empty or success state from the response. The container and adapter
 * must both be assigned in initData before loadData runs, since the callback uses both.
 */
package com.cyvetix.main.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.bindMultiState
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.LoadingState
import com.zy.multistatepage.state.SuccessState

import org.json.JSONArray

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class MyCompletedWorkFragment1 : BaseFragment() {
    lateinit var mSmartRefreshLayout: SmartRefreshLayout
    lateinit var mRecyclerView: RecyclerView
    lateinit var mRecyclerJSONAdapter: RecyclerJSONAdapter
    private lateinit var multiStateContainer: MultiStateContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_my_completed_work1, container, false)
        initData(view)
        return view
    }

    fun initData(rootView: View){
        mSmartRefreshLayout = rootView.findViewById(R.id.smartRefreshLayout)
        // The returned container is what loadData uses to switch between loading, error, empty and
        // success views over the refresh layout.
        multiStateContainer = mSmartRefreshLayout.bindMultiState()
        mSmartRefreshLayout.setRefreshHeader(ClassicsHeader(context))
        mSmartRefreshLayout.setRefreshFooter(ClassicsFooter(context))

        mRecyclerView = rootView.findViewById(R.id.recyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        val builder = RecyclerJSONAdapter.Builder()
        builder.setLayoutId(R.layout.item_my_work)
        // Runs for each bound row with its view, its JSON object and its position.
        builder.addBindView { itemView, itemData, position ->
            var content = itemData.optString("content")
            // Line breaks are flattened to spaces before truncation, so a multi-line title stays
            // on one line.
            content = content.replace("\n", " ")
            content = content.replace("\r", " ")

            // For example, 60 characters become the first 50 plus "...", 53 in all, while exactly
            // 50 stay unchanged.
            if (content.length > 50) {
                content = content.substring(0, 50) + "..."
            }

            itemView.findViewById<TextView>(R.id.tvWorkTitle).text = content
            // Price comes from the first object in the bondOrder array only.
            itemView.findViewById<TextView>(R.id.tvPrice).text = itemData.optJSONArray("bondOrder").getJSONObject(0).optString("price")
            itemView.findViewById<TextView>(R.id.tvWorkCreateTime).text = itemData.optString("create_time")

            val btype = itemData.optString("btype")
            // Only btype "2" and "3" change the button; any other value leaves whatever text and
            // style the row view already has.
            if (btype=="2") {
                itemView.findViewById<TextView>(R.id.btnMyWhoGetWork).text = "去评价"
            }
            if (btype=="3") {
                itemView.findViewById<TextView>(R.id.btnMyWhoGetWork).text = "查看评价"
                itemView.findViewById<TextView>(R.id.btnMyWhoGetWork).background = context?.getDrawable(R.drawable.btn_border)
                itemView.findViewById<TextView>(R.id.btnMyWhoGetWork).setTextColor(0xFF3388FF.toInt())
            }

            val layout = itemView.findViewById<LinearLayout>(R.id.llWorkTags)
            // A missing work_tags field gives an empty array, so the loop adds no tags.
            val workTags = itemData.optJSONArray("work_tags")?: JSONArray()
            // Rows are reused, so old tag views must be cleared first, or tags from earlier items
            // would pile up.
            layout.removeAllViews()
            for (i in 0 until workTags.length()) {
                val mTextView = TextView(context)
                val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                lp.setMargins(0, 0, 20, 0)
                mTextView.layoutParams = lp
                mTextView.background = context?.getDrawable(R.drawable.work_tags)
                mTextView.setPadding(30, 6, 30, 6)
                mTextView.text = workTags[i].toString()
                mTextView.textSize = 13f

                layout?.addView(mTextView)
            }

            // Tapping the title opens the detail screen with this row's id passed as a string
            // extra.
            itemView.findViewById<TextView>(R.id.tvWorkTitle).setOnClickListener {
                var intent = Intent(this.context, WorkDetailActivity::class.java)
                intent.putExtra("id", itemData.optString("id"))
                startActivity(intent)
            }
        }
        mRecyclerJSONAdapter = builder.create()
        mRecyclerView.adapter = mRecyclerJSONAdapter

        // Called last so the adapter and container already exist when the response arrives.
        loadData()
    }

    private fun loadData() {
        multiStateContainer.show(LoadingState::class.java)

        val map = mutableMapOf<String, Any>()
        map.put("btype", 2)
        MainHttp.whoBorderList(map, object : HttpCallback() {
            override fun onResponse(code: Int, message: String?, data: String?) {
                // Any negative code counts as failure; zero and positive codes go on to parse
                // data.
                if (code < 0) {
                    multiStateContainer.show(ErrorState::class.java)
                    return
                }

                // The payload is parsed as a JSON array; a zero-length array shows the empty state
                // instead of the list.
                val jsonArray = JSONArray(data)
                if (jsonArray.length() == 0) {
                    multiStateContainer.show(EmptyState::class.java)
                } else {
                    // Rows are handed to the adapter before switching to success, so the list is
                    // filled when it appears.
                    mRecyclerJSONAdapter.appendData(jsonArray)
                    multiStateContainer.show(SuccessState::class.java)
                }
            }
        })
    }

}
