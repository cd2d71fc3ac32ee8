/*
 * Picks a generated 1200 by 1600 red PNG from the cache directory into MediaSelectionActivity,
 * taps upload and checks that the server's small profile image URL changes. profileImage reads
 * that URL through the API as the signed-in user, once before and once after. The main looper is
 * advanced by hand because the screen's steps are posted with delays.
 */
package com.quanoto.medikaynak.view.profile

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import com.quanoto.medikaynak.AppTest
import com.quanoto.medikaynak.R
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The crop step of a picked photo: the framed part and the full image are uploaded and become the profile picture. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChangePhotoTest : AppTest() {

    private fun profileImage(): String {
        val token = app.getSharedPreferences("medikaynak.app.preference", 0).getString("pref.key.token", "")!!
        val body = OkHttpClient().newCall(Request.Builder().url(server.url() + "api/v2/profile").header("Authorization", token).build())
            .execute().use { it.body()!!.string() }
        // Returns imageSmallUrl of the first object in the response's data array.
        return JSONObject(body).getJSONArray("data").getJSONObject(0).getString("imageSmallUrl")
    }

    @Test
    fun aCroppedPhotoIsUploadedAsTheProfilePicture() {
        signIn()
        val before = profileImage()
        val picked = File(app.cacheDir, "picked.png").apply {
            outputStream().use { Bitmap.createBitmap(1200, 1600, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val intent = Intent(app, MediaSelectionActivity::class.java).putExtra("bundle.args.uri", Uri.fromFile(picked))
        val activity = launch(MediaSelectionActivity::class.java, intent).get()
        // The selection frame is measured 300 ms after start, and the screen closes 300 ms after the upload.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400L))
        activity.findViewById<View>(R.id.viewUploadButton).tap()
        settle(5_000L) {
            // Each check moves the looper ahead 100 ms, so the 300 ms close delay can elapse
            // within the wait.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100L))
            activity.isFinishing
        }
        assertTrue(activity.isFinishing)
        assertNotEquals(before, profileImage())
    }
}
