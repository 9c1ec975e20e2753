package com.cyvetix.common

import android.app.Application
import com.squareup.picasso.Picasso
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.xuexiang.xutil.XUtil

/**
 * Application base: hands the utilities and Picasso their context and registers the app with WeChat.
 */
open class CommonAppContext : Application() {
    override fun onCreate() {
        super.onCreate()
        XUtil.init(this)
        // Picasso's own start-up provider sits in its library manifest, which is not merged here.
        try {
            Picasso.setSingletonInstance(Picasso.Builder(this).build())
        } catch (e: IllegalStateException) {
            // Already set by an earlier Application object of this process.
        }
        WXAPIFactory.createWXAPI(this, CommonAppConfig.WXAppID, true).registerApp(CommonAppConfig.WXAppID)
    }
}
