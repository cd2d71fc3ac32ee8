package com.quanoto.medikaynak.common.push

import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import com.quanoto.medikaynak.AppTest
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

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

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
        settle(1_000L) { texts(activity.window.decorView).contains("New article") }
        assertTrue(texts(activity.window.decorView).contains("New article"))
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertEquals(0, shadowOf(manager).allNotifications.size)
    }

    @Test
    fun aNewPushTokenIsStoredAndRegisteredWithTheBackend() {
        val service = Robolectric.buildService(MedikaynakFirebaseMessagingService::class.java).create().get()
        service.onNewToken("push-token-42")
        settle(4_000L) { server.pushTokens().contains("push-token-42") }
        assertTrue(server.pushTokens().contains("push-token-42"))
    }
}
