/*
 * Opens the ImageSelector picker in single-choice mode, with the camera and preview enabled. The
 * result returns to the given activity under requestCode.
 */
package com.cyvetix.common

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.donkingliang.imageselector.utils.ImageSelector

class Photo(context: Context) {

    private var mContext: Context = context
    private var mActivity: Activity? = null
    private var mFragment: Fragment? = null

    companion object {
        /**
         * A fixed code that callers can pass as requestCode and then match when the result comes
         * back.
         */
        const val CAMERA_REQUEST_CODE = 1298
    }



    fun camera(activity: Activity, requestCode: Int, maxSelectCount: Int = 0) {
        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setSingle(true) // 设置是否单选
                .setMaxSelectCount(maxSelectCount) // 图片的最大选择数量
                .canPreview(true) // 点击放大，是否可以预览图片。
                .start(activity, requestCode) // 打开相册。
    }
}
