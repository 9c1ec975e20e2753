/*
 * Shows the detail page for one worker, whose id comes from the launching intent. onCreate binds a
 * multi-state container, starts loadData and wires the footer buttons. loadData asks
 * MainHttp.resumeInfo for the record. On success it stores the record in jsonObject, fills the
 * views through initData and sets hasGetWorkDetail. The footer favorite and share handlers read
 * jsonObject only once that flag is set, and the favorite handler keeps the record's "favorites"
 * field in step with the server so that each click toggles it.
 */
package com.cyvetix.main.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.gridlayout.widget.GridLayout

import com.cyvetix.common.BitmapUtil
import com.cyvetix.common.HttpCallback
import com.cyvetix.common.Img
import com.cyvetix.common.Share
import com.cyvetix.main.BaseActivity
import com.cyvetix.main.MainHttp
import com.cyvetix.main.R
import com.cyvetix.main.custom.RoundRectImageView
import com.kongzue.dialogx.dialogs.MessageDialog
import com.xuexiang.xutil.tip.ToastUtils
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.bindMultiState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.LoadingState
import com.zy.multistatepage.state.SuccessState

import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds the loaded record and the load flag between the network callback and the footer click
 * handlers.
 */
class WorkerDetailActivity : BaseActivity() {
    /**
     * Assigned only in the resumeInfo success branch, so reading it before a successful load
     * throws UninitializedPropertyAccessException.
     */
    lateinit var jsonObject: JSONObject
    var id: String = ""
    private lateinit var multiStateContainer: MultiStateContainer
    /**
     * Set to true only after jsonObject is assigned and the views are filled; the footer handlers
     * check it first.
     */
    private var hasGetWorkDetail = false

    /**
     * The footer listeners are set right after loadData returns, so they can fire before the
     * response arrives; the hasGetWorkDetail guard covers that window.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_worker_detail)
        findViewById<TextView>(R.id.tvTopTitle).text = "劳务详情"
        // If the extra is absent, the text "null" is sent as the id.
        id = intent.getStringExtra("id") ?: "null"
        Log.i("ssj", id)
        // 页面加载  页面state 视图
        multiStateContainer = findViewById<RelativeLayout>(R.id.rlWorkerInfo).bindMultiState()

        // 加载页面数据
        loadData()

        // 初始化底部栏目
        initBaseView()
    }

    /**
     * Copies fields of jsonObject into the page's views. It must run only after jsonObject is
     * assigned, because it reads that field throughout.
     */
    private fun initData() {

        val riLogo = findViewById<RoundRectImageView>(R.id.riLogo)
        val tvNickname = findViewById<TextView>(R.id.tvNickname)
        val tvRole = findViewById<TextView>(R.id.tvRole)
        val tvGender = findViewById<TextView>(R.id.tvGender)
        val tvAge = findViewById<TextView>(R.id.tvAge)
        val tvWantedState = findViewById<TextView>(R.id.tvWantedState)
        val tvUserScore = findViewById<TextView>(R.id.tvUserScore)
        val tvScore = findViewById<TextView>(R.id.tvUserScore1)
        val tvWOrkComplete = findViewById<TextView>(R.id.tvWOrkComplete)
        val tvWorkYear = findViewById<TextView>(R.id.tvWorkYear)
        val tvAbout = findViewById<TextView>(R.id.tvAbout)
        val tvRead = findViewById<TextView>(R.id.tvReal)
        val tvAboutTitle = findViewById<TextView>(R.id.tvAboutTitle)
        val tvWorkComplete1 = findViewById<TextView>(R.id.tvWOrkComplete1)
        val btPhone = findViewById<TextView>(R.id.btnPhone)
        val tvPhone = findViewById<TextView>(R.id.tvPhone)
        val tvEvaluate = findViewById<TextView>(R.id.tvEvaluate)
        Img(this).url(jsonObject.optString("logo")).into(riLogo)
        tvNickname.text = jsonObject.optString("name")
        tvRole.text = if (jsonObject.optString("role") == "0") "个人" else "团队"
        tvGender.text = if (jsonObject.optString("gender") == "0") "男" else "女"
        tvAge.text = jsonObject.optString("age")
        tvAboutTitle.text = if (jsonObject.optString("role") == "0") "个人介绍" else "团队介绍"
        // The "role" field picks both the heading and the source key: "0" reads "self_about", and
        // any other value, including a missing one, reads "role_about".
        val selfAbout = if (jsonObject.optString("role") == "0") "self_about" else "role_about"
        tvAbout.text = jsonObject.optString(selfAbout)
        // A missing "userConfig" is replaced with an empty object, so the optString calls below
        // return "" and the labels show only their fixed text, such as the score label with
        // nothing after it.
        val userConfig = jsonObject.optJSONObject("userConfig") ?: JSONObject()
        tvUserScore.text = "评分：" + userConfig.optString("user_score")
        tvScore.text = userConfig.optString("user_score")
        tvWOrkComplete.text =
            "履约：" + userConfig.optString("user_order_number") + '个'
        tvWorkComplete1.text =
            userConfig.optString("user_order_number") + '个'
        tvWorkYear.text = "工作年限：" + jsonObject.optString("working_years")
        tvPhone.text = jsonObject.optString("phone")
        tvEvaluate.setOnClickListener {
            val intent = Intent(this, EvaluateDetailsActivity::class.java)
            intent.putExtra("user_id", jsonObject.optString("user_id").toString())
            intent.putExtra("identity", "1")
            startActivity(intent)
        }
        // Values "1" and "2" each have their own text, and every other value, including an absent
        // field that yields "", falls to the third text.
        when (jsonObject.optString("job_wanted_state")) {
            "1" -> tvWantedState.text = "离职-正在找工作"
            "2" -> tvWantedState.text = "有工作-找下一份工作"
            else -> tvWantedState.text = "有工作-暂不找工作"
        }
        // The two checks run in order, so a record with both "real" and "real_enterprise" equal to
        // "1" ends showing the enterprise text. If neither is "1", the view keeps its layout
        // visibility.
        if (jsonObject.optString("real") == "1") {
            tvRead.text = "个人认证"
            tvRead.visibility = View.VISIBLE
        }
        if (jsonObject.optString("real_enterprise") == "1") {
            tvRead.text = "企业认证"
            tvRead.visibility = View.VISIBLE
        }
        // The phone button does not dial. It shows a dialog whose confirm button opens
        // ContactUsActivity.
        btPhone.setOnClickListener {
            MessageDialog.show(
                "暂无通话权限",
                "当前账号暂无通话权限，请联系平台客服索取联系方式。",
                "确定", "取消"
            ).setOkButton { _, v ->
                startActivity(Intent(v.context, ContactUsActivity::class.java))
                false
            }
        }
        val ivFav = findViewById<ImageView>(R.id.iv_collect)
        ivFav.setImageResource(
            if (jsonObject.optInt("favorites") == 1) R.mipmap.icon_footer_favorites_true
            else R.mipmap.icon_footer_favorites
        )
        // A missing "job_list_name" becomes an empty array, so no tags are added. For an array
        // such as ["a","b"], two TextViews are appended to the grid in order, each with a 25 px
        // right margin.
        val jsonArray = jsonObject.optJSONArray("job_list_name") ?: JSONArray()
        val count = jsonArray.length()
        for (index in 0 until count) {

            val glJobListName = findViewById<GridLayout>(R.id.glJobListName)
            val params = GridLayout.LayoutParams()
            val textView = TextView(this)
            params.rightMargin = 25
            textView.layoutParams = params
            textView.background = getDrawable(R.drawable.work_tags)
            textView.text = jsonArray.get(index).toString()

            val str = jsonArray.get(index).toString()
            println(str)

            glJobListName.addView(textView)

        }

    }

