/*
 * Shows the user's completed work orders as a list loaded once from MainHttp.selfBorderList with
 * type 2. onCreateView inflates the layout and calls initData, which finds the views, wraps the
 * refresh layout in a multi-state container and builds a RecyclerJSONAdapter whose bind lambda
 * fills one item row from one JSONObject. initData then calls loadData, which shows a loading
 * state and, in the HTTP callback, switches to an error, empty or success state. The lateinit
 * fields are all assigned in initData before loadData reads them, so that order must be kept.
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
import org.json.JSONObject

// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class MyCompletedWorkFragment2 : BaseFragment() {

    lateinit var mSmartRefreshLayout: SmartRefreshLayout
    lateinit var mRecyclerView: RecyclerView
    lateinit var mRecyclerJSONAdapter: RecyclerJSONAdapter

    /**
     * Assigned in initData; loadData and its callback use it to switch between loading, error,
     * empty and success views.
     */
    private lateinit var multiStateContainer: MultiStateContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_my_completed_work1, container, false)

        // initData must run before the view is returned, because it assigns every lateinit field
        // and starts the first load.
        initData(rootView)
        return rootView
    }

    fun initData(rootView: View) {
        mSmartRefreshLayout = rootView.findViewById(R.id.smartRefreshLayout)
        // bindMultiState wraps the refresh layout, so the state views shown by loadData take its
        // place; this must happen before loadData runs.
        multiStateContainer = mSmartRefreshLayout.bindMultiState()
        mSmartRefreshLayout!!.setRefreshHeader(ClassicsHeader(context))
        mSmartRefreshLayout!!.setRefreshFooter(ClassicsFooter(context))

        mRecyclerView = rootView.findViewById(R.id.recyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.VERTICAL, false
        )

        //先定义好RecyclerView的Adapter
        val builder = RecyclerJSONAdapter.Builder()
        builder.setLayoutId(R.layout.item_my_work) //传递每个子项的布局xml
        // Runs once per bound row and expects each element to carry nested "Recruitment" and
        // "BondOrder" objects beside its own "create_time" and "id".
        builder.addBindView { itemView: View, itemData: JSONObject, position: Int ->
                //itemData为JSONObject类型  这里JSONObject为JSONArray数组中每一个元素，即每一条列表数据
                //给每个子项布局里各个视图赋值
                itemView.findViewById<TextView>(R.id.tvWorkTitle).text =
                    itemData.optJSONObject("Recruitment").optString("content")
                itemView.findViewById<TextView>(R.id.tvPrice).text =
                    itemData.optJSONObject("BondOrder").optString("price")
                itemView.findViewById<TextView>(R.id.tvWorkCreateTime).text =
                    itemData.optString("create_time")


                //余额大于零，显示退款
                val mBalance = itemData.optJSONObject("BondOrder").optString("balance")
                // A balance of "12.5" gives 12.5 and shows the refund button, while "" or a
                // non-numeric string gives null and hides it.
                val mBalanceDou = mBalance.toDoubleOrNull()

                val btype = itemData.optJSONObject("Recruitment").optString("btype")
                // A btype of "2" relabels the button; "3" relabels it and also sets a light grey
                // text colour.
                if (btype == "2") {
                    val btn: TextView = itemView.findViewById(R.id.btnMyWhoGetWork)
                    btn.setText("去评价")
                }

                if (btype == "3") {
                    val btn: TextView = itemView.findViewById(R.id.btnMyWhoGetWork)
                    btn.setText("查看评价")
                    btn.setTextColor(0xFFF2F2F2.toInt())
                }

                // Both branches set the visibility, because a recycled row may still carry the
                // visibility from an earlier item.
                if (mBalanceDou != null && mBalanceDou > 0) {
                    println(mBalanceDou)
                    val btnRefund: TextView = itemView.findViewById(R.id.btnRefund)
                    btnRefund.visibility = View.VISIBLE
                } else {
                    itemView.findViewById<View>(R.id.btnRefund).visibility = View.GONE
                }


                val layout3 = itemView.findViewById<LinearLayout>(R.id.llWorkTags)
                val mItems: JSONArray =
                    itemData.optJSONObject("Recruitment").optJSONArray("work_tags") ?: JSONArray()


                // Clears tags added when this recycled row last bound an item, otherwise tags from
                // several items would pile up.
                layout3!!.removeAllViews()
                // Adds one TextView per tag; a missing "work_tags" array falls back to an empty
                // JSONArray, so no tags are shown.
                for (i in 0 until mItems!!.length()) {
                    val textView = TextView(
                        context
                    )
                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // The margin and padding values are raw pixels, not dp; the 20 px right margin
                    // spaces the tags apart.
                    layoutParams.setMargins(0, 0, 20, 0)
                    textView.layoutParams = layoutParams
                    textView.background = context?.getDrawable(R.drawable.work_tags)
                    textView.setPadding(30, 6, 30, 6)
                    // toString turns any element type, string or number, into the tag's text.
                    textView.text = mItems!!.get(i).toString()
                    textView.textSize = 13f
                    layout3!!.addView(textView)
                }


                //itemView的点击事件需要定义在这里
                itemView.findViewById<TextView>(R.id.tvWorkTitle).setOnClickListener { view: View? ->
                    val intent = Intent(context, WorkDetailActivity::class.java)
                    // WorkDetailActivity receives the item's own "id" as a string extra.
                    intent.putExtra("id", itemData.optString("id"))
                    startActivity(intent)
                }
            }
        mRecyclerJSONAdapter = builder.create()
        //为RecyclerView设置能显示JSONArray列表数据的Adapter
        mRecyclerView.setAdapter(mRecyclerJSONAdapter)
        // Runs after the adapter is attached, so the callback has an adapter to append rows to.
        loadData()
    }

    private fun loadData() {
        // The loading state stays visible until the callback below replaces it.
        multiStateContainer.show<LoadingState>(true) {}
        MainHttp.selfBorderList(mutableMapOf("type" to 2), object : HttpCallback() {
            override fun onResponse(code: Int, message: String, data: String) {
                // A negative code is treated as failure and shows the error state; any other code
                // parses data as a JSON array.
                if (code < 0) {
                    multiStateContainer.show<ErrorState>(true) {}
                } else {
                    val jsonArray = JSONArray(data)
                    // An empty array shows the empty state instead of a blank list.
                    if (jsonArray.length() == 0) {
                        multiStateContainer.show<EmptyState>(true) {}
                    } else {
                        // Rows are appended before the success state replaces the loading view.
                        mRecyclerJSONAdapter.appendData(jsonArray)
                        multiStateContainer.show<SuccessState>(true) {}
                    }
                }
            }
        })
    }
}
