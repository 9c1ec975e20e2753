/*
 * Shows complaint contact details loaded from the server. The user can dial the phone number, copy
 * the WeChat ID, or open the online complaint form after a login check. onCreate binds the views
 * and wires the listeners, then initData requests the settings list. The response fills the phone
 * and WeChat views by position. The call and copy buttons read whatever text those views hold when
 * clicked.
 */
package com.cyvetix.main.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.cyvetix.common.HttpCallback
import com.cyvetix.main.BaseActivity
import com.cyvetix.main.MainHttp
import com.cyvetix.main.R
import com.xuexiang.xutil.system.ClipboardUtils
import com.xuexiang.xutil.tip.ToastUtils
import org.json.JSONArray

/**
 * 我的投诉
 */
class MyComplaintActivity : BaseActivity(),View.OnClickListener {



    lateinit var tvComplaintsPhone : TextView
    lateinit var tvComplaintsPhoneCall : TextView
    lateinit var tvComplaintsWeChat : TextView
    lateinit var tvComplaintsWeChatCopy : TextView
    /**
     * Assigned only after a non-negative response arrives, so reading it before then throws.
     */
    lateinit var jsonArray : JSONArray



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_complaint)
        findViewById<TextView>(R.id.tvTopTitle).text = "投诉建议"

        tvComplaintsPhone = findViewById(R.id.tvComplaintsPhone)
        tvComplaintsWeChat = findViewById(R.id.tvComplaintsWeChat)

        tvComplaintsPhoneCall = findViewById(R.id.tvComplaintsPhoneCall)
        tvComplaintsPhoneCall.setOnClickListener {
            makeCall(tvComplaintsPhone.text.toString())
        }

        tvComplaintsWeChatCopy = findViewById(R.id.tvComplaintsWeChatCopy)
        tvComplaintsWeChatCopy.setOnClickListener {
            copyContent(tvComplaintsWeChat.text.toString())
        }
        findViewById<View>(R.id.tvComplaintAdd).setOnClickListener(this)
        initData()
    }

    /**
     * 获取投诉建议信息
     */
    fun initData(){
        val params = mutableMapOf<String, Any?>()
        MainHttp.settingList(params,object : HttpCallback() {
            override fun onResponse(code: Int, message: String, data: String) {
                // A negative code leaves both views showing their layout defaults.
                if (code < 0) return
                jsonArray = JSONArray(data)
                // Entries are read by position: index 0 gives the phone and index 1 the WeChat ID.
                // Each is skipped when the array is too short, so a one-element array sets only
                // the phone.
                if (jsonArray.length()>0){
                    tvComplaintsPhone.text = jsonArray.getJSONObject(0).optString("value")
                }
                if (jsonArray.length()>1){
                    tvComplaintsWeChat.text = jsonArray.getJSONObject(1).optString("value")
                }

            }
        })
    }

    /**
     * 打电话
     */
    private fun makeCall(phone: String) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is required.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
        startActivity(intent)
    }

    /**
     * 复制内容
     */
    private fun copyContent(content: String) {
        println(content)
        // Copies the text as it stands, so an empty view copies an empty string and still shows
        // the success toast.
        ClipboardUtils.copyText(content)
        ToastUtils.toast("复制成功")
    }

    /** 在线投诉 */
    override fun onClick(p0: View?) {
        // The complaint form opens only when loginCheck(true) returns a non-empty value.
        if (loginCheck(true).isNotEmpty()) startActivity(Intent(this, ComplaintActivity::class.java))
    }
}
