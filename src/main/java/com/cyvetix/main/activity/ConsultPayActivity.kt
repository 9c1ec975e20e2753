/*
 * Sends a negotiated price and a reason for the record whose id came in the intent, through
 * ppIssuerAdd. Both buttons copy the two fields into price and reason and then call consultPay.
 * Success returns RESULT_OK to the caller and closes the screen; failure shows the returned
 * message.
 */
package com.cyvetix.main.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.cyvetix.common.Toast
import com.cyvetix.main.BaseActivity
import com.cyvetix.main.MainHttp
import com.cyvetix.main.R

class ConsultPayActivity : BaseActivity() {

    private lateinit var etConsultPay: EditText
    private lateinit var etReason: EditText
    private var price = ""
    private var reason = ""
    /**
     * Comes from the string extra id through toString() and is sent as taking_id.
     */
    private var id_2 = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_consult_pay)
        id_2 = intent.getStringExtra("id").toString()
        findViewById<TextView>(R.id.tvTopTitle).text = "协商付款"
        etConsultPay = findViewById(R.id.etConsultPay)
        etReason = findViewById(R.id.etReason)
        // Number input class with no flags gives a digits-only field, so price is a whole-number
        // string or empty.
        etConsultPay.inputType = InputType.TYPE_CLASS_NUMBER
        findViewById<Button>(R.id.btnSubmit).setOnClickListener {
            price = etConsultPay.text.toString()
            reason = etReason.text.toString()
            consultPay()
        }
        // btnSave is made visible and given the same handler as btnSubmit, so either button sends
        // the same request.
        findViewById<Button>(R.id.btnSave).visibility = android.view.View.VISIBLE
        findViewById<Button>(R.id.btnSave).setOnClickListener {
            price = etConsultPay.text.toString()
            reason = etReason.text.toString()
            consultPay()
        }
    }

    private fun consultPay() {
        // The values go as key-value pairs in this order. Price and reason are sent as typed,
        // empty strings included.
        MainHttp.ppIssuerAdd(
            mutableListOf(
                "taking_id" to id_2,
                "price" to price,
                "reason" to reason
            )
        ) { code, msg, data ->
            if (code > 0) {
                com.cyvetix.common.Toast("确认成功")
                val intent = Intent()
                // The result Intent carries no extras, so the caller learns only that the result
                // is RESULT_OK.
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                com.cyvetix.common.Toast(msg.toString())
            }
        }
    }
}
