/*
 * Base activity that, on each creation, initializes the verification and push SDKs, the refresh
 * texts and the DialogX style. It then registers itself in a process-wide list of live activities,
 * and onDestroy removes it. Helpers read and store the login token, open the login screen when a
 * required token is missing, and check the network.
 */
package com.cyvetix.main

import android.content.Intent
import android.os.Bundle
import android.util.Log

import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jpush.android.api.JPushInterface

import com.cyvetix.common.CommonActivity
import com.cyvetix.common.SpUtil
import com.cyvetix.main.activity.UserLoginActivity
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.style.IOSStyle
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.xuexiang.xutil.net.NetworkUtils

open class BaseActivity : CommonActivity() {
    companion object {
        /**
         * Shared by every subclass: entries are added in onCreate and removed in onDestroy. The
         * list therefore holds instances that were created and not yet destroyed.
         */
        val activityStack = mutableListOf<CommonActivity>()

        /**
         * Request code for the login screen, used here and in BaseFragment.
         */
        const val REQUEST_CODE_LOGIN: Int = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        JVerificationInterface.init(
            this
        ) { i: Int, msg: String ->
            com.tencent.mm.opensdk.utils.Log.i(
                "devuser/common/appcontext/JVerificationInterface/init",
                "code = $i msg = $msg"
            )
        }
        JVerificationInterface.setDebugMode(true)
        JPushInterface.init(this)

        initSmartRefreshLayoutParam()

        @Suppress("INACCESSIBLE_TYPE")
        DialogX.globalStyle = IOSStyle()
        DialogX.init(this)

        activityStack.add(this)
        Log.i("ssj", javaClass.name)
    }

    override fun onDestroy() {
        super.onDestroy()
        activityStack.remove(this)
    }

    /**
     * Copies string resources into static fields of the refresh header and footer classes. The
     * texts are therefore shared by the whole process, not held per activity.
     */
    private fun initSmartRefreshLayoutParam(){
        ClassicsHeader.REFRESH_HEADER_PULLING = this.getString(R.string.refresh_header_pulling)
        ClassicsHeader.REFRESH_HEADER_REFRESHING = this.getString(R.string.refresh_header_refreshing)
        ClassicsHeader.REFRESH_HEADER_LOADING = this.getString(R.string.refresh_header_loading)
        ClassicsHeader.REFRESH_HEADER_RELEASE = this.getString(R.string.refresh_header_release)
        ClassicsHeader.REFRESH_HEADER_FINISH = this.getString(R.string.refresh_header_finish)
        ClassicsHeader.REFRESH_HEADER_FAILED = this.getString(R.string.refresh_header_failed)
        ClassicsHeader.REFRESH_HEADER_SECONDARY = this.getString(R.string.refresh_header_secondary)
        ClassicsHeader.REFRESH_HEADER_UPDATE = this.getString(R.string.refresh_header_update)

        ClassicsFooter.REFRESH_FOOTER_PULLING = this.getString(R.string.refresh_footer_pulling)
        ClassicsFooter.REFRESH_FOOTER_RELEASE = this.getString(R.string.refresh_footer_release)
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = this.getString(R.string.refresh_footer_refreshing)
        ClassicsFooter.REFRESH_FOOTER_LOADING = this.getString(R.string.refresh_footer_loading)
        ClassicsFooter.REFRESH_FOOTER_FINISH = this.getString(R.string.refresh_footer_finish)
        ClassicsFooter.REFRESH_FOOTER_FAILED = this.getString(R.string.refresh_footer_failed)
        ClassicsFooter.REFRESH_FOOTER_NOTHING = this.getString(R.string.refresh_footer_nothing)
    }

    /**
     * 检查用户登录状态
     * @return 登录状态, 已登录返回:token 未登录返回:""
     */
    open fun loginCheck(needLogin: Boolean = false): String {
        // With needLogin false, the token is not read and "" is returned. Callers cannot tell that
        // case from a missing token.
        if (needLogin) {
            val token: String? = SpUtil.getInstance().getString("token")

            if(token.isNullOrEmpty()){
                var loginIntent: Intent = Intent(mContext, UserLoginActivity::class.java)
                // The login result arrives later in onActivityResult with code 1; this call still
                // returns "" at once.
                startActivityForResult(loginIntent, REQUEST_CODE_LOGIN)
                return ""
            }

            return token
        }
        return ""
    }

    /**
     * Writes under the same "token" key that loginCheck reads; an empty string there counts as
     * logged out.
     */
    open fun loginSet(token: String){
        SpUtil.getInstance().setString("token", token)
    }

    open fun networkCheck(): Boolean {
        return NetworkUtils.isNetworkAvailable()
    }

    /**
     * Compares fully qualified class names, such as "com.cyvetix.main.BaseActivity", against the
     * live list, so a simple class name never matches.
     */
    fun existActivity(activityClass: String): Boolean {
        for(v in activityStack){
            if(v.javaClass.name == activityClass){
                return true
            }
        }
        return false
    }
}
