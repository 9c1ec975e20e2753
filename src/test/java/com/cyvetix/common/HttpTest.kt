/*
 * Checks MainHttp against TestBackend. A JSON call must carry the token stored at sign-in, and
 * non-JSON replies and unreachable hosts must map to negative codes. Each reply, whether it comes
 * through the HttpCallback or a function reference, is recorded together with whether it ran on
 * the main looper.
 */
package com.cyvetix.common

import android.os.Looper
import com.cyvetix.TestBackend
import com.cyvetix.main.MainHttp
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HttpTest {
    @get:Rule
    val server = TestBackend()

    private class Reply(val code: Int, val message: String?, val data: String?, val onMain: Boolean)

    private var reply: Reply? = null

    private val callback = object : HttpCallback() {
        override fun onResponse(code: Int, message: String?, data: String?) {
            reply = Reply(code, message, data, Looper.myLooper() == Looper.getMainLooper())
        }
    }

    private fun lambda(code: Int, message: String, data: String) {
        reply = Reply(code, message, data, Looper.myLooper() == Looper.getMainLooper())
    }

    private fun await(): Reply {
        server.idleUntil { reply != null }
        // Clearing the reply here keeps a stale one from satisfying the next await.
        return reply!!.also { reply = null }
    }

    private fun signIn(phone: String): String {
        MainHttp.sendSms(mapOf("phone" to phone), callback)
        assertEquals(1, await().code)
        val code = server.backend.lastSmsCode(phone)
        MainHttp.userLogin(mapOf("loginname" to phone, "sms_code" to code, "channel_id" to 3, "identity_type" to -1), callback)
        val login = await()
        assertEquals(1, login.code)
        val token = JSONObject(login.data!!).getString("token")
        // Storing the token under SpUtil.TOKEN is what makes later MainHttp calls carry it, as the
        // user_id check below shows.
        SpUtil.getInstance().setString(SpUtil.TOKEN, token)
        return token
    }

    @Test
    fun signInWithThePrintedCodeGivesATokenThatTheNextJsonCallCarries() {
        MainHttp.systemComplaintAdd(JSONObject().put("content", "x"), ::lambda)
        // Before sign-in no token is stored, so the same call comes back with a negative code.
        assertTrue(await().code < 0)

        val token = signIn("13800000001")
        MainHttp.systemComplaintAdd(JSONObject().put("content", "工资未结"), ::lambda)
        val r = await()
        assertEquals(1, r.code)
        assertTrue(r.onMain)
        val stored = server.backend.complaints().getJSONObject(0)
        assertEquals("工资未结", stored.getString("content"))
        assertEquals(server.backend.userByToken(token).id, stored.getInt("user_id"))
    }

    @Test
    fun nonJsonReplyAndUnreachableServerTakeTheErrorPathsOnTheMainThread() {
        // Appending a path to the base URL makes every request hit a path that the backend answers
        // with the plain text "not found". The result is -3, with the raw body as data.
        CommonAppConfig.APIHost = server.backend.baseUrl() + "/files/none"
        MainHttp.getSettings(null, ::lambda)
        val notJson = await()
        assertEquals(-3, notJson.code)
        assertEquals("not found", notJson.data)
        assertTrue(notJson.onMain)

        // Nothing listens on port 1, so the connection fails and the reply code is -2.
        CommonAppConfig.APIHost = "http://127.0.0.1:1"
        MainHttp.getSettings(null, ::lambda)
        val down = await()
        assertEquals(-2, down.code)
        assertTrue(down.onMain)
    }
}
