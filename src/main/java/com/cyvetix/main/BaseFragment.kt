/*
 * Base fragment that applies the DialogX style on creation and inflates the layout named by
 * InflateResourceID. It offers the same token and network helpers as BaseActivity.
 */
package com.cyvetix.main

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.cyvetix.common.SpUtil
import com.cyvetix.main.activity.UserLoginActivity
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.style.IOSStyle
import com.xuexiang.xutil.net.NetworkUtils

open class BaseFragment : Fragment() {
    /**
     * Subclasses must set this to a layout resource before onCreateView runs; the default 0 names
     * no layout.
     */
    var InflateResourceID: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        @Suppress("INACCESSIBLE_TYPE")
        DialogX.globalStyle = IOSStyle()
        DialogX.init(getContext())

        Log.i("ssj", javaClass.name)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(InflateResourceID, container, false)
    }

    /**
     * 检查用户登录状态
     * @return 登录状态, 已登录返回:token 未登录返回:""
     */
    open fun loginCheck(needLogin: Boolean = false): String {
        // Follows the same rules as BaseActivity.loginCheck: it returns "" when login is not
        // requested or no token is stored.
        if (needLogin) {
            val token: String? = SpUtil.getInstance().getString("token")

            if(token.isNullOrEmpty()){
                var loginIntent: Intent = Intent(context, UserLoginActivity::class.java)
                // Started from the fragment, so the login result returns to this fragment's
                // onActivityResult, with the request code shared with BaseActivity.
                startActivityForResult(loginIntent, BaseActivity.REQUEST_CODE_LOGIN)
                return ""
            }

            return token
        }
        return ""
    }

    open fun loginSet(token: String){
        SpUtil.getInstance().setString("token", token)
    }

    open fun networkCheck(): Boolean {
        return NetworkUtils.isNetworkAvailable()
    }
}
