package com.quanoto.medikaynak

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.quanoto.medikaynak.stub.server.BackendServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * The start command (see README): the host's part only. It starts the stand-in backend, then launches the app as
 * Android would (Robolectric creates the Application that the manifest names, then this starts the launcher
 * activity), lets it run, and follows each screen that the app itself starts, printing its name and writing a
 * screenshot under target/screens. It calls no method of the app. Not part of the test run (surefire excludes it).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val server = BackendServer()
        server.start(BackendServer.DEFAULT_PORT)
        try {
            val app = RuntimeEnvironment.getApplication()
            var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
            val shots = File("target/screens").apply { mkdirs() }
            var screen = 0
            while (intent != null && screen < MAX_SCREENS) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<out Activity>
                val activity = Robolectric.buildActivity(type, intent).setup().get()
                run(RUN_MILLIS)
                screen++
                println("screen $screen: ${type.simpleName}${if (activity.isFinishing) " (finished)" else ""}")
                screenshot(activity, File(shots, "%02d-%s.png".format(screen, type.simpleName)))
                intent = shadowOf(app).nextStartedActivity
            }
        } finally {
            server.shutdown()
        }
    }

    private fun run(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(STEP_MILLIS)
        }
    }

    private fun screenshot(activity: Activity, file: File) {
        val view = activity.window.decorView
        if (view.width <= 0 || view.height <= 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private companion object {
        const val MAX_SCREENS = 8
        const val RUN_MILLIS = 3_000L
        const val STEP_MILLIS = 50L
    }
}
