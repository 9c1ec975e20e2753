/*
 * Receives WeChat's callbacks for the app's sign-in requests and reposts a successful result on
 * EventBus. The activity has no screen: it passes the intent to the WeChat API, which calls
 * onResp, and finishes. Screens that requested sign-in learn of the code only through the
 * WeixinEvent.
 */
package com.cyvetix.hlhy.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.cyvetix.common.CommonAppConfig
import com.cyvetix.main.activity.SetPaymentActivity
import com.cyvetix.main.event.WeixinEvent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * WeChat delivers sign-in results here; an authorised code goes out as a WeixinEvent: type
 * "weixin.setPayment" when the payee screen asked (the request's state names the screen), else "login".
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the sign-in app id; payment results arrive at WXPayEntryActivity with the pay id.
        WXAPIFactory.createWXAPI(this, CommonAppConfig.WXAppID).handleIntent(intent, this)
        // Finishes at once; the activity exists only to receive the intent.
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent in step with the intent just handled.
        setIntent(intent)
        WXAPIFactory.createWXAPI(this, CommonAppConfig.WXAppID).handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        // Cancelled, denied or failed sign-ins and other response types post nothing.
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // Any other state, including null, is taken as a login.
            val type = if (resp.state == SetPaymentActivity::class.java.name) "weixin.setPayment" else "login"
            // The payload is a JSON object holding only the code, e.g. {"code":"..."}.
            EventBus.getDefault().post(WeixinEvent(type, JSONObject().put("code", resp.code).toString()))
        }
    }
}
