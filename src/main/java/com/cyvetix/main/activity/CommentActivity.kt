/*
 * Shows a refreshable list of entries for the id passed in the intent, with a button on each row
 * that opens the comment screen when that row is not yet rated. onCreate reads the id, registers
 * with EventBus and calls initData. initData binds the multi-state container to the refresh
 * layout, builds the row adapter and starts the first loadData. loadData fetches the list with the
 * id as pid and switches between error, empty and success states. Any CommentEvent posted on the
 * bus runs the same reload.
 */
package com.cyvetix.main.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cyvetix.common.Img
import com.cyvetix.common.RecyclerJSONAdapter
import com.cyvetix.main.BaseActivity
import com.cyvetix.main.MainHttp
import com.cyvetix.main.R
import com.cyvetix.main.event.CommentEvent
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.bindMultiState
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.SuccessState

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray

class CommentActivity : BaseActivity() {
    /**
     * Value of the id extra, 0 when the extra is absent; sent to the server as pid.
     */
    private var id : Int? = null

    private lateinit var mRecyclerJSONAdapter : RecyclerJSONAdapter
    private lateinit var multiStateContainer : MultiStateContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comment)

        id = intent.getIntExtra("id", 0)

        // Registered here and unregistered in onDestroy, so CommentEvent reloads reach only a live
        // screen.
        EventBus.getDefault().register(this)

        findViewById<ImageView>(R.id.ivTopBack).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvTopTitle).text = "评价"

        initData()
    }

    fun initData() {
        // Must be set before loadData runs, because its callback shows states on this container.
        multiStateContainer = findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).bindMultiState()

        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setRefreshHeader(ClassicsHeader(this))
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setRefreshFooter(ClassicsFooter(this))
        // Pull-to-refresh reloads the whole list; there is no paging, and loadData's callback ends
        // both the refresh and load-more animations.
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener {
            loadData()
        }

        val builder = RecyclerJSONAdapter.Builder()
        builder.setLayoutId(R.layout.item_comment_worker)
        // Binds each JSON row; the person's logo, name, time and payout method come from the
        // nested jieDanUserResume object and are set only when that object is present.
        builder.addBindView { itemView, item, _ ->
            item.optJSONObject("jieDanUserResume")?.let {
                val mLogo = Img(this).url(it.optString("logo"))
                mLogo.into(itemView.findViewById(R.id.ic_header))

                val nickname = it.optString("nickname")
                var name = it.optString("name")
                // Shows name when it is non-empty, otherwise falls back to nickname.
                itemView.findViewById<TextView>(R.id.tv_name).text = if(name.isNullOrEmpty()) nickname else name

                itemView.findViewById<TextView>(R.id.tv_got_time).text = it.optString("create_time")
                // pay_type 0, or a missing pay_type since optInt defaults to 0, shows the WeChat
                // payout label; any other number shows the Alipay label.
                itemView.findViewById<TextView>(R.id.tv_got_method).text = if(it.optInt("pay_type")==0) "微信零钱收款" else "支付宝收款"

            }

            itemView.findViewById<Button>(R.id.btn_comment).apply {
                setOnClickListener {
                    // Opens CommentPostActivity with the row's user_id as uid and its id as id,
                    // flagged with isJiaFang set to true.
                    Intent(this@CommentActivity, CommentPostActivity::class.java).apply {
                        putExtra("uid", item.optInt("user_id"))
                        putExtra("id", item.optInt("id"))
                        putExtra("isJiaFang", true)
                    }.also {
                        startActivity(it)
                    }
                }
                // A user_state of 0 means not yet rated, so the button reads 去评价 and is enabled;
                // any other value shows 已评价 and disables it.
                text = if(item.optInt("user_state")==0) "去评价" else "已评价"
                isEnabled = if(item.optInt("user_state")==0) true else false
            }
        }

        mRecyclerJSONAdapter = builder.create()
        findViewById<RecyclerView>(R.id.clv_content).apply {
            adapter = mRecyclerJSONAdapter
        }

        loadData()
    }

    private fun loadData() {
        // The callback receives a result code, an unused value and the response text.
        MainHttp.getCommentWorkerList(mutableMapOf("pid" to id)) { code, _, resp ->
            findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).let {
                // Both animations are stopped on every response, so the refresh header never stays
                // spinning.
                it.finishRefresh()
                it.finishLoadMore()
            }

            when {
                // A negative code is treated as a failure and shows the error state.
                code < 0 -> multiStateContainer.show(ErrorState::class.java, true) {}
                else -> {
                    // resp must hold JSON array text; the JSONArray constructor throws on anything
                    // else.
                    val array = JSONArray(resp)
                    if (array.length() == 0) {
                        // On an empty list the adapter's data is left unchanged and only the empty
                        // state is shown.
                        multiStateContainer.show(EmptyState::class.java, true) { }
                    } else {
                        // Rows are loaded into the adapter before switching to the success state.
                        mRecyclerJSONAdapter.resetData(array)
                        multiStateContainer.show(SuccessState::class.java, true) {  }
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread for each posted CommentEvent and refetches the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeSetWorkPayEvent(event: CommentEvent) {
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
