/*
 * Lets the user pick a role, boss or worker, and sends them on to the next screen. Each tap
 * reports an identity_type to the server through editData, but only when a token is stored, and
 * writes the local user_role. It then either asks an open MainActivity to rebuild through an
 * EventBus MainPageRecreateEvent or starts MainActivity, refreshes the unread counts and finishes.
 * initRoleType is captured when the activity is created, which lets a tap tell whether the role
 * really changed. Workers with no stored settle_type go to SelectSettleTypeActivity first.
 */
package com.cyvetix.main.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import com.cyvetix.common.HttpCallback
import com.cyvetix.common.SpUtil
import com.cyvetix.main.BaseActivity
import com.cyvetix.main.MainHttp
import com.cyvetix.main.R
import com.cyvetix.main.databinding.ActivitySelectRoleBinding
import com.cyvetix.main.event.MainPageRecreateEvent
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class SelectRoleActivity : BaseActivity() {

    lateinit var binding: ActivitySelectRoleBinding

    /**
     * Read at construction, before any tap writes user_role; -1 means no role was stored yet.
     */
    private var initRoleType = SpUtil.getInstance().getInt("user_role", -1)

    companion object{
        fun start(context: Context) {
            context.startActivity(Intent(context, SelectRoleActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySelectRoleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
    }

    private fun initView() {
        binding.ivRoleBoss.setOnClickListener {
            // Server and local codes differ: a boss tap sends identity_type 1 but stores user_role
            // 2.
            editData(mutableMapOf("identity_type" to 1))
            SpUtil.getInstance().setInt("user_role", 2)

            var name = MainActivity::class.java.name
            if (existActivity(name)) { // 存在主程序
                // Only a changed role rebuilds an open MainActivity. For example, initRoleType 1
                // with a boss tap gives 1 != 2, so the event is posted, while a repeat boss tap
                // posts nothing.
                if (initRoleType != 2) {
                    EventBus.getDefault().post(MainPageRecreateEvent())
                }
            } else {
                MainActivity.start(this)
            }
            unreadData()
            finish()
        }

        binding.ivRoleWorker.setOnClickListener {
            // A worker tap sends identity_type 0 but stores user_role 1.
            editData(mutableMapOf("identity_type" to 0))
            Log.i("ssj", SpUtil.getInstance().getInt("user_role").toString())
            Log.i("ssj", SpUtil.getInstance().getInt("settle_type").toString())
            SpUtil.getInstance().setInt("user_role", 1)
            // A worker with no stored settle_type (0 is 按天) chooses a settlement type before
            // reaching the main screen.
            if (SpUtil.getInstance().getInt("settle_type", -1) == -1) {
                SelectSettleTypeActivity.start(this)
            } else {
                var name = MainActivity::class.java.name
                if (existActivity(name)) { // 存在主程序
                    if (initRoleType != 1) {
                        EventBus.getDefault().post(MainPageRecreateEvent())
                    }
                } else {
                    MainActivity.start(this)
                }
            }
            unreadData()
            finish()
        }
    }

    /**
     * Returns without a request when no token is stored, and the callback ignores the reply, so
     * the local preferences the caller writes stand whatever the server answers.
     */
    private fun editData(params: Map<String, Any>) {
        // 未登录
        if (SpUtil.getInstance().getString("token").isNullOrEmpty()){
            return
        }
        MainHttp.resumeEdit(params, object : HttpCallback(){
            override fun onResponse(code: Int, message: String?, data: String?) {

            }
        })
    }

    private fun unreadData() {
        // networkCheck comes from BaseActivity; when it fails, no counts are fetched and the
        // cached unread value is left as it was.
        if (!networkCheck()) {
            return
        }
        MainHttp.unreadInfo(null) { code, message, data ->
            if (code > 0) {
                // A positive code counts as success, and the whole reply is cached under unread
                // before any badge is touched.
                val json = JSONObject(data)
                SpUtil.getInstance().setJSON("unread", json)
                //更新右下message消息个数
                val textView = findViewById<TextView>(R.id.tvMessageUnread)
                // findViewById searches only this activity's own view tree, so a badge is updated
                // only when such a view is found there; a null result skips it.
                if (textView != null) {
                    textView.text = json.optString("messageUnread")
                    // Badges are only made visible here, never hidden, so a count of "0" leaves
                    // the view with whatever visibility it already had.
                    if (json.optString("messageUnread") != "0") {
                        textView.visibility = View.VISIBLE
                    }
                }
                //更新右下my消息个数
                val textView1 = findViewById<TextView>(R.id.tvMyUnread)
                if (textView1 != null) {
                    textView1.text = json.optString("Unread")
                    if (json.optString("Unread") != "0") {
                        textView1.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
