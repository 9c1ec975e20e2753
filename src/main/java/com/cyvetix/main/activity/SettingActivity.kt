/*
 * Builds the settings screen: logout, account deletion, links to authorization settings and the
 * two policy documents, and a switch for personalized recommendations. Logout and a successful
 * deletion both clear the same five stored session keys (uid, token, unread, user_role and
 * settle_type) and then open another activity. Any new session key must be removed in both places.
 * The switch reads and writes the person_rec preference, which defaults to on if it was never
 * saved.
 */
package com.cyvetix.main.activity

import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Switch
import com.cyvetix.common.HttpCallback
import com.cyvetix.common.SpUtil
import com.cyvetix.common.Toast
import com.cyvetix.main.BaseActivity
import com.cyvetix.main.MainHttp
import com.cyvetix.main.R
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnBackgroundMaskClickListener
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
import com.xuexiang.xutil.app.ActivityUtils

class SettingActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)

        val btnSubmit = findViewById<Button>(R.id.btnSubmit)
        btnSubmit.text = "退出登录"
        btnSubmit.setOnClickListener {
            SpUtil.getInstance().remove("uid")
            SpUtil.getInstance().remove("token")
            SpUtil.getInstance().remove("unread")
            SpUtil.getInstance().remove("user_role")
            SpUtil.getInstance().remove("settle_type")
            // Assigns the activity's own intent property (setIntent) rather than a local variable.
            // The settings screen itself is not finished here.
            intent = Intent(mContext, MainActivity::class.java)
            startActivity(intent)
        }
        val llSettingLoginName = findViewById<LinearLayout>(R.id.llSettingLoginName)
        val llAuthManage = findViewById<LinearLayout>(R.id.llAuthManage)
        val llPrivacy = findViewById<LinearLayout>(R.id.llPrivacy)
        val llUserAgreement = findViewById<LinearLayout>(R.id.llUserAgreement)
        val llUserDelete = findViewById<LinearLayout>(R.id.llUserDelete)
        // The login-name row is hidden, so its listener cannot be reached while the row stays
        // GONE.
        llSettingLoginName.visibility = View.GONE
        llSettingLoginName.setOnClickListener {
            Toast("功能开发中...")
        }
        llAuthManage.setOnClickListener {
            startActivity(Intent(mContext, AuthSettingActivity::class.java))
        }
        llPrivacy.setOnClickListener {
            // MyDocInfoActivity receives the document id as a string, "1" here for the privacy
            // policy and "2" below for the user agreement, together with the title to display.
            val intent = Intent(mContext, MyDocInfoActivity::class.java)
            intent.putExtra("id", "1")
            intent.putExtra("title", "隐私政策")
            startActivity(intent)
        }

        llUserAgreement.setOnClickListener {
            val intent = Intent(mContext, MyDocInfoActivity::class.java)
            intent.putExtra("id", "2")
            intent.putExtra("title", "用户协议")
            startActivity(intent)
        }

        llUserDelete.setOnClickListener {
            // Only the confirm button of this warning dialog sends the deletion request. The
            // cancel button and the background mask act only through their return values.
            MessageDialog(
                "注销账号",
                "注销后，你的账号及其相关资料都会被彻底删除，并且无法恢复，账号绑定的手机号等信息将在三个月后释放，请谨慎操作",
                "确认注销",
                "再考虑下",
            )
                .setOkButton(OnDialogButtonClickListener { baseDialog, v ->
                    MainHttp.userDelete(mutableMapOf(), object :
                        HttpCallback() {
                        // The request carries an empty map. Both branches show the server message,
                        // and "" + msg prints null when msg is null.
                        override fun onResponse(code: Int, msg: String?, data: String?) {
                            if (code < 0) {
                                com.cyvetix.common.Toast.show("" + msg)
                            } else {
                                com.cyvetix.common.Toast.show("" + msg)

                                // Removes the same keys as logout, so a deleted account leaves no
                                // session data on the device.
                                SpUtil.getInstance().remove("uid")
                                SpUtil.getInstance().remove("token")
                                SpUtil.getInstance().remove("user_role")
                                SpUtil.getInstance().remove("settle_type")
                                SpUtil.getInstance().remove("unread")

                                val intent =
                                        Intent(mContext, UserLoginActivity::class.java)
                                // NEW_TASK lets the start succeed even if ActivityUtils launches
                                // from a non-Activity context.
                                intent.flags = FLAG_ACTIVITY_NEW_TASK
                                ActivityUtils.startActivity(intent)
                            }
                        }
                    })
                    // Returning false lets the dialog close after the tap, and the cancel listener
                    // does the same. The mask listener returns true, so an outside tap does not
                    // close the dialog.
                    false
                })
                .setCancelButton(OnDialogButtonClickListener { baseDialog, v ->
                    false
                })
                .setOnBackgroundMaskClickListener(OnBackgroundMaskClickListener { baseDialog, v ->
                    true
                })
                .show()


        }

        val personRec = findViewById<Switch>(R.id.switchBtn)
        // Defaults to true, so recommendations show as on until the user turns them off. Each
        // change is saved at once and confirmed with a toast.
        personRec.isChecked = SpUtil.getInstance().getBool("person_rec", true)
        personRec.setOnCheckedChangeListener { buttonView, isChecked ->
            SpUtil.getInstance().setBool("person_rec", isChecked)
            if (isChecked) {
                Toast("个性化推荐已打开")
            } else {
                Toast("个性化推荐已关闭")
            }
        }

    }
}
