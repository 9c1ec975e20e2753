/*
 * Shows a pull-to-refresh list of work orders fetched with btype 2. For each order it offers a
 * comment action and, when a bond balance remains, a refund. onCreate registers the fragment with
 * EventBus, and onDestroy unregisters it. onCreateView inflates the layout and calls initData,
 * which builds the refresh layout, the state container and the row adapter, then calls loadData.
 * loadData moves the container through loading, then error, empty or success, and replaces the
 * adapter rows on success. A successful refund, a CommentEvent or a RecruitmentFinish event each
 * run loadData again.
 */
package com.cyvetix.main.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvetix.common.HttpCallback
import com.cyvetix.common.RecyclerJSONAdapter
import com.cyvetix.common.Toast
import com.cyvetix.main.BaseFragment
import com.cyvetix.main.MainHttp
import com.cyvetix.main.R
import com.cyvetix.main.activity.CommentActivity
import com.cyvetix.main.activity.CommentResultActivity
import com.cyvetix.main.event.CommentEvent
import com.cyvetix.main.event.RecruitmentFinish
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.OnNotifyListener
import com.zy.multistatepage.bindMultiState
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.LoadingState
import com.zy.multistatepage.state.SuccessState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

class MyWhoGetWorkFragment3 : BaseFragment() {
    lateinit var mRecyclerView: RecyclerView
    lateinit var mSmartRefreshLayout: SmartRefreshLayout
    lateinit var mRecyclerJSONAdapter: RecyclerJSONAdapter
    private lateinit var multiStateContainer: MultiStateContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // Registering here rather than in onCreateView ties the subscription to the fragment's
        // lifetime, paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_my_who_get_work3, container, false)
        initData(rootView)
        return rootView
    }

    fun initData(rootView: View) {

        mSmartRefreshLayout = rootView.findViewById(R.id.smartRefreshLayout)
        // The container wraps the refresh layout so its states take the place of the list. It must
        // exist before loadData, whose first step shows LoadingState on it.
        multiStateContainer = mSmartRefreshLayout.bindMultiState()
        mSmartRefreshLayout.setRefreshHeader(ClassicsHeader(context))
        mSmartRefreshLayout.setRefreshFooter(ClassicsFooter(context))
        // A pull-down reloads the whole list, because loadData always sends the same params and
        // does no paging.
        mSmartRefreshLayout.setOnRefreshListener { loadData() }


        mRecyclerView = rootView.findViewById(R.id.recyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val builder: RecyclerJSONAdapter.Builder = RecyclerJSONAdapter.Builder()
        builder.setLayoutId(R.layout.item_my_work)
        // Runs once for every bound row and receives that row's JSON object, so every view it
        // touches must be set for both branches to clear leftovers in recycled views.
        builder.addBindView { itemView: View, itemData: JSONObject, position: Int ->

            var content = itemData.optString("content")
            // Line breaks are flattened before truncation. A 60-character text becomes its first
            // 50 characters plus "...", while text of 50 characters or fewer is kept whole.
            content = content.replace("\n", " ")
            content = content.replace("\r", " ")
            if(content.length > 50) {
                content = content.substring(0, 50) + "..."
            }
            itemView.findViewById<TextView>(R.id.tvWorkTitle).text = content


            itemView.findViewById<TextView>(R.id.tvPrice).text = itemData.optString("salaryStr")
            itemView.findViewById<TextView>(R.id.tvWorkCreateTime).text = itemData.optString("create_time")

            // Only the first orderTaking entry decides the button. A user_state of 0 labels it for
            // commenting, and any other value labels it for viewing the comment.
            val orderTaking = itemData.optJSONArray("orderTaking").getJSONObject(0)
            val orderTakingUserState = orderTaking.optInt("user_state")
            itemView.findViewById<Button>(R.id.btnMyWhoGetWork).text = if(orderTakingUserState == 0) "去评价" else "查看评价"

            // The listener captures this row's state and id at bind time. Rebinding replaces it,
            // so a recycled view always acts on its current row.
            itemView.findViewById<Button>(R.id.btnMyWhoGetWork).setOnClickListener {
                if(orderTakingUserState == 0) {
                    val intent = Intent(context, CommentActivity::class.java)
                    intent.putExtra("id", itemData.optInt("id"))
                    startActivity(intent)
                } else {
                    val intent = Intent(context, CommentResultActivity::class.java)
                    // The result screen receives the row id as "pid", while the comment screen
                    // above receives it as "id".
                    intent.putExtra("isJiaFang", true);
                    intent.putExtra("pid", itemData.optInt("id"))
                    startActivity(intent)
                }


            }

            // 退款
            val btnRefund = itemView.findViewById<Button>(R.id.btnRefund)
            // A missing bondOrder array or an empty one both give null, which hides the button.
            // optDouble returns NaN for a missing balance, and NaN > 0 is false, so that case is
            // hidden too.
            val bondOrder = itemData.optJSONArray("bondOrder")?.optJSONObject(0)
            if(bondOrder != null && bondOrder.optDouble("balance") > 0) {
                btnRefund.visibility = View.VISIBLE
                btnRefund.setOnClickListener {
                    balanceRefund(bondOrder.optInt("id"))
                }
            } else {
                // Hiding the button explicitly matters because a recycled view may still show it
                // from an earlier row.
                btnRefund.visibility = View.GONE
            }


            // 设置标签
            val llWorkTags = itemView.findViewById<LinearLayout>(R.id.llWorkTags)
            var workTags = itemData.optJSONArray("work_tags");
            if(workTags == null) {
                workTags = JSONArray();
            }
            // Tags from the row this view showed before are cleared before the current ones are
            // added.
            llWorkTags.removeAllViews()
            for(j in 0 until workTags.length()) {
                val tvWorkTag = TextView(context)
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT  // 宽和高
                )
                // setMargins and setPadding take raw pixels, so the spacing does not scale with
                // screen density.
                layoutParams.setMargins(0, 0, 20, 0)  // 4个参数按顺序分别是左上右下
                tvWorkTag.layoutParams = layoutParams
                tvWorkTag.background = context?.getDrawable(R.drawable.work_tags)
                tvWorkTag.setPadding(20, 0, 20, 0)
                // Each array element is shown through toString, so numbers or nested JSON appear
                // as their text form.
                tvWorkTag.setText(workTags.get(j).toString())
                tvWorkTag.textSize = 11f
                llWorkTags?.addView(tvWorkTag);
            }
        }
        mRecyclerJSONAdapter = builder.create()
        mRecyclerView.adapter = mRecyclerJSONAdapter

        loadData()
    }


    private fun loadData() {

        // Every call shows the loading state, including calls from pull-to-refresh and from
        // events.
        multiStateContainer.show(LoadingState::class.java, true, OnNotifyListener {
        })

        val params: MutableMap<String, Any> = mutableMapOf(
            "btype" to 2
        )
        MainHttp.whoBorderList(
            params,
            object : HttpCallback() {
                override fun onResponse(code: Int, message: String, data: String?) {
                    // Both indicators are stopped before the result is checked, so they stop on
                    // failure as well.
                    mSmartRefreshLayout.finishRefresh()
                    mSmartRefreshLayout.finishLoadMore()
                    // On a negative code the adapter is not touched, and the error state covers
                    // whatever rows it held.
                    if (code < 0) {
                        multiStateContainer.show(ErrorState::class.java, true, OnNotifyListener {
                        })
                        return
                    }
                    val jsonArray = JSONArray(data)
                    // An empty array shows EmptyState without calling resetData, so the earlier
                    // rows stay in the adapter behind that state.
                    if (jsonArray.length() == 0) {
                        multiStateContainer.show(EmptyState::class.java, true, OnNotifyListener {
                        })
                    } else {
                        mRecyclerJSONAdapter.resetData(jsonArray)
                        multiStateContainer.show(SuccessState::class.java, true, OnNotifyListener {
                        })
                    }

                }
            }
        )
    }


    /**
     * Sends the bond order id as "bid". On success the whole list is reloaded, so the row's refund
     * button follows the balance the server returns.
     */
    private fun balanceRefund(bid: Int) {  // 保证金退款
        val params = JSONObject()
        params.put("bid", bid)
        MainHttp.balanceRefund(
            params
        ) { code, message, data ->
            if(code >= 0) {
                Toast("退款成功")
                loadData()
            } else {
                Toast("退款失败")
            }
        }

    }






    /**
     * EventBus picks a handler by parameter type, so these two same-named methods receive
     * different events. MAIN delivery lets loadData touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeSetWorkPayEvent(event: CommentEvent) {
        loadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeSetWorkPayEvent(event: RecruitmentFinish) {
        loadData()
    }

    /**
     * Unregistering here ends the subscription made in onCreate, so no events are delivered after
     * the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
