/*
 * Covers start-up: the agreement dialog on first launch only, closing the app on decline, the
 * agreement document loaded from the backend, and where the start clip leads for each stored role
 * and settlement type. Screens are created through the rule, so they are destroyed after each
 * test.
 */
package com.cyvetix.hlhy

import android.content.Intent
import android.graphics.SurfaceTexture
import android.os.Looper
import android.view.TextureView
import android.webkit.WebView
import android.widget.TextView
import com.cyvetix.TestBackend
import com.cyvetix.common.SpUtil
import com.cyvetix.main.R
import com.cyvetix.main.activity.AdShowActivity
import com.cyvetix.main.activity.BlogListActivity
import com.cyvetix.main.activity.MainActivity
import com.cyvetix.main.activity.MyDocInfoActivity
import com.cyvetix.main.activity.SelectRoleActivity
import com.cyvetix.withText
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val server = TestBackend()

    /**
     * Runs every main-looper task that is already due without moving the clock, unlike the timed
     * idle in routeAfterClip.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun firstLaunchAsksForAgreementOnce() {
        val first = server.launch(LauncherActivity::class.java)
        idle()
        val agree = first.window.decorView.withText("同意")!!
        agree.performClick()
        idle()
        assertEquals("1", SpUtil.getInstance().getString("agreement"))
        assertEquals(AdShowActivity::class.java.name, shadowOf(first).nextStartedActivity.component!!.className)

        // Stored preferences carry over to a second launch in the same test, so the dialog is no
        // longer shown and AdShowActivity starts straight away.
        val second = server.launch(LauncherActivity::class.java)
        idle()
        assertNull(second.window.decorView.withText("同意"))
        assertEquals(AdShowActivity::class.java.name, shadowOf(second).nextStartedActivity.component!!.className)
    }

    @Test
    fun declineClosesTheApp() {
        val launcher = server.launch(LauncherActivity::class.java)
        idle()
        launcher.window.decorView.withText("暂不使用")!!.performClick()
        idle()
        assertTrue(launcher.isFinishing)
        // Declining finishes the launcher and stores nothing, so "agreement" stays unset.
        assertNull(SpUtil.getInstance().getString("agreement"))
    }

    @Test
    fun userAgreementShowsTheBackendsText() {
        // The "id" extra "2" picks the document and the "title" extra sets the header. The test
        // waits until the WebView has been given data, which happens only after the backend
        // replies.
        val intent = Intent().putExtra("id", "2").putExtra("title", "用户协议")
        val doc = server.launch(MyDocInfoActivity::class.java, intent)
        server.idleUntil { shadowOf(doc.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL != null }
        assertEquals("用户协议", doc.findViewById<TextView>(R.id.tvTopTitle).text.toString())
        assertTrue(shadowOf(doc.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data.contains("用户协议"))
    }

    /** Plays the start clip to its end and returns the screen AdShowActivity opens. */
    private fun routeAfterClip(): String? {
        // A clip length of 100 ms means the 200 ms idle below passes the clip's end.
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(100, 0) }
        val ad = server.launch(AdShowActivity::class.java)
        val texture = ad.findViewById<TextureView>(R.id.video_show)
        // The surface is handed over by hand because Robolectric never creates one.
        texture.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(0), 1080, 1920)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(ad.isFinishing)
        return shadowOf(ad).nextStartedActivity?.component?.className
    }

    @Test
    fun startClipRoutesByRoleAndSettlementType() {
        // With nothing stored yet, the clip leads to role selection. With user_role 1 and
        // settle_type 3 it leads to the blog list, and with settle_type 1 to the main screen. Each
        // call launches a new AdShowActivity, which reads the values at that moment.
        assertEquals(SelectRoleActivity::class.java.name, routeAfterClip())
        SpUtil.getInstance().setInt("user_role", 1)
        SpUtil.getInstance().setInt("settle_type", 3)
        assertEquals(BlogListActivity::class.java.name, routeAfterClip())
        SpUtil.getInstance().setInt("settle_type", 1)
        assertEquals(MainActivity::class.java.name, routeAfterClip())
    }
}
