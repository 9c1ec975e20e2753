/*
 * Holds shared constants: the package names that Common checks, and a placeholder drawable
 * resource id.
 */
package com.cyvetix.common

/**
 * 常量
 */
class Const {
    companion object {
        var PackageNameWeixin = "com.tencent.mm"

        var PackageNameQQ = "com.tencent.mobileqq"

        var PackageNameAlipay = "com.eg.android.AlipayGphone"

        val ImageViewPlaceholder = R.drawable.image_view

    }
}
