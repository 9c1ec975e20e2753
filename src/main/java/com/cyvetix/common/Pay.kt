/*
 * Turns the order fields the backend returned into a WeChat PayReq and hands it to the WeChat app.
 * Only the "weixin" type is handled; create returns whether the request went out, not whether the
 * payment succeeded.
 */
package com.cyvetix.common

import android.content.Context
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONObject

/**
 * Starts an app payment with the order the backend prepared; WeChat reports the outcome to
 * wxapi.WXPayEntryActivity.
 */
class Pay(private val context: Context) {
    fun create(type: String, data: JSONObject): Boolean {
        // Any other type sends nothing and gives false.
        if (type != "weixin") return false
        val api = WXAPIFactory.createWXAPI(context, CommonAppConfig.WXPayAppID)
        val req = PayReq()
        // Missing fields fall back: appid to the configured pay app id, package to "Sign=WXPay",
        // the others to "".
        req.appId = data.optString("appid", CommonAppConfig.WXPayAppID)
        req.partnerId = data.optString("partnerid")
        req.prepayId = data.optString("prepayid")
        req.packageValue = data.optString("package", "Sign=WXPay")
        req.nonceStr = data.optString("noncestr")
        req.timeStamp = data.optString("timestamp")
        req.sign = data.optString("sign")
        // True only means WeChat accepted the request.
        return api.sendReq(req)
    }
}
