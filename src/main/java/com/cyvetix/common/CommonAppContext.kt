package com.cyvetix.common

import android.app.Application
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.xuexiang.xutil.XUtil

/**
 * Application base: hands the utilities their context and registers the app with WeChat.
 */
open class CommonAppContext : Application() {
    override fun onCreate() {
        super.onCreate()
        XUtil.init(this)
        WXAPIFactory.createWXAPI(this, CommonAppConfig.WXAppID, true).registerApp(CommonAppConfig.WXAppID)
    }
}
