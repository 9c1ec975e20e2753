/*
 * Zero-argument action that shows a different fixed toast through xutil ToastUtils.
 */
package com.cyvetix.main.activity

import com.xuexiang.xutil.tip.ToastUtils

/**
 * 回调方法
 **/
object MaterialDialogSecondAction : (()->Unit) {

    override fun invoke() {
        ToastUtils.toast("你果然不是ge人")
    }

}
