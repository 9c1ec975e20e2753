/*
 * Reports whether the apps behind Const.PackageNameWeixin and Const.PackageNameAlipay are
 * installed, using AppUtils.isInstallApp.
 */
package com.cyvetix.common

import com.xuexiang.xutil.app.AppUtils

/**
 * 公共方法类
 */
class Common {

    companion object {
        /**
         * 判断微信是否安装
         */
        fun isInstalledWeixin() = AppUtils.isInstallApp(Const.PackageNameWeixin)

        /**
         * 判断支付宝是否安装
         */
        fun isInstalledAlipay() = AppUtils.isInstallApp(Const.PackageNameAlipay)
    }
}
