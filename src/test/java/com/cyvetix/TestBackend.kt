package com.cyvetix

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyvetix.common.CommonAppConfig
import com.cyvetix.common.SpUtil
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import stub.backend.Backend

/**
 * Starts the stand-in backend on a free port for each test and points the app at it; destroys the
 * screens the test opened, so none of them stays subscribed to the app's events.
 */
class TestBackend : ExternalResource() {
    lateinit var backend: Backend
    private val client = OkHttpClient()
    private val screens = mutableListOf<ActivityController<*>>()

    fun <T : Activity> launch(screen: Class<T>, intent: Intent? = null): T {
        val controller = Robolectric.buildActivity(screen, intent)
        screens.add(controller)
        return controller.setup().get()
    }

    override fun before() {
        backend = Backend.start(0)
        CommonAppConfig.APIHost = backend.baseUrl()
    }

    override fun after() {
        screens.reversed().forEach { if (!it.get().isDestroyed) it.destroy() }
        backend.stop()
    }

    /** Runs main-looper work until the condition holds (HTTP replies arrive from OkHttp's threads). */
    fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting on the backend")
    }

    /** Signs a user in on the backend with the SMS code it prints, and stores the token as the app does. */
    fun signIn(phone: String): JSONObject {
        call(Request.Builder().url(backend.baseUrl() + "/sendSms/register?phone=$phone").build())
        val form = FormBody.Builder().add("loginname", phone).add("sms_code", backend.lastSmsCode(phone)).build()
        val data = call(Request.Builder().url(backend.baseUrl() + "/UserLogin").post(form).build())
        SpUtil.getInstance().setString("uid", data.getString("id"))
        SpUtil.getInstance().setString("token", data.getString("token"))
        return data
    }

    /** Stores this user's token and id, so the app goes on as that user. */
    fun actAs(token: String) {
        SpUtil.getInstance().setString("token", token)
        SpUtil.getInstance().setString("uid", backend.userByToken(token).id.toString())
    }

    /** A JSON call to the backend as the user with this token; returns the reply's data. */
    fun post(path: String, token: String, json: JSONObject): JSONObject = call(
        Request.Builder().url(backend.baseUrl() + path).header("token", token)
            .post(json.toString().toRequestBody("application/json".toMediaType())).build()
    )

    private fun call(request: Request): JSONObject {
        client.newCall(request).execute().use {
            val body = JSONObject(it.body!!.string())
            return body.optJSONObject("data") ?: JSONObject()
        }
    }
}

/** Lays a view group out on a phone-sized screen so its rows exist, and returns row i. */
fun ViewGroup.row(i: Int): View {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
    return getChildAt(i)
}

/** The screen's whole view tree, laid out. */
fun Activity.screen(): View = window.decorView.also { (it as ViewGroup).row(0) }

/** Clicks the list item (e.g. of a pop-up menu) showing this text. */
fun View.clickItem(text: String) {
    var item = withText(text)!!
    while (item.parent !is android.widget.AdapterView<*>) item = item.parent as View
    val list = item.parent as android.widget.AdapterView<*>
    val position = list.getPositionForView(item)
    list.performItemClick(item, position, list.getItemIdAtPosition(position))
}

/** The first view under root showing exactly this text. */
fun View.withText(text: String): View? {
    if (this is TextView && this.text.toString() == text) return this
    if (this is ViewGroup) {
        for (i in 0 until childCount) getChildAt(i).withText(text)?.let { return it }
    }
    return null
}
