package com.cyvetix.common

import android.util.Log
import com.xuexiang.xutil.XUtil
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject

abstract class HttpCallback : Callback, HttpResponse {

    override fun onResponse(call: Call, response: Response) {
        // A null body becomes the text "null", which fails JSON parsing and takes the -3 path.
        val res = "${response.body?.string()}"
        Log.i("appdev/common/HttpCallback/res", res)
        try {
            val res2 = JSONObject(res)
            val code = res2.getInt("code")
            val message = res2.getString("message")
            // Raw text after "data": up to the envelope's closing brace
            var data = res.substring(res.indexOf("\"data\":") + 7)
            // Drops the envelope's final "}". For example,
            // {"code":0,"message":"ok","data":{"a":1}} gives {"a":1}. This needs "data" to be the
            // last key.
            data = data.substring(0, data.length - 1)
            Log.i("appdev/common/HttpCallback/data", "$data")
            // OkHttp calls back off the main thread, so the parsed result is posted to the UI
            // thread.
            XUtil.runOnUiThread {
                onResponse(code, message, data)
            }
        } catch (e: Exception) {
            Log.i("appdev/common/HttpCallback/error", "${e.message}")
            XUtil.runOnUiThread {
                onResponse(-3, e.message, "$res")
            }
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        XUtil.runOnUiThread {
            onResponse(-2, e.message ?: "$e", "$e")
        }
    }
}
