/*
 * Each step takes the intent the last screen started and builds that screen through its whole
 * setup. It then feeds a surface to any video view, idles and prints. The walk stops when a screen
 * starts nothing.
 */
package com.cyvetix

import android.app.Activity
import android.content.Intent
import android.graphics.SurfaceTexture
import android.os.Looper
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyvetix.hlhy.LauncherActivity
import com.cyvetix.main.R
import java.time.Duration
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * Runs the app under Robolectric, its host here, against the backend at the manifest's API_HOST:
 * starts LauncherActivity, agrees to the terms, plays the start clip, and prints each screen it
 * reaches with the texts it shows. Not a test: started by the README's command.
 */
@RunWith(RobolectricTestRunner::class)
class AppRun {
    /**
     * Runs the main-looper tasks due within the next 500 ms of the looper's clock, so delayed
     * posts fire.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /**
     * Collects texts depth-first in child order. An invisible view hides its whole subtree, and
     * blank texts are dropped.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun show(activity: Activity) {
        println("== " + activity.javaClass.simpleName + ": " + texts(activity.window.decorView).joinToString(" | "))
    }

    private fun next(activity: Activity): Activity? {
        // Screens started through the application context are queued on the application rather
        // than the activity, so both queues are checked. Reading an entry consumes it.
        val intent: Intent = shadowOf(activity).nextStartedActivity
            ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
        // The class is read from the intent's component, which must therefore be explicit.
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    @Test
    fun run() {
        // Every media source reports a length of 100 ms, so the start clip can reach its end under
        // Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        var screen: Activity? = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        idle()
        show(screen!!)
        screen.window.decorView.withText("同意")?.performClick()
        idle()
        screen = next(screen)
        while (screen != null) {
            // Robolectric never creates the surface, so the listener is called by hand to let the
            // screen continue as if its surface had appeared.
            screen.findViewById<TextureView>(R.id.video_show)?.let {
                it.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(0), 1080, 1920)
            }
            idle()
            show(screen)
            screen = next(screen)
        }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(AppRun::class.java)
            result.failures.forEach { println(it.trace) }
            // The exit status is 0 only when the run had no failures.
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
