/*
 * Shows a worker's job-seeking card and lets the user change its job-wanted state and role.
 * onCreate wires the click handlers, picks which resume id to use and calls loadData. loadData
 * switches the bound container between loading, error and success states, and calls initData only
 * after the response has been stored in jsonObject. The description editor is opened with
 * jsonObject's current text and triggers a reload when it returns. Picker edits post a single
 * field to resumeEdit.
 */
package com.cyvetix.main.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.gridlayout.widget.GridLayout

import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.cyvetix.common.HttpCallback
import com.cyvetix.common.Img
import com.cyvetix.common.SpUtil
import com.cyvetix.main.BaseActivity
import com.cyvetix.main.MainHttp
import com.cyvetix.main.R
import com.xuexiang.xutil.tip.ToastUtils
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.bindMultiState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.LoadingState
import com.zy.multistatepage.state.SuccessState

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class WorkerCardInfoActivity : BaseActivity(), View.OnClickListener {

    /**
     * Resume id sent to resumeInfo: the "id" extra if it is present and non-empty, otherwise the
     * stored "uid".
     */
    var id: String = ""//ID

    /**
     * Assigned only in loadData's success branch, so any code that can run before the first
     * successful response must check isInitialized.
     */
    private lateinit var jsonObject: JSONObject
    /**
     * Index i corresponds to server state i + 1, both when shown in initData and when saved from
     * the picker.
     */
    var wantedStateData: List<String> = listOf(
            "离职-正在找工作",
            "有工作-找下一份工作",
            "有工作-暂不找工作",
    )

    /**
     * Index equals the server "role" code: initData shows index 0 for "0" and index 1 for anything
     * else, and the picker sends its position unchanged.
     */
    var roleData: List<String> = listOf("个人", "团队")
    private lateinit var multiStateContainer: MultiStateContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_worker_card_info)
        findViewById<TextView>(R.id.tvTopTitle).text="我的找活名片"


        //编辑名片
        findViewById<TextView>(R.id.tvEditUserInfo).setOnClickListener {
            startActivity(Intent(mContext, WorkerCardEditActivity::class.java))
        }


        //编辑描述
        findViewById<TextView>(R.id.tvEditUserAbout).setOnClickListener {
            // A tap can arrive before the first response; reading jsonObject then would throw
            // UninitializedPropertyAccessException.
            if (!::jsonObject.isInitialized) return@setOnClickListener
            // This replaces the activity's own intent. The "id" extra was already read once in
            // onCreate, before any tap can run.
            intent = Intent(mContext, SetUserAboutActivity::class.java)
            intent.putExtra("role", jsonObject.optString("role"))
            // Role "0" edits self_about, any other role edits role_about, matching the text
            // initData puts in tvAbout.
            if (jsonObject.optString("role")=="0"){
                intent.putExtra("about", jsonObject.optString("self_about"))
            }else{
                intent.putExtra("about", jsonObject.optString("role_about"))
            }

            startActivityForResult(intent, REQUEST_CODE_USER_ABOUT)


        }
        id = intent.getStringExtra("id") ?: ""
        if (id.isEmpty()) {
            id = SpUtil.getInstance().getString("uid").toString()
        }
        findViewById<LinearLayout>(R.id.llPerfect).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llChangeWorkState).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llChangeRole).setOnClickListener(this)

        // bindMultiState wraps rlUserInfo so loadData can swap it between loading, error and
        // success views.
        val view = this.findViewById<View>(R.id.rlUserInfo)
        multiStateContainer = view.bindMultiState()
        loadData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reload only when the editor returned data together with RESULT_OK.
        if (data != null && requestCode == REQUEST_CODE_USER_ABOUT) {
            if (resultCode == Activity.RESULT_OK) {
                loadData()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Throws(JSONException::class)
    private fun initData() {
        val about = jsonObject.optString("self_about")
        val progress: Int
        // 100 needs both an about text and at least one job id, and 90 needs job ids but no about
        // text. Everything else gives 10, e.g. an about text with an empty job list.
        progress = if (about.isEmpty() && jsonObject.optJSONArray("job_list_id").length() > 0) {
            90
        } else if (about.isNotEmpty() && jsonObject.optJSONArray("job_list_id")
                .length() > 0
        ) {
            100
        } else {
            10
        }
        findViewById<TextView>(R.id.tvProgress).text = "${progress}%"
        findViewById<ProgressBar>(R.id.pbProgress).progress = progress
        val logo = Img(this).url(jsonObject.optString("logo"))
        logo.into(findViewById<ImageView>(R.id.riLogo))
        findViewById<TextView>(R.id.tvNickname).text = jsonObject.optString("name")
        // Only "0" shows male; any other value, including an empty one, shows female.
        findViewById<TextView>(R.id.tvGender).text = if (jsonObject.optString("gender") == "0") "男" else "女"
        findViewById<TextView>(R.id.tvAge).text = jsonObject.optString("age")
        findViewById<TextView>(R.id.tvRole).text = if (jsonObject.optString("role") == "0") roleData[0] else roleData[1]
        findViewById<TextView>(R.id.tvWorkYear).text = jsonObject.optString("working_years") + "年工龄"
        findViewById<TextView>(R.id.tvPhone).text = jsonObject.optString("phone")
        findViewById<TextView>(R.id.tvWorkLocation).text = jsonObject.optString("region_province_name") + "-" + jsonObject.optString("region_city_name") + "-" + jsonObject.optString("region_area_name")
        val workStateText = findViewById<TextView>(R.id.tvWantedState)
        val job_wanted_state = jsonObject.optString("job_wanted_state")


        // "1" maps to index 0 and "2" to index 1; any other value, including a missing field,
        // falls to index 2.
        if (job_wanted_state == "1") {
            workStateText.text = wantedStateData[0]
        } else  if (job_wanted_state == "2") {
            workStateText.text =wantedStateData[1]
        }else {
            workStateText.text =  wantedStateData[2]
        }

        val job_wanted_name = jsonObject.optJSONArray("job_list_name")
        // A missing job_list_name is treated as empty, so the grid is just cleared.
        val jobs: JSONArray =   if (job_wanted_name == null) JSONArray() else job_wanted_name
        val glJobListName = findViewById<GridLayout>(R.id.glJobListName)
        // Clearing first keeps a reload from appending a second copy of every tag.
        glJobListName.removeAllViews()

        for (i in 0 until jobs.length()) {
            val textView = TextView(this)
            val params = GridLayout.LayoutParams()
            // GridLayout margins are in pixels, so the spacing varies with screen density.
            params.rightMargin = 25

            textView.setLayoutParams(params)
            textView.background = getDrawable(R.drawable.work_tags) ;
            textView.text = jobs[i].toString()
            println(jobs[i].toString())
            glJobListName.addView(textView)
        }
        // Same role rule as tvRole: "0" is personal, anything else is team.
        if (jsonObject.optString("role") == "0"){
            findViewById<TextView>(R.id.tvRole2).text ="个人"

            findViewById<TextView>(R.id.tvAbout).text = jsonObject.optString("self_about")
        }else{
            findViewById<TextView>(R.id.tvRole2).text ="团队"
            findViewById<TextView>(R.id.tvAbout).text = jsonObject.optString("role_about")

        }
    }


    fun loadData() {
        // Shown before the request so the card cannot be tapped through while stale.
        multiStateContainer.show(LoadingState::class.java, true) { }
        MainHttp.resumeInfo(mutableMapOf("id" to id), object : HttpCallback() {

            override fun onResponse(code: Int, message: String, data: String) {
                // Only negative codes count as failure here, whereas the edit callbacks below
                // treat only code > 0 as success.
                if (code < 0) {
                    multiStateContainer.show(ErrorState::class.java, true) { }
                } else {
                    // data must parse as a JSON object; a JSONException from here or from initData
                    // is not caught in this callback.
                    jsonObject = JSONObject(data)
                    // Views are filled before the success state is shown, so the user never sees
                    // the empty layout.
                    initData()
                    multiStateContainer.show(SuccessState::class.java, true) { }
                }
            }
        })
    }

    /**
     * Label of the last picked option, written to the screen when the edit request succeeds.
     */
    var selectedValue = ""
    override fun onClick(v: View?) {
        // This local shadows the id field; it holds the tapped view's id.
        val id = v?.id
        val intent = Intent()

        //修改求职状态
        if (id == R.id.llChangeWorkState) {
            val picker: OptionPicker
            picker = OptionPicker(this)
            picker.setData(wantedStateData)
            picker.cancelView.text = "取消"
            picker.okView.text = "确定"
            picker.setOnOptionPickedListener { position: Int, item: Any? ->
                selectedValue = item.toString()
                // Positions are zero-based and states start at 1, so the second option (position
                // 1) is sent as 2.
                MainHttp.resumeEdit(mutableMapOf("job_wanted_state" to position+1), object : HttpCallback() {
                    override fun onResponse(code: Int, message: String, data: String) {
                        if (code > 0) {
                            ToastUtils.toast("修改成功")
                            // Only the label changes; jsonObject keeps the old state until the
                            // next loadData.
                            findViewById<TextView>(R.id.tvWantedState).setText(selectedValue)
                        } else {
                            ToastUtils.toast("修改失败")
                        }
                    }
                })
            }
            picker.show()

        }
        //修改身份
        else if (id == R.id.llChangeRole) {
            val picker: OptionPicker
            picker = OptionPicker(this)
            picker.setData(roleData)
            picker.cancelView.text = "取消"
            picker.okView.text = "确定"
            picker.setOnOptionPickedListener { position: Int, item: Any? ->
                selectedValue = item.toString()
                // The role is sent as the raw position, so 0 is personal and 1 is team.
                MainHttp.resumeEdit(mutableMapOf("role" to position), object : HttpCallback() {
                    override fun onResponse(code: Int, message: String, data: String) {
                        if (code > 0) {
                            ToastUtils.toast("修改成功")
                            findViewById<TextView>(R.id.tvRole2).setText(selectedValue)
                            // A reload is needed because the role decides which about text
                            // initData shows.
                            loadData()
                        } else {
                            ToastUtils.toast("修改失败")
                        }
                    }
                })
            }
            picker.show()

        }
    }


    companion object {
        /**
         * Matched in onActivityResult to recognise the return from the about editor.
         */
        const val REQUEST_CODE_USER_ABOUT = 0x01
    }
}
