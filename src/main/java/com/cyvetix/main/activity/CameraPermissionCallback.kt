/*
 * Reacts to a camera permission request: a full grant opens the camera through Photo with the
 * stored request code, a partial grant only shows a toast, and a permanent denial opens the system
 * permission settings.
 */
package com.cyvetix.main.activity

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.cyvetix.common.Photo
import com.cyvetix.common.Toast

import kotlin.jvm.internal.Ref

/**
 * CameraPermissionCallback：相机权限申请回调
 *
 * @param activityRef Activity 引用容器
 * @param requestCode 请求码
 * @param activity 原始 Activity 引用（用于权限引导）
 */
class CameraPermissionCallback(
    private val activityRef: Ref.ObjectRef<WorkAddActivity>,
    private val requestCode: Int,
    private val activity: WorkAddActivity
) : OnPermissionCallback {
    /**
     * 权限授予回调
     * - 全部授予：启动相机拍照
     * - 部分授予：提示部分权限未授予
     */
    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        if (all) {
            // Photo is built from the activity held in activityRef, not from the activity field.
            Photo(activityRef.element).camera(activityRef.element, requestCode)
        }else{
            Toast("获取部分权限成功，但部分权限未正常授予")
        }
    }

    /**
     * 权限拒绝回调
     * - 永久拒绝：启动系统应用权限设置页面引导用户开启
     */
    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        // A denial that is not permanent is ignored, with no message shown.
        if (never) { // 如果是被永久拒绝就跳转到应用权限系统设置页面
            XXPermissions.startPermissionActivity(activity.mContext, permissions)
        }
    }
}
