/*
 * Shows an agreement text in a WebView under the title passed in. The id extra goes to bannerInfo,
 * and the HTML in the reply's "content" is loaded, or the error message is shown as a toast.
 */
package com.cyvetix.main.activity

import android.os.Bundle
import android.webkit.WebView
import android.widget.TextView
import com.cyvetix.common.HttpCallback
import com.cyvetix.common.Toast
import com.cyvetix.main.BaseActivity
import com.cyvetix.main.MainHttp
import com.cyvetix.main.R
import org.json.JSONObject

/**
 * 协议文档：extra "id" ("1" 隐私政策, "2" 用户协议) and "title"; the text comes from /bannerInfo/{id}.
 */
class MyDocInfoActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_doc_info)
        findViewById<TextView>(R.id.tvTopTitle).text = intent.getStringExtra("title")
        val webView = findViewById<WebView>(R.id.webView)
        MainHttp.bannerInfo(mapOf("id" to intent.getStringExtra("id")), object : HttpCallback() {
            override fun onResponse(code: Int, message: String?, data: String?) {
                // Codes above 0 count as success.
                if (code > 0) {
                    // Missing data or "content" loads an empty page rather than failing.
                    val content = JSONObject(data ?: "{}").optString("content")
                    // The HTML loads with no base URL, so relative links in it have nothing to
                    // resolve against.
                    webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null)
                } else {
                    // Falls back to a fixed text when the server sends no message.
                    Toast.show(message ?: "加载失败")
                }
            }
        })
    }
}
