/*
 * Handles an HTTP reply by showing msg as a toast and data in the activity's test text view. For a
 * positive code, it parses data as JSON, saves its id and token to SpUtil as "uid" and "token",
 * then asks about going back.
 */
package com.cyvetix.main.activity

import android.content.Intent
import com.cyvetix.common.DialogUtils
import com.cyvetix.common.HttpCallback
import com.cyvetix.common.SpUtil
import com.cyvetix.common.Toast
import com.xuexiang.xutil.app.ActivityUtils
import org.json.JSONObject

/**
 * 回调
 **/
class OnekeyLoginCallback(private val activity: TestActivity) : HttpCallback() {

    override fun onResponse(code: Int, msg: String?, data: String?) {
        Toast.show("" + msg)
        activity.mTestTextView.text = data
        // Only a successful reply carries the user; a refused one stores nothing.
        if (code <= 0) return
        val dataJSONObject = JSONObject("" + data)
        val uid = dataJSONObject.optString("id");
        val token = dataJSONObject.optString("token");

        //记住uid和token
        SpUtil.getInstance().setString("uid", uid)
        SpUtil.getInstance().setString("token", token)

        // MainActivity opens only if the user confirms this dialog.
        DialogUtils(activity.mContext).confirm("是否需要返回首页？", {
            val intent = Intent(activity.mContext, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            ActivityUtils.startActivity(intent)
        });
    }

}
