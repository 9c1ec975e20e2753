/*
 * Zero-argument action that shows an "OK" toast when invoked.
 */
package com.cyvetix.main.activity

import com.cyvetix.common.Toast

/**
 * 回调方法
 **/
object OnCreateOkAction : (()->Unit) {

    override fun invoke() {
        Toast("OK")
    }

}