    /**
     * 加载页面数据
     */
    private fun loadData() {
        // state 页面加载中
        multiStateContainer.show<LoadingState>()

        // 请求接口数据
        val map = mutableMapOf("id" to id)
        MainHttp.resumeInfo(map, object : HttpCallback() {
            override fun onResponse(code: Int, message: String, data: String) {
                if (code > 0) {
                    // JSONObject(data) throws JSONException if data is not a JSON object.
                    jsonObject = JSONObject(data)
                    initData()

                    hasGetWorkDetail = true
                    // state 页面显示页面
                    multiStateContainer.show<SuccessState>()
                } else {
                    // On failure the footer is hidden, so the favorite and share buttons cannot be
                    // pressed.
                    findViewById<RelativeLayout>(R.id.footer).visibility = View.INVISIBLE
                    // state 页面错误
                    multiStateContainer.show<ErrorState>()

                }
            }
        })
    }

    /**
     * 底部栏目初始化
     */
    private fun initBaseView() {
        // 收藏按钮
        findViewById<LinearLayout>(R.id.ll_collect).setOnClickListener {

            if (!hasGetWorkDetail)
                return@setOnClickListener

            // The local "favorites" value picks the action. 0 sends an add, and any other value
            // sends a delete.
            if (jsonObject.optInt("favorites") == 0) {
                // 添加收藏操作
                val arg = JSONObject()
                // Both add and delete use the record's own "id" field, not the id extra. The add
                // request also sends type 2.
                arg.put("pid", jsonObject.optInt("id"))
                arg.put("type", 2)
                MainHttp.favoritesAdd(arg) { code: Int, _: String, _: String ->
                    if (code > 0) {
                        findViewById<ImageView>(R.id.iv_collect)
                            .setImageResource(R.mipmap.icon_footer_favorites_true)
                        // Updating the cached record makes the next click take the delete branch.
                        // If the server call fails, the field stays unchanged, so the next click
                        // retries the same action.
                        jsonObject.put("favorites", 1)
                        ToastUtils.toast("收藏成功")
                    }
                }
            } else {
                // 取消收藏操作
                val arg = mutableMapOf(
                    "id" to jsonObject.optInt("id")
                )
                MainHttp.favoritesDel(arg) { code: Int, _: String, _: String ->
                    if (code > 0) {
                        findViewById<ImageView>(R.id.iv_collect)
                            .setImageResource(R.mipmap.icon_footer_favorites)
                        jsonObject.put("favorites", 0)
                        ToastUtils.toast("取消收藏成功")
                    }
                }
            }
        }
        // 分享操作
        findViewById<LinearLayout>(R.id.ll_share).setOnClickListener {
            if (!hasGetWorkDetail)
                return@setOnClickListener
            // Captures the header view as a bitmap for the share, passing 280f and 220f as given.
            val bitmap = BitmapUtil.convertViewToBitmap(
                findViewById<View>(R.id.ll_worker_header),
                280f,
                220f
            )
            // The share call uses a fixed title, empty content and the worker path with the query
            // "id=" plus the intent id.
            Share(this).title("活灵活用").content("")
                .min(bitmap, Share.PATH_WORKER_DETAIL, "id=${id}")
        }
    }

    private fun getPhonePermission(phone: String) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${phone}"))
        startActivity(intent)
    }
}
