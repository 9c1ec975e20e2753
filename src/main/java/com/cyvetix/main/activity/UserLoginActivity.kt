/*
 * Runs the sign-in screen with three routes: a carrier one-click sign-in through JVerification, an
 * SMS code sign-in, and a WeChat sign-in whose authorisation code comes back later as a
 * WeixinEvent on the EventBus. onCreate configures the one-click auth page, binds the views and
 * shows the route-selection panel, and onClick swaps in the SMS panel and back. Each sign-in
 * button first requires the agreement checkbox, and reminder offers to tick it when it is clear. A
 * successful server reply stores uid and token in SpUtil, starts the next screen and finishes this
 * one. The SMS countdown shares handler, mCountNum, mCounting and btnCountDownState between
 * onClick, timeInterval and onDestroy.
 */
package com.cyvetix.main.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.LoginSettings

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.cyvetix.common.HttpCallback
import com.cyvetix.common.OAuth
import com.cyvetix.common.SpUtil
import com.cyvetix.main.BaseActivity
import com.cyvetix.main.MainHttp
import com.cyvetix.main.R
import com.cyvetix.main.custom.RoundRectImageView
import com.cyvetix.main.event.WeixinEvent
import com.kongzue.dialogx.dialogs.MessageDialog
import com.xuexiang.xutil.app.ActivityUtils
import com.xuexiang.xutil.tip.ToastUtils

import java.util.regex.Pattern

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * The activity is its own click listener, so a single onClick dispatches on view id for every
 * button wired up in onCreate.
 */
