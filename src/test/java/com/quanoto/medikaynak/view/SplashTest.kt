/*
 * Checks SplashActivity's routing. With no stored sign-in it starts LandingPageActivity and
 * finishes itself; after signIn it starts MainActivity. Each test reads the first queued started
 * intent right after launch.
 */
package com.quanoto.medikaynak.view

import com.quanoto.medikaynak.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SplashTest : AppTest() {

    @Test
    fun withoutAStoredTokenTheLandingPageOpens() {
        val splash = launch(SplashActivity::class.java).get()
        assertEquals(LandingPageActivity::class.java.name, nextStarted()?.component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun withAStoredTokenTheMainScreenOpens() {
        signIn()
        launch(SplashActivity::class.java)
        assertEquals(MainActivity::class.java.name, nextStarted()?.component?.className)
    }
}
