/*
 * Receives WeChat's payment results and reposts them on EventBus. Like the sign-in entry it shows
 * nothing: the intent goes to the WeChat API under the pay app id, onResp posts the event, and the
 * activity finishes. Screens waiting for payment read the outcome from the event's errCode.
 */
package com.cyvetix.hlhy.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.cyvetix.common.CommonAppConfig
import com.cyvetix.main.event.WeixinEvent
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * WeChat delivers payment results here; they go out as WeixinEvent "weixin.workAddPay" with the
 * result's errCode (0 paid).
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXAPIFactory.createWXAPI(this, CommonAppConfig.WXPayAppID).handleIntent(intent, this)
        // Finishes at once; the activity only relays the result.
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent in step with the intent just handled.
        setIntent(intent)
        WXAPIFactory.createWXAPI(this, CommonAppConfig.WXPayAppID).handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        // Only payment responses are relayed; other kinds are ignored.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Sent for every outcome, so a cancel or error also reaches the listener with its
            // non-zero code.
            EventBus.getDefault().post(WeixinEvent("weixin.workAddPay", JSONObject().put("errCode", resp.errCode).toString()))
        }
    }
}
