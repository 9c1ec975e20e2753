/*
 * Permission callback that shows a fixed toast once permissions are granted and ignores any
 * denial.
 */
package com.cyvetix.main.activity

import com.hjq.permissions.OnPermissionCallback
import com.cyvetix.common.Toast

/**
 * 回调方法
 **/
class GetLocationPermissionCallback : OnPermissionCallback {

    override fun onGranted(permissions: List<String>, all: Boolean) {
        Toast("获取录部分成功")
    }

    override fun onDenied(permissions: List<String>, never: Boolean) {
    }

}
