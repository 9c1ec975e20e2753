/*
 * Collects a job-seeking form with name, phone, level and job intention, and requires only name
 * and phone. It sends all four fields as a JSON object through MainHttp.opinionAdd. A positive
 * response code shows a success toast and closes the screen after a short delay. Any other code
 * shows the server's message. The EditText fields are bound in onCreate before the submit listener
 * is attached, so formSubmission can always read them.
 */
package com.cyvetix.main.activity

import android.os.Bundle
import android.text.Html
import android.text.InputType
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

/**
 * 博爱招聘单
 */
class FraternityActivity : BaseActivity() {

    private lateinit var etName : EditText
    private lateinit var etPhone : EditText
    private lateinit var etLevel : EditText
    private lateinit var etJobIntention : EditText



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fraternity)

        findViewById<TextView>(R.id.tvTopTitle).text = "博爱招聘"
        // The intro text is parsed as HTML in compact mode, and the &nbsp; entities indent the
        // first line of each paragraph.
        findViewById<TextView>(R.id.tvFraternityTitle).text = Html.fromHtml("<p>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" +
                "为满足残疾人就业服务需求，更好的促进残疾人就业。活灵活用平台开展\u00a0“互联网+残疾人就业”" +
                "服务的主要方式，是满足经济社会发展新形势下残疾人就业需求。</p><br/>" +
                "<p>&nbsp&nbsp&nbsp&nbsp&nbsp;&nbsp;&nbsp;" +
                "请填写下方表格，平台客服将人工筛选最适合您的工作岗位推荐给您。<p/>",  Html.FROM_HTML_MODE_COMPACT)

        etName = findViewById(R.id.etName)
        etPhone = findViewById(R.id.etPhone)
        etLevel = findViewById(R.id.etLevel)
        etJobIntention = findViewById(R.id.etJobIntention)

        // Phone and level both get the numeric keyboard, so only digits can be typed into them.
        etPhone.inputType = InputType.TYPE_CLASS_NUMBER

        etLevel.inputType = InputType.TYPE_CLASS_NUMBER

        findViewById<Button>(R.id.btnSubmit).setOnClickListener {
            formSubmission()
        }

    }
    /**
     * 表单提交
     */
    private fun formSubmission(){
        val params = JSONObject()
        val name = etName.text
        val phone = etPhone.text
        val sc_level = etLevel.text
        val jobIntention = etJobIntention.text
        // Only name and phone are checked, so level and job intention may be sent empty, and the
        // first empty field stops the submit with its own toast.
        if (name.isNullOrEmpty()){
            Toast("请输入姓名")
            return
        }
        if (phone.isNullOrEmpty()){
            Toast("请输入电话")
            return
        }
        params.put("name", name)
        params.put("phone", phone)
        params.put("sc_level", sc_level)
        params.put("work", jobIntention)
        MainHttp.opinionAdd(params){code,message,data ->
            if (code > 0){
                Toast("提交成功")
                // A one-shot timer calls finish() after 1500 ms, which leaves the success toast
                // visible before the page closes; the task cancels its own timer so the timer
                // thread ends after that single run.
                val timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        timer.cancel()
                        finish()
                    }
                }, 1500)
            }else{
                Toast(message.toString())
            }
        }
    }

}
