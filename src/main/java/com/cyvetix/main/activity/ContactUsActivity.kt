/*
 * Shows a contact screen whose entries come from a settings request. After the top bar is set up,
 * a successful response is parsed as a JSON array, and the name and value of entries 2 and 4
 * through 8 go into pairs of text views. Entry 2's value feeds a dial button, and each later entry
 * gets a button that copies its value and shows a toast.
 */
package com.cyvetix.main.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.cyvetix.main.BaseActivity
import com.cyvetix.main.MainHttp
import com.cyvetix.main.R
import com.xuexiang.xutil.system.ClipboardUtils
import com.xuexiang.xutil.tip.ToastUtils
import org.json.JSONArray

class ContactUsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_us)

        // initView runs first, so the title and back button work whatever the settings request
        // returns.
        initView()
        initData()
    }

    private fun initData() {
        val params = mutableMapOf<String, Any>()
        // The request carries no fields, and a state of zero or below leaves every text view and
        // button as the layout defines it, with no click handlers attached.
        MainHttp.getSettings(params) { state, status, data ->
            if (state > 0) {
                // Settings entries are read by their fixed position in the returned list
                val jsonArray= JSONArray(data)

                // getJSONObject throws when an index is past the end, so the array must hold at
                // least nine entries; optString gives an empty string when "kname" or "value" is
                // absent.
                findViewById<TextView>(R.id.kf_name).text = jsonArray.getJSONObject(2).optString("kname")
                findViewById<TextView>(R.id.kf_value).text = jsonArray.getJSONObject(2).optString("value")
                // The number is read back from the view just filled, and the intent is built once
                // here; ACTION_DIAL only opens the dialer with the number filled in, without
                // placing the call.
                val phone = findViewById<TextView>(R.id.kf_value).text
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${phone}"))
                findViewById<TextView>(R.id.tv_call_kf).setOnClickListener {
                    startActivity(intent)
                }

                findViewById<TextView>(R.id.public_name1).text = jsonArray.getJSONObject(4).optString("kname")
                findViewById<TextView>(R.id.public_value1).text = jsonArray.getJSONObject(4).optString("value")
                findViewById<TextView>(R.id.tv_copy_pub1).setOnClickListener {
                    // The value is read when the button is tapped, so whatever the view shows at
                    // that moment is copied.
                    ClipboardUtils.copyText(findViewById<TextView>(R.id.public_value1).text)
                    ToastUtils.toast("复制成功")
                }

                findViewById<TextView>(R.id.public_name2).text = jsonArray.getJSONObject(5).optString("kname")
                findViewById<TextView>(R.id.public_value2).text = jsonArray.getJSONObject(5).optString("value")
                findViewById<TextView>(R.id.tv_copy_pub2).setOnClickListener {
                    ClipboardUtils.copyText(findViewById<TextView>(R.id.public_value2).text)
                    ToastUtils.toast("复制成功")
                }

                findViewById<TextView>(R.id.dy_name1).text = jsonArray.getJSONObject(6).optString("kname")
                findViewById<TextView>(R.id.dy_value1).text = jsonArray.getJSONObject(6).optString("value")
                findViewById<TextView>(R.id.tv_copy_dy1).setOnClickListener {
                    ClipboardUtils.copyText(findViewById<TextView>(R.id.dy_value1).text)
                    ToastUtils.toast("复制成功")
                }

                findViewById<TextView>(R.id.dy_name2).text = jsonArray.getJSONObject(7).optString("kname")
                findViewById<TextView>(R.id.dy_value2).text = jsonArray.getJSONObject(7).optString("value")
                findViewById<TextView>(R.id.tv_copy_dy2).setOnClickListener {
                    ClipboardUtils.copyText(findViewById<TextView>(R.id.dy_value2).text)
                    ToastUtils.toast("复制成功")
                }

                findViewById<TextView>(R.id.dy_name3).text = jsonArray.getJSONObject(8).optString("kname")
                findViewById<TextView>(R.id.dy_value3).text = jsonArray.getJSONObject(8).optString("value")
                findViewById<TextView>(R.id.tv_copy_dy3).setOnClickListener {
                    ClipboardUtils.copyText(findViewById<TextView>(R.id.dy_value3).text)
                    ToastUtils.toast("复制成功")
                }
            }
        }
    }

    private fun initView() {
        findViewById<TextView>(R.id.tvTopTitle).text = "联系我们"
        findViewById<ImageView>(R.id.ivTopBack).setOnClickListener {
            finish()
        }
    }
}
