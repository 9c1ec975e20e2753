/*
 * Shows the list returned by MainHttp.selfBorderList for type 0 in a RecyclerView inside a
 * SmartRefreshLayout, with a multi-state container that switches between loading, error, empty and
 * content views. onCreateView inflates the layout and calls initData, which finds the views,
 * builds a RecyclerJSONAdapter whose bind callback fills each row from one JSON object, installs
 * the adapter and then calls loadData. loadData must run after the adapter exists, because its
 * callback passes the parsed array to mRecyclerJSONAdapter. Tapping a row opens WorkDetailActivity
 * with that row's pid.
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

class MyGetWorkFragment1 : BaseFragment()
{
    lateinit var mSmartRefreshLayout: SmartRefreshLayout
    lateinit var mRecyclerView: RecyclerView
    lateinit var mRecyclerJSONAdapter: RecyclerJSONAdapter
    /**
     * Set in initData and used by loadData to switch states, so it must be assigned before
     * loadData runs.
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
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_my_get_work1, container, false)
        initData(rootView)
        return rootView
    }

    /**
     * Assigns every lateinit field from the inflated view and ends by starting the request, so it
     * has to run once for each new view before anything touches those fields.
     */
    fun initData(rootView: View)
    {
        mSmartRefreshLayout = rootView.findViewById(R.id.smartRefreshLayout)
        // The state container is bound to the refresh layout found just above, so that lookup has
        // to come first.
        multiStateContainer = mSmartRefreshLayout.bindMultiState()

        mSmartRefreshLayout.setRefreshHeader(ClassicsHeader(context))
        mSmartRefreshLayout.setRefreshFooter(ClassicsFooter(context))

        mRecyclerView = rootView.findViewById(R.id.recyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false);

        var recyclerJSONAdapterBuilder = RecyclerJSONAdapter.Builder()
        recyclerJSONAdapterBuilder.setLayoutId(R.layout.item_my_get_work)

        // Runs once for each row with that item's JSON object; every field is set on every call
        // because a reused row view still holds the last item's values.
        recyclerJSONAdapterBuilder.addBindView { view:View, data:JSONObject, i:Int ->

            // 标题
            var title = data.optJSONObject("Recruitment").optString("content");
            // Line breaks in the Recruitment content become spaces so the title stays on one line;
            // each item needs a Recruitment object, since the result of optJSONObject is
            // dereferenced directly.
            title = title.replace("\n", " ")
            title = title.replace("\r", " ")
            var tv = view.findViewById<TextView>(R.id.tvWorkTitle)
            tv.setText(title)

            // 结算单位
            var settlement_type = ""
            // A missing settlement_type reads as 0 and so gets the per-person-per-day unit; 1 gets
            // per person per hour, and any other number gets plain yuan.
            if (data.optInt("settlement_type") == 0) {
                settlement_type = "元/人/天"
            } else if (data.optInt("settlement_type") == 1) {
                settlement_type = "元/人/小时"
            } else {
                settlement_type = "元"
            }

            // 价格
            tv = view.findViewById<TextView>(R.id.tvPrice)
            // For salary "150" and settlement_type 1 the price reads 150元/人/小时.
            tv.setText(data.optString("salary") + settlement_type)

            // 发布时间
            tv = view.findViewById<TextView>(R.id.tvWorkCreateTime)
            tv.setText(data.optString("create_time"))

            // 已接受
            val btnWorkListAccept = view.findViewById<TextView>(R.id.btnWorkListAccepted)
            // Rows in this list never show the accept button.
            btnWorkListAccept.visibility = View.INVISIBLE

            // item点击
            view.setOnClickListener {
                val intent = Intent(context, WorkDetailActivity::class.java)
                intent.putExtra("id", data.optString("pid"))
                startActivity(intent)
            }

            val llWorkTags = view.findViewById<LinearLayout>(R.id.llWorkTags)
            var work_tags = data.optJSONObject("Recruitment").optJSONArray("work_tags");
            // Without a work_tags array the loop below adds no tags.
            if (work_tags == null) {
                work_tags = JSONArray();
            }

            // Clears the tags left from the row's previous binding; without this, recycled rows
            // would pile up old tags.
            llWorkTags.removeAllViews()

            // For tags ["a","b"] this adds two TextViews, each with a 20 px right margin and the
            // work_tags background.
            for (k in 0..work_tags!!.length()-1) {
                var textView =TextView(context);
                var params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 20, 0);
                textView.setLayoutParams(params);
                textView.setBackground(context?.getDrawable(R.drawable.work_tags));
                textView.setPadding(30,10,30,10);
                textView.setText(work_tags.get(k).toString());
                textView.setTextSize(12f);

                llWorkTags.addView(textView);
            }
        }

        mRecyclerJSONAdapter = recyclerJSONAdapterBuilder.create();
        mRecyclerView.adapter = mRecyclerJSONAdapter;
        loadData()

    }

    private fun loadData() {
        // Shows the loading view before the request goes out.
        multiStateContainer.show(LoadingState::class.java) {}
        val params = mutableMapOf("type" to 0)

        MainHttp.selfBorderList(params, object:HttpCallback()
        {
            override fun onResponse(code: Int, msg: String?, info: String) {
                // A negative code shows the error view and gives the adapter no rows.
                if (code < 0) {
                    multiStateContainer.show(ErrorState::class.java) {}
                    return
                }

                // info is parsed as a JSON array, so a body that is not an array throws here.
                var jsonArray = JSONArray(info)
                if (jsonArray.length() == 0) {
                    multiStateContainer.show(EmptyState::class.java) { }
                    return;
                }

                // Rows go to the adapter before the content view replaces the loading view.
                mRecyclerJSONAdapter.appendData(jsonArray);
                multiStateContainer.show(SuccessState::class.java) {}
            }
        })
    }
}
