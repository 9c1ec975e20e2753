/*
 * Lets the user link a WeChat account as the payout account; the other option only shows a "not
 * yet open" tip. The activity registers with the default EventBus in onCreate and unregisters in
 * onDestroy, so the bus never holds a destroyed screen. Tapping the WeChat row starts an OAuth
 * login. The subscriber then takes a WeixinEvent of type weixin.setPayment, sends its code to the
 * server, and on success returns RESULT_OK to the caller.
 */
package com.cyvetix.main.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import com.cyvetix.common.OAuth
import com.cyvetix.main.BaseActivity
import com.cyvetix.main.MainHttp
import com.cyvetix.main.R
import com.cyvetix.main.event.WeixinEvent
import com.kongzue.dialogx.dialogs.PopTip
import com.zy.multistatepage.MultiStateContainer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class SetPaymentActivity : BaseActivity() {
    private lateinit var multiStateContainer: MultiStateContainer;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_payment)
        EventBus.getDefault().register(this@SetPaymentActivity);

        val tvTopTitle = findViewById<TextView>(R.id.tvTopTitle)
        tvTopTitle.text = "收款账户设置"

        val llSetPayWx = findViewById<LinearLayout>(R.id.llSetPayWx)
        llSetPayWx.setOnClickListener {
            weixinLogin()
        }

        val llSetPayZfb = findViewById<LinearLayout>(R.id.llSetPayZfb)
        llSetPayZfb.setOnClickListener {
            PopTip.show("暂未开放，敬请期待！")
        }

    }

    private fun weixinLogin() {
        // 微信登录
        OAuth(this).login("weixin", JSONObject())
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Runs on the main thread, so setResult and finish are called on the UI thread. Events of any
     * other type are parsed but otherwise ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeSetPaymentEvent(event: WeixinEvent) {
        val type = event.type;
        val data = event.data;
        val jsonObject = JSONObject(data);
        if (type == "weixin.setPayment") {
            MainHttp.wxSetPayment(
                mutableListOf(
                    Pair("code", jsonObject.optString("code")),
                )
            ) { code, msg, data ->
                if (code > 0) {
                    // Only a positive server code counts as success; zero or a negative code
                    // leaves the screen open with no message. The empty intent carries no data, so
                    // callers learn only that binding succeeded.
                    val intent = Intent()
                    this.setResult(
                        Activity.RESULT_OK,
                        intent
                    )
                    finish()
                }
            }
        }
    }
}
