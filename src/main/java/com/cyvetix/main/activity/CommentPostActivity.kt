/*
 * Loads another user's profile by the uid extra, shows a summary card for it, then posts a star
 * rating and a text comment for an order-taking record. onCreate reads the extras and calls
 * initData. The resumeInfo callback stores the response in jsonObject and calls setView, which
 * fills the card and only then wires up the submit button. submit picks one of two endpoints and
 * key names by isJiaFang. On success it posts a CommentEvent over EventBus and closes the screen.
 */
package com.cyvetix.main.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.cyvetix.common.Img
import com.cyvetix.common.Toast
import com.cyvetix.main.BaseActivity
import com.cyvetix.main.MainHttp
import com.cyvetix.main.R
import com.cyvetix.main.custom.RatingBar
import com.cyvetix.main.event.CommentEvent
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class CommentPostActivity : BaseActivity() {

    private var uid: Int? = null
    private var order_taking_id: Int? = null
    private var isJiaFang = false
    /**
     * Holds the resumeInfo response. It stays null until a request returns code >= 0, and only
     * setView reads it.
     */
    private var jsonObject: JSONObject? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comment_post)
        findViewById<TextView>(R.id.tvTopTitle).text = "发布评论"
        // Missing extras read as 0 and false, so a 0 uid or id is sent as is.
        uid = intent.getIntExtra("uid", 0)
        order_taking_id = intent.getIntExtra("id", 0)
        Log.i("ssj",order_taking_id.toString())
        isJiaFang = intent.getBooleanExtra("isJiaFang", false)
        initData()
    }

    private fun setView() {
        val imgUrl = Img(this).url(jsonObject?.optString("logo"))
        imgUrl.into(findViewById(R.id.ic_header))
        // Falls back to nickname when name is missing or empty.
        var name = jsonObject?.optString("name")
        if (name.isNullOrEmpty()) {
            name = jsonObject?.optString("nickname")
        }
        findViewById<TextView>(R.id.tv_name).text = name
        findViewById<TextView>(R.id.tv_real_status).text =
            if (jsonObject?.optInt("real") == 1) "已实名" else "未实名"
        findViewById<TextView>(R.id.tv_got_method).text =
            if (jsonObject?.optInt("role") == 0) "个人" else "团队"
        // Hidden only for an empty array. If job_list_name is absent, the null length is not equal
        // to 0, so the view stays visible and no text is set on it here.
        findViewById<TextView>(R.id.tv_work_type).apply {
            visibility =
                if (jsonObject?.optJSONArray("job_list_name")?.length() == 0) View.GONE
                else View.VISIBLE
        }
        if ((jsonObject?.optJSONArray("job_list_name")?.length() ?: 0) > 0) {
            findViewById<TextView>(R.id.tv_work_type).text =
                jsonObject?.optJSONArray("job_list_name")?.optString(0)
        }
        // The listener is bound here rather than in onCreate, so the button does nothing until the
        // profile has loaded.
        findViewById<Button>(R.id.btn_submit).setOnClickListener {
            submit()
        }

    }

    private fun submit() {
        var data = JSONObject()
        data.put("taking_id", order_taking_id)
        // True sends user_grade and user_comment to submitWorkerComment, false sends issuer_grade
        // and issuer_comment to submitBossComment. Both requests carry taking_id.
        if (isJiaFang) {
            data.put("user_grade", findViewById<RatingBar>(R.id.rb_comment).starStep)
            data.put("user_comment", findViewById<EditText>(R.id.et_comment).text.toString())
            MainHttp.submitWorkerComment(data) { code, s, info ->
                if (code > 0) {
                    Toast("提交成功")
                    EventBus.getDefault().post(com.cyvetix.main.event.CommentEvent())
                    finish()
                } else {
                    s?.let { Toast(it) }
                }
            }
        } else {
            data.put("issuer_grade", findViewById<RatingBar>(R.id.rb_comment).starStep)
            data.put("issuer_comment", findViewById<EditText>(R.id.et_comment).text.toString())
            MainHttp.submitBossComment(data) { code, s, info ->
                if (code > 0) {
                    Toast("提交成功")
                    EventBus.getDefault().post(com.cyvetix.main.event.CommentEvent())
                    finish()
                } else {
                    s?.let { Toast(it) }
                }
            }
        }
    }

    private fun initData() {
        var data = mutableMapOf<String, Int?>()
        data.put("id", uid)
        MainHttp.resumeInfo(data) { code, s, info ->
            if (code >= 0) {
                jsonObject = JSONObject(info)
                setView()
            }
        }
    }
}
