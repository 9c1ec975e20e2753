/*
 * Shows a first-run consent dialog, then hands off to AdShowActivity. Consent is a persisted
 * "agreement" flag. Without the flag, the user must accept or the activity closes. Accepting
 * stores the flag, so later launches go straight to toMainActivity. The push collection and map
 * privacy flags are switched on only inside toMainActivity, after consent. Enter and exit
 * animations of this activity are suppressed.
 */
package com.cyvetix.hlhy

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

import cn.jiguang.api.utils.JCollectionAuth

import com.cyvetix.common.SpUtil
import com.cyvetix.main.activity.AdShowActivity
import com.cyvetix.main.activity.MyDocInfoActivity
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.MessageDialog
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer
import com.xuexiang.xutil.data.DateUtils
import com.xuexiang.xutil.tip.ToastUtils

import java.text.SimpleDateFormat

class LauncherActivity : AppCompatActivity(), View.OnClickListener {
    lateinit var mContext: Context
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        // Collection is turned off first, and only toMainActivity turns it back on, so every
        // launch starts with it disabled.
        JCollectionAuth.setAuth(mContext, false)
        // Only the key's presence counts, not its stored value.
        if (!SpUtil.getInstance().contains("agreement")){
            DialogX.init(mContext)
            System.out.println("============================== 00001 ================================")
            MessageDialog("服务协议和隐私政策", getClickableSpan(), "同意", "暂不使用")
                .setOkButton { _, _ ->
                    SpUtil.getInstance().setString("agreement", "1")
                    // The flag is already written here, so the next launch skips the dialog.
                    toMainActivity()
                    false
                }
                .setCancelButton { _, _ ->
                    finish()
                    // Declining writes nothing, so the dialog returns on the next launch.
                    // Returning false lets DialogX close the dialog, as with the OK button.
                    false
                }
                .setOnBackgroundMaskClickListener { _, _ -> true }
                .show()
        }else{
            toMainActivity()
        }
    }

    private fun initData(){
        System.out.println("============================== 00002 ================================")
        val now = SimpleDateFormat("yyyy-MM-dd")
        val nowString = DateUtils.getNowString(now)
        val string = SpUtil.getInstance().getString("last_launch_date")
        if(string != nowString){
            val spUtil = SpUtil.getInstance()
            spUtil.setString("last_launch_date", nowString)
            setContentView(R.layout.activity_launcher)
            findViewById<Button>(R.id.launcher_skip).setOnClickListener(this)
        }else{
            toMainActivity()
        }
        ToastUtils.toast(string + SpUtil.getInstance().getString("last_launch_date"))

    }

    override fun onClick(v: View?) {
        // Only the skip button leads on; clicks from any other view are ignored.
        when (v?.id) {
            R.id.launcher_skip -> {
                toMainActivity()
            }
            else -> {}
        }
    }

    /**
     * Grants the SDK privacy flags and starts AdShowActivity. It then finishes this activity one
     * second later through a runnable posted to the decor view, so the launcher stays underneath
     * until then.
     */
    fun toMainActivity(){
        JCollectionAuth.setAuth(this, true)
        TencentLocationManager.setUserAgreePrivacy(true)
        TencentMapInitializer.setAgreePrivacy(true)
        startActivity(Intent(mContext, AdShowActivity::class.java))
        window.decorView.postDelayed(Runnable {
            overridePendingTransition(
                0,
                0
            )
            finish()
        }, 1000)
    }

    /**
     * Each link is three spans over the same half-open character range, 103 to 109 and 110 to 116.
     * The underline, the click handling and the blue color therefore cover identical text. Editing
     * the sentence shifts these offsets, so they must be recounted by hand.
     */
    private fun getClickableSpan(): SpannableString{
        var spanableInfo = SpannableString("请您务必审慎阅读，充分理解“服务协议”和”隐私政策“各条款，包括但不限于：为了向您提供即时通讯、内容分享等服务，" +
                "我们需要收集您的设备信息，你可以在个人设置中查看、变更、删除个人信息并管理你的授权。\n你可阅读《服务协议》和《隐私政策》了解详细信息。如您同意，请点击”同意“开始接受我们的服务")
        spanableInfo.setSpan(UnderlineSpan(), 103, 109, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                var intent= Intent(mContext, MyDocInfoActivity::class.java);
                // The id extra chooses the document MyDocInfoActivity shows; this link sends "2"
                // and the other link sends "1".
                intent.putExtra("id","2");
                intent.putExtra("title","用户协议");
                startActivity(intent);
            }
        }, 103, 109, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanableInfo.setSpan(ForegroundColorSpan(Color.BLUE), 103, 109, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        spanableInfo.setSpan(UnderlineSpan(), 110, 116, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                var intent= Intent(mContext, MyDocInfoActivity::class.java);
                intent.putExtra("id","1");
                intent.putExtra("title","隐私政策");
                startActivity(intent);
            }
        }, 110, 116, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanableInfo.setSpan(ForegroundColorSpan(Color.BLUE), 110, 116, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanableInfo
    }

    /**
     * Ignores the requested animations and always passes 0 and 0, so every call disables the
     * transition.
     */
    override fun overridePendingTransition(enterAnim: Int, exitAnim: Int) {
        super.overridePendingTransition(0, 0)
    }

    /**
     * Clears the exit animation right after finishing. This also covers finishes outside
     * toMainActivity, such as declining the agreement.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }
}
