/*
 * Shows the user's current payout account and lets them replace it. onCreate binds a multi-state
 * container over the content layout and calls loadUserInfoData, which posts the stored uid to
 * MainHttp.userCenterIndex. A positive code stores the reply as JSON and fills the account row
 * through initData; any other code shows the empty state. The submit button opens
 * SetPaymentActivity for a result, and a RESULT_OK reply reloads the data and shows a toast.
 */
package com.cyvetix.main.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.cyvetix.main.R
import android.util.Log
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.cyvetix.common.Img
import com.cyvetix.common.SpUtil
import com.cyvetix.common.Toast
import com.cyvetix.main.BaseActivity
import com.cyvetix.main.MainHttp
import com.cyvetix.main.custom.RoundRectImageView
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.bindMultiState
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.LoadingState
import com.zy.multistatepage.state.SuccessState
import org.json.JSONObject

/**
 * name：创建修改收款账户
 */
class EditPaymentActivity : BaseActivity() {

    companion object {
        /**
         * onActivityResult checks for this code so that only replies from the submit button's
         * launch trigger a reload.
         */
        const val REQUEST_CODE_EDIT_PAYMENT = 0x1

    }

    private val uid = SpUtil.getInstance().getString("uid")
    private lateinit var multiStateContainer: MultiStateContainer
    /**
     * Set only in the success callback, so initData must run after it or the lateinit read throws.
     */
    private lateinit var jsonObject: JSONObject

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_payment)
        val btnSubmit = findViewById<Button>(R.id.btnSubmit)
        findViewById<TextView>(R.id.tvTopTitle).text = "设置收款账户"
        btnSubmit.text = "修改收款账户"

        multiStateContainer = findViewById<LinearLayout>(R.id.llSetAbout).bindMultiState()
        loadUserInfoData()

        btnSubmit.setOnClickListener {
            intent = Intent(mContext, SetPaymentActivity::class.java)
            startActivityForResult(intent, REQUEST_CODE_EDIT_PAYMENT)
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or unrelated result leaves the shown account as it is.
        if (requestCode == REQUEST_CODE_EDIT_PAYMENT && resultCode == Activity.RESULT_OK) {
            loadUserInfoData()
            Toast("收款账户设置成功，现在可以接单了！")
        }
    }

    private fun initData() {
        val tvPaymentName = findViewById<TextView>(R.id.tvPaymentName)
        val ivPaymentIco = findViewById<RoundRectImageView>(R.id.ivPaymentIco)
        Log.i("ssj", jsonObject.toString())
        // org.json's optString turns a JSON null into the text "null", so that text here means no
        // account is set and the user is sent to SetPaymentActivity.
        if (jsonObject.optJSONObject("userConfig").optString("account_type") != "null") {
            Img(this)
                .url(
                    jsonObject.optJSONObject("userConfig").optString("headimgurl")
                )
                .into(ivPaymentIco)
            // Type "0" gets the WeChat label and "1" the Alipay label, while any other value
            // leaves the name text as it is.
            if (jsonObject.optJSONObject("userConfig").optString("account_type") == "0") {
                tvPaymentName.text = "微信：${
                    jsonObject.optJSONObject("userConfig").optString("account_name")
                }"
            }
            if (jsonObject.optJSONObject("userConfig").optString("account_type") == "1") {
                tvPaymentName.text = "支付宝：${
                    jsonObject.optJSONObject("userConfig").optString("account_name")
                }"
            }
        } else {
            // This is started without a request code, so returning from it does not reload this
            // screen.
            startActivity(Intent(mContext, SetPaymentActivity::class.java))
        }

    }

    private fun loadUserInfoData() {
        // The loading state covers the content until the callback picks success or empty.
        multiStateContainer.show(LoadingState::class.java, true) {}
        MainHttp.userCenterIndex(
            mutableMapOf(
                "id" to uid.toString()
            )
        ) { code, msg, t ->
            if (code > 0) {
                // t must be JSON object text, since the JSONObject constructor throws on anything
                // else.
                jsonObject = JSONObject(t)
                initData();
                multiStateContainer.show(SuccessState::class.java, true) {}
            } else {
                multiStateContainer.show(EmptyState::class.java, true) {}
            }

        }

    }


}
