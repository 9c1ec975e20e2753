/*
 * Shows a map location picker page in a WebView and returns the chosen point to the calling
 * activity. The page is given a fixed callback address as its backurl. When the page navigates
 * there, the WebViewClient catches the navigation, reads the coordinates from its query string and
 * finishes with RESULT_OK. The result carries them as strings in the "lat" and "lng" extras.
 */
package com.cyvetix.main.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.cyvetix.common.CommonAppConfig
import com.cyvetix.main.BaseActivity
import com.cyvetix.main.R
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

/*选择位置*/
class SelectPoiActivity:BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_poi)
        initView()
    }

    private fun initView() {
        // The backurl value must match the prefix checked in shouldOverrideUrlLoading, or a
        // selection is never caught.
        val url="https://apis.map.qq.com/tools/locpicker?search=1&type=0&backurl=http://callback&key=" +
                CommonAppConfig.getTencentMapAppKey() + "&referer=活灵活用"


        val webSettings=findViewById<WebView>(R.id.webView).getSettings()
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        webSettings.setSupportMultipleWindows(true)
        webSettings.setJavaScriptEnabled(true)
        webSettings.setSavePassword(false)
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
        webSettings.setMinimumFontSize(webSettings.getMinimumFontSize() + 8)
        webSettings.setAllowFileAccess(false)
        webSettings.setTextSize(WebSettings.TextSize.NORMAL)
        findViewById<WebView>(R.id.webView).setVerticalScrollbarOverlay(true)
        findViewById<WebView>(R.id.webView).webViewClient=object :WebViewClient(){
            override fun shouldOverrideUrlLoading(view: WebView, url: String):Boolean {
                if (url.startsWith("http://callback")) {
                    try {
                        // The whole callback URL is percent-decoded with UTF-8 first, then parsed
                        // so its query parameters can be read.
                        val uri = Uri.parse(URLDecoder.decode(url, "UTF-8"))
                        //坐标
                        val latlng= uri.getQueryParameter("latng")
                        // The latng value is split on commas with latitude first; for example
                        // "39.9,116.4" gives lat "39.9" and lng "116.4".
                        val latlngs=latlng!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        var lat=latlngs[0]
                        var lng=latlngs[1]
                        //地址
                        val address=uri.getQueryParameter("addr")

                        val intent=Intent()
                        val bundle=Bundle()
                        bundle.putString("lat",lat)
                        bundle.putString("lng",lng)
                        intent.putExtras(bundle)
                        // setResult must come before finish() so the caller receives the
                        // coordinates.
                        setResult(Activity.RESULT_OK,intent)
                        finish()
                    } catch ( e:UnsupportedEncodingException) {
                        e.printStackTrace()
                    }
                } else {
                    // Other navigations load in this same WebView, and returning true in every
                    // case tells the WebView the app has handled the URL itself.
                    view.loadUrl(url)
                }

                return true
            }

        }

        findViewById<WebView>(R.id.webView).loadUrl(url)


    }

}
