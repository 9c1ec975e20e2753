package com.cyvetix

import android.os.Looper
import com.cyvetix.common.CommonAppConfig
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import stub.backend.Backend

/** Starts the stand-in backend on a free port for each test and points the app at it. */
class TestBackend : ExternalResource() {
    lateinit var backend: Backend

    override fun before() {
        backend = Backend.start(0)
        CommonAppConfig.APIHost = backend.baseUrl()
    }

    override fun after() {
        backend.stop()
    }

    /** Runs main-looper work until the condition holds (HTTP replies arrive from OkHttp's threads). */
    fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting on the backend")
    }
}
