/*
 * Hands MedikaynakFirebaseMessagingService a new token and checks two things. The token must reach
 * the fake server's push token list, and the test allows up to eight seconds because registration
 * runs in the background. The same value must also be among the stored app preferences, under any
 * key.
 */
package com.quanoto.medikaynak.view

import com.quanoto.medikaynak.AppTest
import com.quanoto.medikaynak.common.push.MedikaynakFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** Job 8: a new push token is stored and registered in the background. */
class PushTokenTest : AppTest() {

    @Test
    fun aNewPushTokenIsStoredAndRegisteredWithTheServer() {
        val service = Robolectric.buildService(MedikaynakFirebaseMessagingService::class.java).create().get()
        service.onNewToken("push-token-t1")
        settle(8_000L) { server.pushTokens().contains("push-token-t1") }
        assertTrue(server.pushTokens().contains("push-token-t1"))
        val stored = app.getSharedPreferences("medikaynak.app.preference", 0).all.values
        assertTrue(stored.contains("push-token-t1"))
    }
}
