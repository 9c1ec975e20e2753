/*
 * Shows a toast via xutil ToastUtils, from show(String) or by constructing Toast with any value's
 * toString().
 */
package com.cyvetix.common

import com.xuexiang.xutil.tip.ToastUtils

@Suppress("FunctionName")
class Toast() {

    companion object {
        fun show(msg: String) {
            ToastUtils.toast(msg)
        }
    }

    constructor(message: Any) : this() {
        ToastUtils.toast(message.toString())
    }

}
