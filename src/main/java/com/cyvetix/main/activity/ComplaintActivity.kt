/*
 * Collects complaint or suggestion text and submits it through systemComplaintAdd. An empty field
 * stops with a prompt and sends nothing. On success the screen goes back at once, while a Timer
 * schedules a second finish() that onDestroy cancels.
 */
package com.cyvetix.main.activity

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.cyvetix.common.Toast
import com.cyvetix.main.BaseActivity
import com.cyvetix.main.MainHttp
import com.cyvetix.main.R
import java.util.Timer
import java.util.TimerTask
import org.json.JSONObject

class ComplaintActivity : BaseActivity() {
    private lateinit var etContent: EditText
    lateinit var btnSubmit: Button
    /**
     * Holds the pending finish timer so it can be cancelled. A successful submit cancels any
     * earlier timer and replaces it.
     */
    private var submitTimer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_complaint)
        findViewById<TextView>(R.id.tvTopTitle).text = "投诉建议"
        etContent = findViewById(R.id.etComplaintContent)
        btnSubmit = findViewById(R.id.btnSubmit)
        btnSubmit.setOnClickListener {
            formSubmission()
        }
    }

    /**
     * The timer is cancelled before super.onDestroy so its scheduled task does not outlive the
     * activity.
     */
    override fun onDestroy() {
        submitTimer?.cancel()
        submitTimer = null
        super.onDestroy()
    }

    private fun formSubmission() {
        var content = JSONObject()
        var reason = etContent.text
        // Only zero length is rejected, so text made only of whitespace passes and is sent.
        if (reason == null || reason.isEmpty()) {
            Toast("请先输入内容")
            return
        }
        content.put("content", reason)//投诉内容
        // Success needs code > 0. Otherwise the returned msg is shown through toString().
        MainHttp.systemComplaintAdd(content) { code, msg, data ->
            if (code > 0) {
                Toast("提交成功")
                // onBackPressed below closes the screen at once. The timer would call finish()
                // again after 1500 ms on the Timer's own thread; it is cancelled in onDestroy.
                submitTimer?.cancel()
                submitTimer = Timer().apply {
                    schedule(object : TimerTask() {
                        override fun run() {
                            finish()
                        }
                    }, 1500)
                }
                onBackPressed()
            } else {
                Toast(msg.toString())
            }
        }
    }
}
