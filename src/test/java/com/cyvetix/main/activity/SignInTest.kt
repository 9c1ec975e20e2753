/*
 * Exercises sign-in and the first-run choices against the TestBackend: role and settlement
 * selection, SMS code login, a simulated WeChat authorisation and one-click login. Each test
 * checks where its result lands: the backend's user or resume record, the values kept in SpUtil,
 * and the next activity the screen started. idleUntil polls until the asynchronous requests have
 * finished. openSmsLogin and weChatAuthResult prepare the state that several login tests share.
 */
package com.cyvetix.main.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.CheckBox
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.cyvetix.TestBackend
import com.cyvetix.common.SpUtil
import com.cyvetix.hlhy.wxapi.WXEntryActivity
import com.cyvetix.main.R
import com.tencent.mm.opensdk.modelmsg.SendAuth
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @get:Rule
    val server = TestBackend()

    /**
     * The application object; Robolectric's shadow of it is used to read started activities and to
     * grant permissions.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Gives the class name of the next activity the application started, or null when none is
     * queued. Each call takes that entry off the queue.
     */
    private fun nextScreen() = shadowOf(app).nextStartedActivity?.component?.className

    /**
     * The user's resume as the backend stores it, looked up through the token.
     */
    private fun resume(token: String) = server.backend.resumes.of(server.backend.userByToken(token))

    @Test
    fun bossRoleIsStoredSentAndOpensMain() {
        val token = server.signIn("13800000011").getString("token")
        val role = server.launch(SelectRoleActivity::class.java)
        role.findViewById<View>(R.id.iv_role_boss).performClick()
        // The default of -1 keeps the wait going until identity_type arrives. The boss choice is
        // sent as 1, but the test expects it kept locally as user_role 2.
        server.idleUntil { resume(token).optInt("identity_type", -1) == 1 }
        assertEquals(2, SpUtil.getInstance().getInt("user_role"))
        assertEquals(MainActivity::class.java.name, shadowOf(role).nextStartedActivity.component!!.className)
        assertTrue(role.isFinishing)
    }

    @Test
    fun workerChoosesSettlementTypeThenMain() {
        val token = server.signIn("13800000012").getString("token")
        val role = server.launch(SelectRoleActivity::class.java)
        role.findViewById<View>(R.id.iv_role_worker).performClick()
        // Choosing worker opens the settlement step instead of main.
        assertEquals(SelectSettleTypeActivity::class.java.name, shadowOf(role).nextStartedActivity.component!!.className)

        val settle = server.launch(SelectSettleTypeActivity::class.java)
        settle.findViewById<View>(R.id.btn_hour).performClick()
        // The hourly button sends settlement_type 1, and the test also expects settle_type 1 to be
        // kept locally.
        server.idleUntil { resume(token).optInt("settlement_type", -1) == 1 }
        assertEquals(1, SpUtil.getInstance().getInt("settle_type"))
        assertEquals(MainActivity::class.java.name, shadowOf(settle).nextStartedActivity.component!!.className)

        // Picks daily settlement. After that, choosing worker again is expected to go straight to
        // main and skip the settlement step.
        server.launch(SelectSettleTypeActivity::class.java).findViewById<View>(R.id.btn_day).performClick()
        val again = server.launch(SelectRoleActivity::class.java)
        again.findViewById<View>(R.id.iv_role_worker).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    private fun openSmsLogin(phone: String): UserLoginActivity {
        val login = server.launch(UserLoginActivity::class.java)
        login.findViewById<View>(R.id.btnShortMessageLogin).performClick()
        // The SMS panel must be visible before its fields are filled.
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.llLoginShortMessage).visibility)
        login.findViewById<EditText>(R.id.etUserName).setText(phone)
        login.findViewById<View>(R.id.tvGetVerificationCode).performClick()
        // Moves the main looper clock one second ahead, then polls for the success toast that
        // follows the send request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        server.idleUntil { ShadowToast.getTextOfLatestToast() == "验证码发送成功" }
        return login
    }

    @Test
    fun smsCodeIsRequestedAndLoginStoresTheUser() {
        val login = openSmsLogin("13800000013")
        login.findViewById<View>(R.id.tvGetVerificationCode).performClick() // starts no second countdown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals("剩余59秒", login.findViewById<TextView>(R.id.tvGetVerificationCode).text.toString())
        // The backend keeps the last code it issued for each phone, so the test can type the code
        // that was actually sent.
        val code = server.backend.lastSmsCode("13800000013")
        assertNotNull(code)
        login.findViewById<EditText>(R.id.etVerificationCode).setText(code)
        login.findViewById<CheckBox>(R.id.cbAgreement).isChecked = true
        login.findViewById<View>(R.id.btnLogin).performClick()
        server.idleUntil { login.isFinishing }
        // The token the app saved after login identifies the new user at the backend.
        val token = SpUtil.getInstance().getString("token")!!
        assertEquals("13800000013", server.backend.userByToken(token).phone)
        assertEquals("13800000013", SpUtil.getInstance().getString("phone"))
        // A new SMS login leads to role selection rather than to main.
        assertEquals(SelectRoleActivity::class.java.name, nextScreen())
    }

    @Test
    fun wrongSmsCodeShowsTheBackendsMessage() {
        val login = openSmsLogin("13800000014")
        // Chooses a code that is sure to differ from the one sent: 111111 if the sent code is
        // 000000, otherwise 000000.
        val wrong = if (server.backend.lastSmsCode("13800000014") == "000000") "111111" else "000000"
        login.findViewById<EditText>(R.id.etVerificationCode).setText(wrong)
        login.findViewById<CheckBox>(R.id.cbAgreement).isChecked = true
        login.findViewById<View>(R.id.btnLogin).performClick()
        server.idleUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        // A rejected code leaves no token saved and keeps the login screen open, with the
        // backend's message shown as a toast.
        assertNull(SpUtil.getInstance().getString("token"))
        assertTrue(!login.isFinishing)
    }

    companion object {
    /** What WeChat hands the app's entry activity after the user authorises the sign-in. */
    fun weChatAuthResult(code: String, state: String): Intent {
        val app = RuntimeEnvironment.getApplication()
        // errCode 0 is the SDK's success code. The code and state are the values the app will read
        // from the response.
        val resp = SendAuth.Resp()
        resp.errCode = 0
        resp.code = code
        resp.state = state
        val extras = Bundle()
        // The response writes its fields into the bundle under its own keys. The bundle is then
        // copied into the intent as extras.
        resp.toBundle(extras)
        val content = "weixin://sendresp?appid=wx0000000000000000"
        val sdkVersion = 0x27000D00
        val checksum = com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm")
        // The checksum comes from the same content, version and package values placed beside it,
        // so those four extras must change together.
        return Intent(app, WXEntryActivity::class.java).putExtras(extras)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", sdkVersion)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", checksum)
            .putExtra("_wxapi_command_type", 1)
    }
    }

    @Test
    fun weChatAuthorisationSignsIn() {
        val login = server.launch(UserLoginActivity::class.java)
        login.findViewById<CheckBox>(R.id.cbAgreement).isChecked = true
        // The button tap starts the request. The test then hands the authorisation result straight
        // to the entry activity, with state "login".
        login.findViewById<View>(R.id.ivWeChatLogin).performClick()
        server.launch(WXEntryActivity::class.java, weChatAuthResult("wx-code-1", "login"))
        // Waits until the code has been exchanged and a token has been saved.
        server.idleUntil { !SpUtil.getInstance().getString("token").isNullOrEmpty() }
        val user = server.backend.userByToken(SpUtil.getInstance().getString("token"))
        assertEquals(user.id.toString(), SpUtil.getInstance().getString("uid"))
        // Unlike the new SMS user, the WeChat sign-in is expected to open main directly.
        assertEquals(MainActivity::class.java.name, nextScreen())
    }

    @Test
    fun oneClickLoginSignsTheSimsNumberIn() {
        // The number is supplied through the stub.sim system property. The finally block clears it
        // so later tests in the same JVM start without it.
        System.setProperty("stub.sim", "13800000015")
        try {
            shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
            server.launch(MainActivity::class.java)
            // Opening main with the phone-state permission is expected to store preLogin as
            // "7000". The one-click button is used only after that value appears.
            server.idleUntil { SpUtil.getInstance().getString("preLogin") == "7000" }
            val login = server.launch(UserLoginActivity::class.java)
            login.findViewById<CheckBox>(R.id.cbAgreement).isChecked = true
            login.findViewById<View>(R.id.btnOneClickLogin).performClick()
            server.idleUntil { login.isFinishing }
            assertEquals("13800000015", server.backend.userByToken(SpUtil.getInstance().getString("token")).phone)
            assertEquals(SelectRoleActivity::class.java.name, nextScreen())
        } finally {
            System.clearProperty("stub.sim")
        }
    }
}
