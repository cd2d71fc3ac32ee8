/*
 * Checks the sign-in screen with three seeded accounts: one account goes to the main screen and
 * stores a token, one is sent on to the one-time code step, and a wrong password leaves the screen
 * open with no token stored. signInWith fills both fields, lets the form settle and taps the
 * button. shadowNextIs takes queued started intents while polling and keeps the last one in
 * started, which the assertions then read.
 */
package com.quanoto.medikaynak.view.sign

import android.widget.EditText
import com.quanoto.medikaynak.AppTest
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.view.MainActivity
import com.quanoto.medikaynak.view.sign.`in`.EmailOtpActivity
import com.quanoto.medikaynak.view.sign.`in`.SignInActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test

class SignInTest : AppTest() {

    private fun signInWith(email: String, password: String): SignInActivity {
        val activity = launch(SignInActivity::class.java).get()
        activity.findViewById<EditText>(R.id.viewEmailEditText).setText(email)
        activity.findViewById<EditText>(R.id.viewPasswordEditText).setText(password)
        settle(200L)
        activity.findViewById<android.view.View>(R.id.viewSignInButton).tap()
        return activity
    }

    @Test
    fun signInStoresTheTokenAndOpensMainForAStateZeroUser() {
        signInWith("ayse.demir@example.com", "Medi12345")
        // Each poll takes one queued intent and remembers it, so the assertion below reads started
        // instead of calling nextStarted again.
        settle(3_000L) { shadowNextIs(MainActivity::class.java.name) }
        assertEquals(MainActivity::class.java.name, started?.component?.className)
        val token = app.getSharedPreferences("medikaynak.app.preference", 0).getString("pref.key.token", "")
        assertNotEquals("", token)
    }

    @Test
    fun aStateOneUserGoesOnToTheOneTimeCodeStep() {
        signInWith("can.yilmaz@example.com", "Medi12345")
        settle(3_000L) { shadowNextIs(EmailOtpActivity::class.java.name) }
        assertEquals(EmailOtpActivity::class.java.name, started?.component?.className)
        // The email is accepted either from a nested "bundle.args" Bundle or from the top-level
        // extras.
        assertEquals("can.yilmaz@example.com", started?.extras?.getBundle("bundle.args")?.getString("bundle.args.email") ?: started?.extras?.getString("bundle.args.email"))
    }

    @Test
    fun aWrongPasswordStaysOnTheScreenWithoutAToken() {
        val activity = signInWith("ayse.demir@example.com", "wrong-password")
        settle(2_000L)
        assertEquals(null, nextStarted())
        assertFalse(activity.isFinishing)
        assertEquals("", app.getSharedPreferences("medikaynak.app.preference", 0).getString("pref.key.token", ""))
    }

    /**
     * Holds the last intent taken by shadowNextIs; it stays null until something has started.
     */
    private var started: android.content.Intent? = null

    private fun shadowNextIs(name: String): Boolean {
        // Returns false when nothing is queued; any taken intent is stored even if its class does
        // not match.
        val next = nextStarted() ?: return false
        started = next
        return next.component?.className == name
    }
}
