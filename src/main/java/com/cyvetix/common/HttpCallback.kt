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
            // JSON text of the "data" value, taken from the parsed envelope. For example,
            // {"code":0,"message":"ok","data":{"a":1}} gives {"a":1}. A missing "data" gives null.
            // org.json writes "/" as "\/"; that is turned back into "/", as the server sends it.
            val value = res2.opt("data")
            val data = (if (value is String) JSONObject.quote(value) else "$value").replace("\\/", "/")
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
