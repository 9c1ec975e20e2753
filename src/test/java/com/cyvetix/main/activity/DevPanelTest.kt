/*
 * Tests the developer panel, TestActivity. Each test launches the panel through the backend rule,
 * taps one of its buttons, and checks either the intent it starts or the text it writes to
 * testTextView. The camera, SIM number and location fix are replaced by system properties that are
 * set before the panel acts. Each property is cleared in a finally block, so no later test sees
 * the stub. WeChat is simulated by installing a package carrying the SDK's expected signature and
 * pay-entry metadata.
 */
package com.cyvetix.main.activity

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder
import com.cyvetix.TestBackend
import com.cyvetix.hlhy.wxapi.WXEntryActivity
import com.cyvetix.main.BarcodeActivity
import com.cyvetix.main.R
import com.cyvetix.row
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The developer panel and the screens only it reaches. */
@RunWith(RobolectricTestRunner::class)
class DevPanelTest {
    /**
     * A new backend is created for each test, as with every JUnit rule field.
     */
    @get:Rule
    val server = TestBackend()

    private val app = RuntimeEnvironment.getApplication()

    private fun panel(): TestActivity = server.launch(TestActivity::class.java)

    private fun click(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick()

    /**
     * Reads testTextView, where the panel writes the outcome of each action.
     */
    private fun text(activity: Activity) = activity.findViewById<TextView>(R.id.testTextView).text.toString()

    @Test
    fun panelButtonsOpenTheirScreens() {
        // The manifest must export TestActivity, making the panel startable from outside the app.
        assertTrue(app.packageManager.getActivityInfo(ComponentName(app, TestActivity::class.java), 0).exported)
        server.actAs(server.signIn("13400000003").getString("token"))
        val test = panel()
        click(test, R.id.btnMain)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        click(test, R.id.btnUserProfile)
        assertEquals(WorkerCardInfoActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        click(test, R.id.btnWorkListContacted)
        assertEquals("1", shadowOf(app).nextStartedActivity.getStringExtra("type"))
        click(test, R.id.btnWorkListConfirm)
        // The confirm and worker-detail screens launched from the panel are expected to hold the
        // string "null" as their id.
        assertEquals("null", server.launch(MyWhoGetWorkConfirmActivity::class.java, shadowOf(app).nextStartedActivity).id)
        click(test, R.id.btnWorkerCardDetail)
        assertEquals("null", server.launch(WorkerDetailActivity::class.java, shadowOf(app).nextStartedActivity).id)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the camera's frame is decoded for real
    fun scannedCodeIsReturnedToTheCaller() {
        val frame = File(app.cacheDir, "frame.png")
        // Encodes "工单-42" as a 300-pixel QR image and saves it as PNG. The stubbed camera then
        // serves this file as its frame.
        frame.outputStream().use { QRCodeEncoder.syncEncodeQRCode("工单-42", 300).compress(Bitmap.CompressFormat.PNG, 100, it) }
        System.setProperty("stub.camera", frame.path)
        try {
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
            val test = panel()
            click(test, R.id.testScanQRCode)
            val scan = shadowOf(test).nextStartedActivityForResult
            val barcode = server.launch(BarcodeActivity::class.java, scan.intent)
            shadowOf(Looper.getMainLooper()).idle()
            // BarcodeActivity finishes with result code 666. The test feeds that result back to
            // the panel, which prints the code, then "结果：", then the decoded text.
            assertEquals(666, shadowOf(barcode).resultCode)
            shadowOf(test).receiveResult(scan.intent, 666, shadowOf(barcode).resultIntent)
            assertEquals("666结果：工单-42", text(test))
        } finally {
            System.clearProperty("stub.camera")
        }
    }

    @Test
    fun mapScreensListThePlacesNearby() {
        val picker = server.launch(MapPickerActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        val places = picker.findViewById<RecyclerView>(R.id.tencentmap_recycleView)
        // The picker's first row is the current-position entry.
        assertEquals("当前位置", places.row(0).findViewById<TextView>(R.id.tvAddressTitle).text.toString())

        val search = server.launch(SearchPOIActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        // The search screen must list more than one place and hide its progress bar once loaded.
        assertTrue(search.findViewById<RecyclerView>(R.id.addressRv).adapter!!.itemCount > 1)
        assertEquals(View.GONE, search.findViewById<View>(R.id.progressBar).visibility)
    }

    /** A WeChat the SDK accepts: its signature (the SDK's own constant) and a pay entry screen in its metadata. */
    private fun installWeChat() {
        // Reads the SDK's private signature constant through reflection. The package installed
        // below is given that signature and a pay-entry class name in its metadata, so the SDK
        // accepts it as WeChat.
        val signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE")
            .apply { isAccessible = true }.get(null) as String
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            signatures = arrayOf(Signature(signature))
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.tencent.mm"
                metaData = Bundle().apply { putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntry") }
            }
        })
    }

    @Test
    fun testPaymentHandsThePreparedOrderToWeChatAndStaysUnpaid() {
        server.signIn("13400000001")
        installWeChat()
        val test = panel()
        click(test, R.id.testWorkPay)
        // The backend prepares one order. The panel shows its prepayid, and the intent to
        // com.tencent.mm carries the same prepayid.
        server.idleUntil { text(test).contains("prepayid") }
        val order = server.backend.orders.wxOrders.single()
        val toWeChat = shadowOf(app).nextStartedActivity
        assertEquals("com.tencent.mm", toWeChat.component!!.packageName)
        assertEquals(order.getString("prepayid"), toWeChat.getStringExtra("_wxapi_payreq_prepayid"))
        // No payment result comes back from the fake WeChat, so the order remains unpaid.
        assertFalse(order.getBoolean("paid"))
    }

    @Test
    fun weChatAndOneClickSignInOnThePanel() {
        System.setProperty("stub.sim", "13400000002")
        try {
            val test = panel()
            click(test, R.id.testWeixinLogin)
            // Delivers to WXEntryActivity the auth result that SignInTest builds, naming the
            // panel's class. The panel then shows a token.
            server.launch(WXEntryActivity::class.java, SignInTest.weChatAuthResult("wx-dev-1", TestActivity::class.java.name))
            server.idleUntil { text(test).contains("token") }
            click(test, R.id.testOnekeyLogin)
            // One-click sign-in takes its number from stub.sim, and the panel shows both that
            // number and a token.
            server.idleUntil { text(test).contains("13400000002") && text(test).contains("token") }
        } finally {
            System.clearProperty("stub.sim")
        }
    }

    @Test
    fun voiceInputIsReadiedWithoutShowingTheCloudSecrets() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val test = panel()
        click(test, R.id.testVoiceInput)
        assertEquals("准备识别", test.findViewById<TextView>(R.id.testVoiceInput).text.toString())
        // After the tap, the button reads "准备识别", and the panel's output must not contain the
        // local voice key values.
        assertFalse(text(test).contains("VOICEKEY-LOCAL") || text(test).contains("VOICEID-LOCAL"))
    }

    @Test
    fun pickedImageIsUploadedAndRawCallsAnswer() {
        val test = panel()
        click(test, R.id.testImagePicker)
        val picker = shadowOf(test).nextStartedActivityForResult
        val file = File(app.cacheDir, "me.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(test).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putStringArrayListExtra("select_result", arrayListOf(file.path)))
        // The picked 3-byte file is uploaded, and the panel shows a URL containing "/files/".
        // testAPI then shows a paged response containing "current_page".
        server.idleUntil { text(test).contains("/files/") }
        click(test, R.id.testAPI)
        server.idleUntil { text(test).contains("current_page") }
    }

    @Test
    fun locationFixIsShownAndTheCountdownRunsOut() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        // The stubbed fix is a comma-separated record. The panel must show its latitude, 35.4146,
        // and its district.
        System.setProperty("stub.location", "35.4146,116.5872,370811,山东省,济宁市,任城区,济宁站")
        try {
            val test = panel()
            click(test, R.id.testLocation)
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(text(test).contains("纬度：35.4146"))
            assertTrue(text(test).contains("区县：任城区"))
        } finally {
            System.clearProperty("stub.location")
        }
        // A fresh panel is used after the location stub is cleared. The countdown shows "剩余10秒"
        // one second after the tap, and after twelve more seconds the button's original label is
        // back.
        val button = server.launch(TestActivity::class.java).findViewById<TextView>(R.id.testTimeInterval)
        val label = button.text.toString()
        button.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("剩余10秒", button.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12))
        assertEquals(label, button.text.toString())
    }
}
