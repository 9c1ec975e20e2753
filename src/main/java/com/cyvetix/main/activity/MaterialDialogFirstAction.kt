/*
 * Zero-argument action that shows a fixed toast through xutil ToastUtils.
 */
package com.cyvetix.main.activity

import com.xuexiang.xutil.tip.ToastUtils

/**
 * 回调方法
 **/
object MaterialDialogFirstAction : (()->Unit) {

    override fun invoke() {
        ToastUtils.toast("你竟然是个人")
    }

}
