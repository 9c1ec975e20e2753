/*
 * Sends requests to the WeChat app through its open SDK: login asks for user-info authorization,
 * and toMinApp opens a mini program. Each call builds a fresh API object with the configured app
 * ID, and the reply is handled outside this class.
 */
package com.cyvetix.common

import android.content.Context
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONObject

class OAuth {
    lateinit var mContext: Context

    constructor(context: Context) {
        mContext = context
    }

    fun login(payType: String, data: JSONObject) {
        val api = WXAPIFactory.createWXAPI(mContext, CommonAppConfig.WXAppID)
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // The state (the asking screen) comes back with the result, so WXEntryActivity can tell
        // login from payee binding.
        req.state = mContext.javaClass.name
        api.sendReq(req)
    }

    fun toMinApp(path: String? = null, type: String = "weixin", originID: String? = null) {
        val api = WXAPIFactory.createWXAPI(mContext, CommonAppConfig.WXAppID)
        val req = WXLaunchMiniProgram.Req()
        // An explicit originID takes priority over the configured mini program original id.
        req.userName = originID ?: CommonAppConfig.WXMinAppOriginID// 填小程序原始id
        if (!path.isNullOrEmpty()) {
            // A null or empty path leaves req.path unset.
            req.path = path
        }
        req.miniprogramType = 0//正式版:0，测试版:1，体验版:2
        api.sendReq(req)
    }


}