class UserLoginActivity : BaseActivity(), View.OnClickListener {
    /**
     * All lateinit views below are assigned in onCreate, and reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cbAgreement: CheckBox
    lateinit var tvUserAgreement: TextView
    lateinit var tvPrivacyPolicy: TextView
    lateinit var rlLoginSelect: RelativeLayout
    lateinit var btnOneClickLogin: Button
    lateinit var btnShortMessageLogin: Button
    lateinit var ivWeChatLogin: RoundRectImageView
    lateinit var llLoginShortMessage: RelativeLayout
    lateinit var tvGetVerificationCode: TextView
    lateinit var btnLogin: Button
    lateinit var tvCloseVerificationCodeLogin: ImageView
    lateinit var etUserName: EditText
    lateinit var etVerificationCode: EditText
    /**
     * Callbacks below use mContext to build intents because inside an anonymous HttpCallback the
     * keyword this refers to the callback, not the activity.
     */
    override var mContext: Context = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_login)
        setStatusBar(Color.WHITE)
        // Registration is needed for subscribeWeixinEvent to receive the WeChat result, and
        // onDestroy unregisters it so the bus drops this instance.
        EventBus.getDefault().register(this)
        // The auth page config is applied here, before any tap can reach onClickLogin and open
        // that page.
        uiConfig()
        cbAgreement = findViewById(R.id.cbAgreement)
        tvUserAgreement = findViewById(R.id.tvUserAgreement)
        tvUserAgreement.setOnClickListener(this)
        tvPrivacyPolicy = findViewById(R.id.tvPrivacyPolicy)
        tvPrivacyPolicy.setOnClickListener(this)
        rlLoginSelect = findViewById(R.id.rlLoginSelect)
        // The screen starts on the route-selection panel with the SMS panel hidden; the two panels
        // are only ever shown one at a time.
        rlLoginSelect.visibility = View.VISIBLE
        btnOneClickLogin = findViewById(R.id.btnOneClickLogin)
        btnOneClickLogin.setOnClickListener(this)
        btnShortMessageLogin = findViewById(R.id.btnShortMessageLogin)
        btnShortMessageLogin.setOnClickListener(this)
        ivWeChatLogin = findViewById(R.id.ivWeChatLogin)
        ivWeChatLogin.setOnClickListener(this)

        llLoginShortMessage = findViewById(R.id.llLoginShortMessage)
        llLoginShortMessage.visibility = View.GONE
        tvGetVerificationCode = findViewById(R.id.tvGetVerificationCode)
        tvGetVerificationCode.setOnClickListener(this)
        btnLogin = findViewById(R.id.btnLogin)
        btnLogin.setOnClickListener(this)

        tvCloseVerificationCodeLogin = findViewById(R.id.tvCloseVerificationCodeLogin)
        tvCloseVerificationCodeLogin.setOnClickListener(this)

        etUserName = findViewById(R.id.etUserName)
        etVerificationCode = findViewById(R.id.etVerificationCode)
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs it, which is the
     * main thread for an activity, so countdown ticks can update views directly.
     */
    private val handler: Handler = Handler()

    /**
     * Seconds left in the countdown. The first countdown starts at 60, and after one finishes it
     * is reset to 5, so later countdowns show 5, 4, 3, 2 before "重新获取".
     */
    private var mCountNum = 60

    /**
     * True while a countdown is running. onClick checks it so that repeated taps on the code
     * button do not start parallel tick chains.
     */
    private var mCounting = false

    /**
     * Each call schedules one tick a second later. While the count stays above zero, the tick
     * calls this method again, so the chain runs once per second until the count reaches zero or
     * onDestroy clears the handler.
     */
    private fun timeInterval() {
        handler.postDelayed({
            tvGetVerificationCode!!.text = "剩余${mCountNum}秒"
            // Each tick shows the current count and then decrements it, so "剩余1秒" is overwritten
            // with "重新获取" in the same tick: the first run visibly counts 60 down to 2. While
            // btnCountDownState is true, the SMS request goes out once, one second after the tap,
            // and the flag is cleared as it is sent.
            if (--mCountNum > 0) {
                // The next tick is scheduled before the SMS request goes out, so network latency
                // never delays the displayed countdown.
                timeInterval()
                if (btnCountDownState) {
                    btnCountDownState = false
                    val data: MutableMap<String,String> = mutableMapOf()
                    // The phone number is read when the request is sent, one second after the tap,
                    // so the text in the field at that moment is what the server receives.
                    data["phone"] = etUserName.text.toString()
                    MainHttp.sendSms(data,
                            object : HttpCallback() {
                                override fun onResponse(code: Int, message: String?, data: String?) {
                                    // The reply clears the flag again. Only the end of a countdown
                                    // sets it back to true, so a new code can be requested only
                                    // after "重新获取" appears.
                                    btnCountDownState = false
                                    // A positive code means success here, the same convention used
                                    // by every HttpCallback in this class.
                                    if (code > 0) {
                                        ToastUtils.toast("验证码发送成功")
                                    } else {
                                        ToastUtils.toast("验证码发送失败")
                                    }
                                }
                            })
                }
            } else {
                // Re-arms sending for the next countdown and lets onClick accept a new tap.
                btnCountDownState = true
                mCounting = false
                tvGetVerificationCode!!.text = "重新获取"
                mCountNum = 5
            }
        }, 1000)
    }

    /**
     * When true, the next countdown tick sends the SMS request.
     */
    var btnCountDownState: Boolean = true
    /**
     * 验证手机号码
     */
    fun isPhoneNum(phone: String): Boolean {
        // The number must be 11 digits, starting with 1 and then 3 to 9. For example, 13 followed
        // by nine digits matches, while 12 followed by nine digits, or a 10-digit number, fails.
        val p = Pattern.compile("^(13|14|15|16|17|18|19)\\d{9}$")
        val m = p.matcher(phone)
        return m.matches()
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so the click does nothing.
        val id = v?.id
        // Both fields are read on every click, so the branches below see the text as it stands at
        // the tap.
        var phone = etUserName.text.toString()
        var smsCode = etVerificationCode.text.toString()

        when(id) {
            // The SMS panel replaces the selection panel, and the close icon below reverses the
            // swap.
            R.id.btnShortMessageLogin -> {
                rlLoginSelect.visibility = View.GONE
                llLoginShortMessage.visibility = View.VISIBLE
            }
            R.id.tvCloseVerificationCodeLogin -> {
                rlLoginSelect.visibility = View.VISIBLE
                llLoginShortMessage.visibility = View.GONE
            }
            R.id.tvUserAgreement -> {
                var intent = Intent(this, MyDocInfoActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // Document id "2" is the user agreement and "1" the privacy policy. The clickable
                // spans in getClickableSpan use the same pairs.
                intent.putExtra("id","2")
                intent.putExtra("title","用户协议")
                ActivityUtils.startActivity(intent)

            }
            R.id.tvPrivacyPolicy -> {
                var intent = Intent(this, MyDocInfoActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("id","1")
                intent.putExtra("title","隐私政策")
                ActivityUtils.startActivity(intent)
            }
            R.id.ivWeChatLogin -> {
                if(cbAgreement.isChecked){
                    // The result does not come back here. It arrives as a WeixinEvent handled in
                    // subscribeWeixinEvent.
                    OAuth(this).login("weixin",JSONObject())
                }else{
                    reminder()
                }

            }
            R.id.tvGetVerificationCode -> {
                // Taps during a running countdown are ignored.
                if (mCounting) return
                // An empty string already fails the regex, so any input that is not exactly 11
                // digits of the accepted form shows the toast instead. Requesting a code does not
                // require the agreement checkbox.
                if (phone.isNotEmpty() && isPhoneNum(phone)) {
                    System.out.println("33333333333333333333")
                    // Focus moves to the code field so the user can type the code as soon as it
                    // arrives.
                    etVerificationCode.setFocusable(true)
                    etVerificationCode.setFocusableInTouchMode(true)
                    etVerificationCode.requestFocus()
                    // mCounting is set before the first tick is scheduled, and timeInterval clears
                    // it only when the count runs out.
                    mCounting = true
                    timeInterval()
                } else {
                    ToastUtils.toast("请先输入正确的手机号")
                }
            }
            R.id.btnLogin -> {
                if(cbAgreement.isChecked){
                    // The phone number is checked again because the field may have been edited
                    // after the code was requested.
                    if (isPhoneNum(phone) && smsCode.isNotEmpty()) {
                        var map: MutableMap<String,Any> = mutableMapOf()
                        map["loginname"] = phone
                        map["sms_code"] = smsCode
                        map["channel_id"] = 3
                        // The identity type comes from the stored "user_role" value, or 0 when
                        // none has been saved.
                        map["identity_type"] = SpUtil.getInstance().getInt("user_role", 0)
                        MainHttp.userLogin(map, object : HttpCallback() {
                            override fun onResponse(code: Int, message: String?, data: String?) {
                                ToastUtils.toast(message)
                                // Only a successful reply stores credentials and moves on. The
                                // server message is toasted either way.
                                if (code > 0) {
                                    val obj = JSONObject("" + data)
                                    val uid = obj.optString("id")
                                    val token = obj.optString("token")
                                    SpUtil.getInstance().setString("uid", uid)
                                    SpUtil.getInstance().setString("token", token)

                                    val userResume = obj.optJSONObject("UserResume")
                                    // UserResume may be absent. In that case the phone, nickname
                                    // and name already in SpUtil are left unchanged.
                                    if(userResume!=null){
                                        SpUtil.getInstance().setString("phone", userResume.optString("phone"))
                                        SpUtil.getInstance().setString("nickname", userResume.optString("nickname"))
                                        SpUtil.getInstance().setString("name", userResume.optString("name"))
                                    }
                                    val intent = Intent(
                                            mContext,
                                            SelectRoleActivity::class.java
                                    )
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    ActivityUtils.startActivity(intent)
                                    // RESULT_OK lets a caller that started this screen for a
                                    // result know that sign-in completed.
                                    setResult(RESULT_OK)
                                    finish()
                                }
                            }
                        })
                    } else {
                        ToastUtils.toast("请正确输入手机号和验证码")
                    }
                }else{
                    reminder()
                }
            }
            R.id.btnOneClickLogin ->{
                if(cbAgreement.isChecked){
                   // With the phone-state permission already granted, one-click login starts
                   // straight away. Otherwise a dialog explains the request before the system
                   // prompt appears.
                   if (XXPermissions.isGranted(this, Permission.READ_PHONE_STATE)) {
                           // 已有权限，直接一键登录
                       onClickLogin()
                   } else {
                           MessageDialog("申请读取设备状态权限", "一键登录需要读取设备状态权限","确定","取消")
                                   .setOkButton { _, _ ->
                                           XXPermissions.with(this).permission(Permission.READ_PHONE_STATE)
                                                   .request(object : OnPermissionCallback {
                                                           override fun onGranted(
                                                                   permissions: MutableList<String>,
                                                                   all: Boolean
                                                           ) {
                                                                   onClickLogin()
                                                               }
                                                           override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                                                                   com.cyvetix.common.Toast.show("权限未允许")
                                                                   // never is true when the permission was permanently
                                                                   // denied, so the only way forward is the app's
                                                                   // permission settings page.
                                                                   if (never) {
                                                                           XXPermissions.startPermissionActivity(
                                                                                   mContext,
                                                                                   permissions
                                                                           )
                                                                       }
                                                               }
                                                       })
                                           // In DialogX, returning false from a button listener
                                           // lets the dialog close after the click.
                                           false
                                       }
                                   .show()
                       }
                }else{
                    reminder()
                }
            }
        }
    }

    fun reminder(){
        // Tapping "同意" only ticks the checkbox. The user then has to tap the sign-in button again,
        // because the original action is not resumed.
        MessageDialog("温馨提示：", getClickableSpan(),
                "同意","拒绝")
                .setOkButton { _, _ ->
                    cbAgreement.isChecked = true
                    false
                }.show()
    }

    override fun onDestroy() {
        // Pending countdown ticks are removed so that no runnable updates views of a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the callbacks can start activities
     * and show toasts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeWeixinEvent(event: WeixinEvent){
        val type = event.type
        val data = event.data
        // The payload is parsed as JSON before the type check, so every WeixinEvent must carry a
        // JSON object string, whatever its type.
        val obj = JSONObject(data)
        if(type == "login"){
            var params: MutableMap<String,Any> = mutableMapOf()
            params["code"] = obj.optString("code")
            // Unlike the SMS and one-click requests, this one sends no identity_type.
            params["channel_id"] = 3
            MainHttp.userOAuth(params, object : HttpCallback() {
                override fun onResponse(code: Int, message: String?, data: String?) {
                    // A failed sign-in only shows the server's message.
                    if (code <= 0) {
                        ToastUtils.toast(message)
                        return
                    }
                    val obj = JSONObject("" + data)
                    val uid = obj.optString("id")
                    val token = obj.optString("token")
                    SpUtil.getInstance().setString("uid", uid)
                    SpUtil.getInstance().setString("token", token)
                    // The WeChat route goes straight to MainActivity and stores no UserResume
                    // fields, whereas the other two routes go to SelectRoleActivity.
                    val intent = Intent(
                            mContext,
                            MainActivity::class.java
                    )
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    ActivityUtils.startActivity(intent)
                    setResult(RESULT_OK)
                    finish()
                }
            })
        }
    }

    private fun getClickableSpan(): SpannableString {
        // In this text, 《服务协议》 occupies indices 4 to 9 and 《隐私政策》 indices 11 to 16, which gives
        // the end-exclusive ranges 4..10 and 11..17 used below. Editing the wording means
        // recomputing them.
        val string =SpannableString("你可阅读《服务协议》和《隐私政策》了解详细信息。如您同意，请点击”同意“开始接受我们的服务");

        // Each range gets three spans: underline, click and blue colour. SPAN_EXCLUSIVE_EXCLUSIVE
        // stops any of them from spreading to text inserted at the edges.
        string.setSpan(UnderlineSpan(),4,10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        string.setSpan(object :ClickableSpan(){
            override fun onClick(widget: View) {
                var intent = Intent(mContext, MyDocInfoActivity::class.java)
                intent.putExtra("id","2")
                intent.putExtra("title","用户协议")
                // The span launches from the activity context, so unlike the onClick branches it
                // sets no NEW_TASK flag.
                startActivity(intent)
            }
        },4,10,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        string.setSpan(ForegroundColorSpan(Color.BLUE),4,10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


        string.setSpan(UnderlineSpan(),11,17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        string.setSpan(object :ClickableSpan(){
            override fun onClick(widget: View) {
                var intent = Intent(mContext, MyDocInfoActivity::class.java)
                intent.putExtra("id","1")
                intent.putExtra("title","隐私政策")
                startActivity(intent)
            }
        },11,17,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        string.setSpan(ForegroundColorSpan(Color.BLUE),11,17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


        return string
    }

    internal fun onClickLogin() {
        // Every step of one-click login depends on the JVerification SDK having initialised
        // successfully.
        if (JVerificationInterface.isInitSuccess()) {
            // When the current network environment cannot run verification, the toast asks for
            // mobile data on and WiFi off.
            if (!JVerificationInterface.checkVerifyEnable(this)) {
                com.cyvetix.common.Toast.show("必须是打开数据，关闭WiFi")
                return
            }
            val preLogin = SpUtil.getInstance().getString("preLogin")
            // The flow continues only when the stored "preLogin" string equals "7000". Any other
            // stored value stops here with the rate-limit toast.
            if (preLogin != "7000") {
                com.cyvetix.common.Toast.show("运营商会限制单位时间内请求次数,请稍后重试")
                return
            }

            // The auth page closes itself once authorisation ends and gives up after 25000 ms,
            // that is 25 seconds.
            val settings = LoginSettings()
            /**
             * 设置自动关闭登录页
             */
            settings.autoFinish = true
            /**
             * 设置超时时间，单位毫秒。
             */
            settings.timeout = 25000

            // The callback receives the SDK result code, a content string and the operator.
            JVerificationInterface.loginAuth(this, settings) { code, content, operator ->
                Log.d("ssj", "code=$code,operator=$operator")
                // Only callback code 6000 goes on to the server. Any other code is logged and the
                // user stays on this screen.
                if (code == 6000) {
                    var params: MutableMap<String,Any> = mutableMapOf()
                    // On success the SDK content is the login token, and it is passed on so the
                    // server can resolve the phone number.
                    params["jiguang_login_token"] = content
                    params["identity_type"] = SpUtil.getInstance().getInt("user_role", 0)
                    MainHttp.userOneKeyLoginToken2Mobile(params, object : HttpCallback() {
                        override fun onResponse(code: Int, message: String?, data: String?) {
                            if (code <= 0) {
                                ToastUtils.toast(message)
                                return
                            }
                            val obj = JSONObject("" + data)
                            val uid = obj.optString("id")
                            val token = obj.optString("token")
                            SpUtil.getInstance().setString("uid", uid)
                            SpUtil.getInstance().setString("token", token)
                            val userResume = obj.optJSONObject("UserResume")
                            if(userResume!=null){
                                SpUtil.getInstance().setString("phone", userResume.optString("phone"))
                                SpUtil.getInstance().setString("nickname", userResume.optString("nickname"))
                                SpUtil.getInstance().setString("name", userResume.optString("name"))
                            }
                            val intent = Intent(
                                    mContext,
                                    SelectRoleActivity::class.java
                            )
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            ActivityUtils.startActivity(intent)
                            // This path finishes without setResult, unlike the SMS path.
                            finish()
                        }
                    })
                    Log.d("ssj", "code=$code,operator=$operator")
                } else {
                    Log.d("ssj", "code=$code, message=$content" )
                }

            }
            JVerificationInterface.getToken(this) { code, message, operator -> Log.d("devuser/main/test/oAuthLogin/getToken","operator=$operator") }
        } else {
            com.cyvetix.common.Toast.show("JVerificationInterface初始化失败")
        }
    }

    /**
     * Colour literals such as 0xFF3388FF exceed Int.MAX_VALUE, so Kotlin types them as Long, and
     * toInt() turns them into the ARGB Int the builder expects. Image paths are given by resource
     * name.
     */
    private fun uiConfig() {
        //授权页布局
        val authPageConfig = JVerifyUIConfig.Builder()
                .setAuthBGImgPath("main_bg")
                //设置导航栏颜色
                .setNavColor(0xFF3388FF.toInt())
                //设置标题文字
                .setNavText("一键登录")
                //设置标题文字颜色
                .setNavTextColor(Color.WHITE)
                //设置左边返回按钮图片
                .setNavReturnImgPath("umcsdk_return_bg")
                //设置logo宽度
                .setLogoWidth(100)
                //设置logo高度
                .setLogoHeight(100)
                //设置logo是否隐藏
                .setLogoHidden(false)
                //设置号码字体颜色
                .setNumberColor(0xFF3388FF.toInt())
                //设置号码字段大小
                .setNumberSize(26)
                //设置登录按钮文字
                .setLogBtnText("本机号码一键登录")
                //设置登录按钮文字颜色
                .setLogBtnTextColor(Color.WHITE)
                //设置登录按钮图片
                .setLogBtnImgPath("umcsdk_login_btn_bg")
                //设置登录按钮宽度
                .setLogBtnWidth(350)
                //设置登录按钮高度
                .setLogBtnHeight(45)
                //设置登录按钮文字字体大小
                .setLogBtnTextSize(18)
                //设置登录按钮文字字体字重
                .setLogBtnTextBold(true)
                //未选中check图片
                .setUncheckedImgPath("umcsdk_uncheck_image")
                //选中check图片
                .setCheckedImgPath("umcsdk_check_image")
                //设置复选框默认状态
                .setPrivacyState(true)
                //隐私条款文字居中显示
                .setPrivacyTextCenterGravity(true)
                //设置隐私条款字体大小
                .setPrivacyTextSize(13)
                //设置隐私条款checkbox大小
                .setPrivacyCheckboxSize(13)
                .build()
        // The config is set on the SDK rather than passed to each call, and every later loginAuth
        // uses it.
        JVerificationInterface.setCustomUIWithConfig(authPageConfig)
    }
}
