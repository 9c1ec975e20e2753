/*
 * Zero-argument action that opens MainActivity in a new task, using the given TestActivity's
 * context.
 */
package com.cyvetix.main.activity

import android.content.Intent
import com.xuexiang.xutil.app.ActivityUtils

/**
 * 返回首页
 **/
class SubscribeWeixinLoginAction(private val activity: TestActivity) : (()->Unit) {

    override fun invoke() {
        val intent = Intent(activity.mContext, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        ActivityUtils.startActivity(intent)
    }

}
