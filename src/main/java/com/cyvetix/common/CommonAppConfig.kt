/*
 * Exposes app settings read from the application's manifest meta-data through getMetaData. The
 * properties are read once, when the companion is first used. The two map getters read the
 * meta-data again on every call.
 */
package com.cyvetix.common

import android.content.pm.PackageManager
import com.xuexiang.xutil.app.AppUtils

/**
 * App需要的配置字段
 */
class CommonAppConfig {
    /**
     * Prefixing with "" turns a missing key into the text "null". tencentVoiceAppID prepends "0"
     * so that a missing key parses as 0, and a value such as "1400" becomes "01400", which parses
     * as 1400.
     */
    companion object {
        fun getMetaData(key: String): String? {
            // Returns null when the key is absent or its value is not a String.
            return AppUtils.getPackageManager()
                .getApplicationInfo(AppUtils.getPackageName(), PackageManager.GET_META_DATA).metaData.getString(key)
        }

        /**
         * 包名
         */
        var PACKAGE_NAME: String = AppUtils.getPackageName()

        /**
         * 接口网关
         */
        var APIHost: String = "" + getMetaData("API_HOST")

        /**
         * 微信APPID
         */
        var WXAppID: String = "" + getMetaData("WX_APPID")

        /**
         * 微信支付APPID
         */
        var WXPayAppID: String = "" + getMetaData("WXPAY_APPID")

        /**
         * 微信小程序原始ID
         */
        var WXMinAppOriginID: String = "" + getMetaData("WXMINAPP_ORIGINID")

        /**
         * 开发测试接口
         */
        var APIHostTest: String = "http://api.example/code/callback/"

        /**
         * 腾讯地图APPKEY
         */
        fun getTencentMapAppKey(): String? = getMetaData("TENCENT_MAP_APPKEY")

        /**
         * 腾讯地图SECRET
         */
        fun getTencentMapAppSecret(): String? = getMetaData("TENCENT_MAP_APPSECRET")

        /**
         * 腾讯语音ID
         */
        var tencentVoiceAppID: Int = ("0" + (getMetaData("TENCENT_VOICE_APPID") ?: "")).toInt()

        /**
         * 腾讯语音SECRETID
         */
        var tencentVoiceSecretId: String? = getMetaData("TENCENT_VOICE_SECRETID")

        /**
         * 腾讯语音SECRETKEY
         */
        var tencentVoiceSecretKey: String? = getMetaData("TENCENT_VOICE_SECRETKEY")
    }
}
