package com.quanoto.medikaynak

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.work.impl.WorkManagerImpl
import com.quanoto.medikaynak.stub.server.BackendServer
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Each test runs the app as it joins itself (its Application, Dagger graph and the base_url setting) against a
 * fresh stand-in backend on this machine.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    protected lateinit var server: BackendServer

    protected val app: App get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun startServer() {
        server = BackendServer()
        server.start(BackendServer.DEFAULT_PORT)
    }

    @After
    fun stopServer() {
        server.shutdown()
        // The host keeps statics between tests; Android starts each process with no WorkManager.
        listOf("sDelegatedInstance", "sDefaultInstance").forEach { name ->
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    /** Starts as a signed-in user, as a stored token from an earlier sign-in would. */
    protected fun signIn(email: String = "ayse.demir@example.com") {
        app.getSharedPreferences("medikaynak.app.preference", Context.MODE_PRIVATE).edit()
            .putString("pref.key.token", server.tokenFor(email)).commit()
    }

    protected fun <T : Activity> launch(type: Class<T>, intent: Intent = Intent(app, type)): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup().also { settle() }

    /** Runs the main looper until [done] holds (network answers arrive on other threads), or fails after a while. */
    protected fun settle(millis: Long = 1_500L, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20L)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    protected fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    protected fun View.tap() {
        performClick()
        settle(300L)
    }
}
