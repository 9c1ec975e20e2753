/*
 * Shows the list of works the user received, fetched from MainHttp.selfBorderList with type 2, and
 * lets each row open the work detail or the comment flow. onCreateView inflates the layout, runs
 * initData to build the adapter and then registers with EventBus. initData ends by calling
 * loadData, which moves the MultiStateContainer through loading, error, empty or success. A
 * CommentEvent posted on the default bus reruns loadData on the main thread, so a comment made in
 * another screen shows up in this list. The EventBus registration lasts from onCreateView to
 * onDestroyView.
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
import com.cyvetix.main.activity.CommentPostActivity
import com.cyvetix.main.activity.CommentResultActivity
import com.cyvetix.main.activity.WorkDetailActivity
import com.cyvetix.main.event.CommentEvent
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.bindMultiState
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.LoadingState
import com.zy.multistatepage.state.SuccessState

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray

class MyGetWorkFragment3 : BaseFragment() {
    
    /**
     * Created in initData; loadData swaps its rows with resetData on each non-empty successful
     * reply.
     */
    lateinit var mRecyclerJSONAdapter: RecyclerJSONAdapter
    lateinit var mSmartRefreshLayout: SmartRefreshLayout
    lateinit var mRecyclerView: RecyclerView
    /**
     * Bound to the refresh layout in initData and needed by loadData, which shows LoadingState
     * before sending its request.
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
        // Registration comes after initData, so a CommentEvent can only arrive once the adapter
        // and state container exist. It is paired with the unregister in onDestroyView, and
        // EventBus rejects a second register of the same subscriber, so the two calls must stay
        // balanced.
        EventBus.getDefault().register(this)
        return rootView
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
    
    fun initData(rootView: View) {
        mSmartRefreshLayout = rootView.findViewById(R.id.smartRefreshLayout)
        // The state container wraps the refresh layout, so the loading, empty and error pages take
        // the place of the list area.
        multiStateContainer = mSmartRefreshLayout.bindMultiState()
        mSmartRefreshLayout.setRefreshHeader(ClassicsHeader(context))
        mSmartRefreshLayout.setRefreshFooter(ClassicsFooter(context))
        
        mRecyclerView = rootView.findViewById(R.id.recyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val builder = RecyclerJSONAdapter.Builder()
        builder.setLayoutId(R.layout.item_my_get_work)
        // Runs for every bound row. Rows are recycled, so each view it touches is set on every
        // call. Each row needs a Recruitment object, whose content has its line breaks turned into
        // spaces so the title reads as one line.
        builder.addBindView { itemView, itemData, position ->
            
            itemView.findViewById<TextView>(R.id.tvWorkTitle).setText(
                itemData.optJSONObject("Recruitment").optString("content").replace("\n", " ").replace("\r", " ")
            )
    
            itemView.findViewById<TextView>(R.id.tvPrice).setText(itemData.optString("pay_value"))
            itemView.findViewById<TextView>(R.id.tvWorkCreateTime).setText(itemData.optString("create_time"))
            // issuer_state picks what the button does. With 0 it shows the label for posting a
            // comment and opens CommentPostActivity with issuer_id as uid and the row id. Any
            // other value shows the label for viewing the comment and opens CommentResultActivity
            // with pid. Example: issuer_state 1 opens the result screen.
            val state = itemData.optInt("issuer_state");
            itemView.findViewById<TextView>(R.id.btnWorkListAccepted).text = if (state == 0) "去评价" else "查看评价"
            itemView.findViewById<TextView>(R.id.btnWorkListAccepted).setOnClickListener {
                if (state == 0) {
                    val intent = Intent(context, CommentPostActivity::class.java)
                    intent.putExtra("uid", itemData.optInt("issuer_id"))
                    intent.putExtra("id", itemData.optInt("id"))
                    intent.putExtra("isJiaFang", false)
                    startActivity(intent)
                } else {
                    val intent = Intent(context, CommentResultActivity::class.java)
                    intent.putExtra("isJiaFang", false)
                    intent.putExtra("pid", itemData.optInt("pid"))
                    startActivity(intent)
                }
            }
    
            // Tapping the row opens WorkDetailActivity. It passes pid as a string, while
            // CommentResultActivity receives pid as an int.
            itemView.setOnClickListener {
                val intent = Intent(context, WorkDetailActivity::class.java)
                intent.putExtra("id", itemData.optString("pid"))
                startActivity(intent)
            }
    
            val llWorkTags = itemView.findViewById<LinearLayout>(R.id.llWorkTags)
            // A missing work_tags array becomes an empty one, so the loop below adds no chips.
            var workTags = itemData.optJSONArray("work_tags")
            if(workTags == null){
                workTags = JSONArray()
            }
            // Clears the chips left by the row this view showed before; without this, a recycled
            // row would pile up tags.
            llWorkTags.removeAllViews()
            for (i in 0 until workTags.length()) {
                val btn = TextView(context)
                val mLayoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                // The margins and padding are raw pixel values, not dp.
                mLayoutParams.setMargins(
                    0,
                    0,
                    20,
                    0
                )
                btn.layoutParams = mLayoutParams
                btn.setBackground(context?.getDrawable(R.drawable.work_tags))
                btn.setPadding(20, 0, 20, 0)
                btn.text = workTags?.get(i).toString()
                btn.textSize = 11f
                llWorkTags?.addView(btn)
        
            }
            
        }
        mRecyclerJSONAdapter = builder.create()
        mRecyclerView.adapter = mRecyclerJSONAdapter
        loadData()
        
    }

    private fun loadData() {
        // Shown before the request, so the old content is covered until the reply picks error,
        // empty or success.
        multiStateContainer.show<LoadingState>(true)
        val params = mutableMapOf<String, Any?>()
        params.put("type", 2)
        MainHttp.selfBorderList(params, object : HttpCallback() {
            override fun onResponse(code: Int, message: String, data: String) {
                // A negative code means failure. Otherwise data is parsed as a bare JSON array,
                // not as an object with a data field. An empty array shows the empty page and
                // leaves the adapter's earlier rows behind it.
                if (code < 0) {
                    multiStateContainer.show<ErrorState>(true)
                } else {
                    val array = JSONArray(data)
                    if (array.length() == 0) {
                        multiStateContainer.show<EmptyState>(true)
                    } else {
                        // A reload replaces the rows the adapter holds.
                        mRecyclerJSONAdapter.resetData(array)
                        multiStateContainer.show<SuccessState>(true)
                    }
                }
            }
        })
    }
    
    /**
     * Every CommentEvent triggers a full reload. ThreadMode.MAIN keeps the adapter and
     * state-container updates on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeSetWorkPayEvent(event: CommentEvent) {
        loadData()
    }
}
