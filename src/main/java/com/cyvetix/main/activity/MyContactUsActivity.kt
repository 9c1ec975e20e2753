/*
 * Shows a contact page whose seven text views are filled from a settings list fetched through
 * MainHttp. The phone number can be dialled and every other value copied. onCreate binds every
 * view and wires each call or copy button to read its paired text view when tapped, then calls
 * initData to start the request. The callback parses the response as a JSON array and writes the
 * "value" of entries at fixed indexes into the views, skipping any index past the array's end. A
 * tap before the response arrives acts on whatever text the layout shows at that moment.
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

class MyContactUsActivity : BaseActivity(), View.OnClickListener {

    lateinit var tvServicePhone: TextView
    lateinit var tvServiceWeChat: TextView
    lateinit var tvOfficialAccount1: TextView
    lateinit var tvOfficialAccount2: TextView
    lateinit var tvTiktok1: TextView
    lateinit var tvTiktok2: TextView
    lateinit var tvTiktok3: TextView
    lateinit var tvServicePhoneCall: TextView
    lateinit var tvServiceWeChatCopy: TextView
    lateinit var tvOfficialAccount1Copy: TextView
    lateinit var tvOfficialAccount2Copy: TextView
    lateinit var tvTiktok1Copy: TextView
    lateinit var tvTiktok2Copy: TextView
    lateinit var tvTiktok3Copy: TextView

    /**
     * Assigned only inside the response callback, so reading it before a successful response
     * throws UninitializedPropertyAccessException.
     */
    lateinit var jsonArray: JSONArray

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_contact_us)
        findViewById<TextView>(R.id.tvTopTitle).text = "联系我们"
        tvServicePhone = findViewById(R.id.tvServicePhone)
        tvServiceWeChat = findViewById(R.id.tvServiceWeChat)
        tvOfficialAccount1 = findViewById(R.id.tvOfficialAccount1)
        tvOfficialAccount2 = findViewById(R.id.tvOfficialAccount2)
        tvTiktok1 = findViewById(R.id.tvTiktok1)
        tvTiktok2 = findViewById(R.id.tvTiktok2)
        tvTiktok3 = findViewById(R.id.tvTiktok3)
        tvServicePhoneCall = findViewById(R.id.tvServicePhoneCall)
        // The lambda reads tvServicePhone when clicked, not when bound, so it picks up the number
        // written later by initData.
        tvServicePhoneCall.setOnClickListener {
            makeCall(tvServicePhone.text.toString())
        }
        tvServiceWeChatCopy = findViewById(R.id.tvServiceWeChatCopy)
        tvServiceWeChatCopy.setOnClickListener {
            copyContent(tvServiceWeChat.text.toString())
        }
        tvOfficialAccount1Copy = findViewById(R.id.tvOfficialAccount1Copy)
        tvOfficialAccount1Copy.setOnClickListener {
            copyContent(tvOfficialAccount1.text.toString())
        }
        tvOfficialAccount2Copy = findViewById(R.id.tvOfficialAccount2Copy)
        tvOfficialAccount2Copy.setOnClickListener {
            copyContent(tvOfficialAccount2.text.toString())
        }
        tvTiktok1Copy = findViewById(R.id.tvTiktok1Copy)
        tvTiktok1Copy.setOnClickListener {
            copyContent(tvTiktok1.text.toString())
        }
        tvTiktok2Copy = findViewById(R.id.tvTiktok2Copy)
        tvTiktok2Copy.setOnClickListener {
            copyContent(tvTiktok2.text.toString())
        }
        tvTiktok3Copy = findViewById(R.id.tvTiktok3Copy)
        tvTiktok3Copy.setOnClickListener {
            copyContent(tvTiktok3.text.toString())
        }
        // Must run after every view is assigned, since the callback writes into these lateinit
        // views.
        initData()
    }

    fun initData() {
        // An empty parameter map is passed to settingList.
        val params:MutableMap<String,Any> = mutableMapOf()
        val http = MainHttp
        http.settingList(params,object : HttpCallback() {
            // A failed request (a code below 0) fills no field.
            override fun onResponse(code: Int, message: String?, data: String?) {
                if (code < 0) return
                // Settings entries 2..8 hold the contact values shown on this page
                jsonArray = JSONArray(data)
                // Each length check guards its index, because getJSONObject throws JSONException
                // past the end. For example, with 5 entries only indexes 2 to 4 are filled, and
                // the views for indexes 5 to 8 keep their layout text.
                if (jsonArray.length() > 2) {
                    // optString gives an empty string when the entry has no "value" key, which
                    // clears the view.
                    tvServicePhone.text = jsonArray.getJSONObject(2).optString("value")
                }
                if (jsonArray.length() > 3) {
                    tvServiceWeChat.text = jsonArray.getJSONObject(3).optString("value")
                }
                if (jsonArray.length() > 4) {
                    tvOfficialAccount1.text = jsonArray.getJSONObject(4).optString("value")
                }
                if (jsonArray.length() > 5) {
                    tvOfficialAccount2.text = jsonArray.getJSONObject(5).optString("value")
                }
                if (jsonArray.length() > 6) {
                    tvTiktok1.text = jsonArray.getJSONObject(6).optString("value")
                }
                if (jsonArray.length() > 7) {
                    tvTiktok2.text = jsonArray.getJSONObject(7).optString("value")
                }
                if (jsonArray.length() > 8) {
                    tvTiktok3.text = jsonArray.getJSONObject(8).optString("value")
                }
            }
        })
    }

    private fun makeCall(phone: String) {
        println(tvServicePhone.text)
        // ACTION_DIAL only opens the dialer with the number filled in and places no call. The raw
        // text is appended after "tel:" unchanged.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
        startActivity(intent)
    }

    private fun copyContent(content: String) {
        println(content)
        // Copies whatever the view holds, even empty text, and always shows the toast afterwards.
        ClipboardUtils.copyText(content)
        ToastUtils.toast("复制成功")
    }

    override fun onClick(p0: View?) {
        TODO("Not yet implemented")
    }
}
