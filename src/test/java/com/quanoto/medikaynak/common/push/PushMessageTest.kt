/*
 * Checks how MedikaynakFirebaseMessagingService presents an incoming data message, depending on
 * whether a screen of the app is open. Both tests build the service through Robolectric and hand
 * it the same message. They then read the system NotificationManager through its shadow. With no
 * activity running, exactly one system notification must be posted. With NotificationActivity
 * open, the message's "t" value must appear in that activity's view tree and no system
 * notification may be posted.
 */
package com.quanoto.medikaynak.common.push

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.quanoto.medikaynak.AppTest
import com.quanoto.medikaynak.view.texts
import com.quanoto.medikaynak.view.setting.NotificationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class PushMessageTest : AppTest() {

    private fun message() = RemoteMessage.Builder("sender@fcm.googleapis.com")
        .setData(mapOf("t" to "New article", "c" to "Read it now", "i" to "", "u" to "https://www.app-site.example/n/article-1"))
        .build()

    @Test
    fun withNoScreenOpenAMessageBecomesASystemNotification() {
        val service = Robolectric.buildService(MedikaynakFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(message())
        settle(500L)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertEquals(1, shadowOf(manager).allNotifications.size)
    }

    @Test
    fun withAScreenOpenAMessageShowsAnInAppBanner() {
        signIn()
        val activity = launch(NotificationActivity::class.java).get()
        val service = Robolectric.buildService(MedikaynakFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(message())
        // The banner can be added after onMessageReceived returns, so the test waits for the "t"
        // text in the view tree instead of checking at once.
        settle(1_000L) { activity.window.decorView.texts().contains("New article") }
        assertTrue(activity.window.decorView.texts().contains("New article"))
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertEquals(0, shadowOf(manager).allNotifications.size)
    }
}
