/*
 * Walks the account screens from the one-time code through password creation, personal info,
 * sign-up with tags, and password reset. Each test fills fields with type and pick, taps a button,
 * uses awaitStarted to capture the next activity's intent, and passes it to open to launch that
 * screen and continue the chain. The route travels in the "bundle.args.type" extra, which is 0 for
 * sign-in, 1 for sign-up and 2 for reset, as the assertions check. Codes come from
 * server.lastOtpCode, and success is judged by the stored token and by which activity starts next.
 */
package com.quanoto.medikaynak.view.sign

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.Spinner
import com.google.android.material.chip.ChipGroup
import com.quanoto.medikaynak.AppTest
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.view.MainActivity
import com.quanoto.medikaynak.view.reset.ResetPasswordActivity
import com.quanoto.medikaynak.view.sign.`in`.CreatePasswordActivity
import com.quanoto.medikaynak.view.sign.`in`.EmailOtpActivity
import com.quanoto.medikaynak.view.sign.`in`.UpdatePersonalInfoActivity
import com.quanoto.medikaynak.view.sign.up.CreateContentTagsActivity
import com.quanoto.medikaynak.view.sign.up.CreatePersonalInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Jobs 2-7: the one-time code, password, personal info, sign-up and reset screens. */
class AccountTest : AppTest() {

    /**
     * This getter re-reads preferences on each access and gives "" when no token is stored.
     */
    private val token: String
        get() = app.getSharedPreferences("medikaynak.app.preference", 0).getString("pref.key.token", "") ?: ""

    /** Waits for the app to start [type] and returns that intent. */
    private fun awaitStarted(type: Class<*>, millis: Long = 4_000L): Intent {
        var found: Intent? = null
        // Each poll takes one started intent and drops it if its class differs, so earlier
        // unrelated starts cannot satisfy the wait; once a match is found, it stays found.
        settle(millis) {
            val next = nextStarted()
            if (next?.component?.className == type.name) found = next
            found != null
        }
        // The test fails with the expected class's simple name when no matching start arrives in
        // time.
        assertNotNull("expected ${type.simpleName} to start", found)
        return found!!
    }

    /**
     * The class is loaded from the intent's component name and cast without a check, so the
     * caller's T must match that activity.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> open(intent: Intent): T =
        launch(Class.forName(intent.component!!.className) as Class<T>, intent).get()

    private fun Activity.type(id: Int, text: String) {
        findViewById<EditText>(id).setText(text)
    }

    /**
     * Spinners fill asynchronously, so the wait lasts until the adapter has more than position
     * entries and the spinner is enabled; for example, the default position 1 needs a count of at
     * least 2.
     */
    private fun Activity.pick(id: Int, position: Int = 1) {
        val spinner = findViewById<Spinner>(id)
        settle(4_000L) { spinner.adapter != null && spinner.adapter.count > position && spinner.isEnabled }
        spinner.setSelection(position)
        settle(300L)
    }

    /** Types the code the server issued for [email] and continues. */
    private fun EmailOtpActivity.enterCode(email: String) {
        // Waits until the server has issued a code for this address.
        settle(4_000L) { server.lastOtpCode(email) != null }
        val code = server.lastOtpCode(email)!!
        // Puts one character of the code into each of the four fields; code[i] for i from 0 to 3
        // assumes the code has at least four characters.
        listOf(R.id.viewOtp1EditText, R.id.viewOtp2EditText, R.id.viewOtp3EditText, R.id.viewOtp4EditText)
            .forEachIndexed { i, id -> type(id, code[i].toString()) }
        settle(200L)
        findViewById<View>(R.id.viewOtpContinueButton).tap()
    }

    private fun CreatePasswordActivity.enterPassword(password: String = "Yeni12345") {
        type(R.id.viewPasswordEditText, password)
        type(R.id.viewPasswordAgainEditText, password)
        settle(200L)
        findViewById<View>(R.id.viewUpdatePasswordButton).tap()
    }

    private fun otpIntent(email: String, type: Int) = Intent(app, EmailOtpActivity::class.java)
        .putExtra("bundle.args.email", email).putExtra("bundle.args.type", type)

    @Test
    fun theOneTimeCodeStoresTheTokenAndOpensCreatePasswordOnTheSameRoute() {
        val email = "can.yilmaz@example.com"
        launch(EmailOtpActivity::class.java, otpIntent(email, 0)).get().enterCode(email)
        val next = awaitStarted(CreatePasswordActivity::class.java)
        // The sign-in route, 0, must be carried on to the password screen.
        assertEquals(0, next.getIntExtra("bundle.args.type", -1))
        assertNotEquals("", token)
    }

    @Test
    fun aWrongCodeStaysOnTheCodeScreen() {
        val email = "can.yilmaz@example.com"
        val activity = launch(EmailOtpActivity::class.java, otpIntent(email, 0)).get()
        settle(4_000L) { server.lastOtpCode(email) != null }
        // Picks a code that cannot equal the issued one: "1111" if the server issued "0000", and
        // "0000" otherwise.
        val wrong = if (server.lastOtpCode(email) == "0000") "1111" else "0000"
        listOf(R.id.viewOtp1EditText, R.id.viewOtp2EditText, R.id.viewOtp3EditText, R.id.viewOtp4EditText)
            .forEachIndexed { i, id -> activity.type(id, wrong[i].toString()) }
        settle(200L)
        val send = activity.findViewById<View>(R.id.viewOtpContinueButton)
        // With all four digits entered the button is enabled, so any failure to move on comes from
        // the server rejecting the code.
        assertTrue(send.isEnabled)
        send.tap()
        settle(2_000L)
        assertEquals(null, nextStarted())
    }

    @Test
    fun createPasswordOnTheSignInRouteGoesOnToPersonalInfo() {
        signIn("can.yilmaz@example.com")
        launch(CreatePasswordActivity::class.java, Intent(app, CreatePasswordActivity::class.java)
            .putExtra("bundle.args.type", 0)).get().enterPassword()
        awaitStarted(UpdatePersonalInfoActivity::class.java)
    }

    @Test
    fun differentPasswordsKeepContinueDisabled() {
        signIn("can.yilmaz@example.com")
        val activity = launch(CreatePasswordActivity::class.java, Intent(app, CreatePasswordActivity::class.java)
            .putExtra("bundle.args.type", 0)).get()
        activity.type(R.id.viewPasswordEditText, "Yeni12345")
        activity.type(R.id.viewPasswordAgainEditText, "Yeni12346")
        settle(200L)
        assertFalse(activity.findViewById<View>(R.id.viewUpdatePasswordButton).isEnabled)
    }

    @Test
    fun updatingPersonalInfoStartsFromTheStoredUserAndOpensMain() {
        signIn("elif.kaya@example.com")
        // The main screen's config makes the user known, as it is after a sign-in.
        val main = launch(MainActivity::class.java).get()
        // Waits until the main screen has set an active user, which the personal info screen
        // starts from.
        settle(4_000L) { main.activeUser.value != UserEntity.EMPTY }
        // Drains every queued started intent, so a start made by this main screen cannot satisfy
        // the later wait for MainActivity.
        while (nextStarted() != null) Unit
        val activity = launch(UpdatePersonalInfoActivity::class.java).get()
        // This first pick also waits for the screen to load before the name and gender are read.
        activity.pick(R.id.viewJobTitleSpinner)
        assertEquals("Elif", activity.findViewById<EditText>(R.id.viewNameEditText).text.toString())
        assertTrue(activity.findViewById<CompoundButton>(R.id.viewFemaleRadioButton).isChecked)
        activity.pick(R.id.viewEducationTitleSpinner)
        activity.pick(R.id.viewCitySpinner)
        activity.pick(R.id.viewWorkplaceSpinner)
        settle(300L)
        activity.findViewById<View>(R.id.viewUpdatePersonalInfoButton).tap()
        awaitStarted(MainActivity::class.java)
    }

    /** Fills every field of the sign-up form for [email] and sends it. */
    private fun fillAndSendSignUpForm(email: String): CreatePersonalInfoActivity {
        val form = launch(CreatePersonalInfoActivity::class.java).get()
        form.pick(R.id.viewJobTitleSpinner)
        form.pick(R.id.viewEducationTitleSpinner)
        form.pick(R.id.viewCitySpinner)
        form.pick(R.id.viewWorkplaceSpinner)
        form.type(R.id.viewNameEditText, "Yeni")
        form.type(R.id.viewSurnameEditText, "Uye")
        form.type(R.id.viewPhoneEditText, "5329876543")
        form.type(R.id.viewEmailEditText, email)
        form.findViewById<CheckBox>(R.id.viewUserAgreement).isChecked = true
        // Consent is granted and promotion declined; both groups share an id, so each is reached
        // through its own layout.
        form.findViewById<View>(R.id.viewKvkLayout).findViewById<RadioGroup>(R.id.viewRadioPermission)
            .check(R.id.viewRadioButtonGranted)
        form.findViewById<View>(R.id.viewPromotionLayout).findViewById<RadioGroup>(R.id.viewRadioPermission)
            .check(R.id.viewRadioButtonDeclined)
        settle(300L)
        val send = form.findViewById<View>(R.id.viewUpdatePersonalInfoButton)
        assertTrue("the filled form enables sending", send.isEnabled)
        send.tap()
        return form
    }

    @Test
    fun signUpRunsFromThePersonalInfoFormThroughCodePasswordAndTagsToMain() {
        val email = "yeni.uye@example.com"
        fillAndSendSignUpForm(email)

        val otp = awaitStarted(EmailOtpActivity::class.java)
        assertEquals(email, otp.getStringExtra("bundle.args.email"))
        // The sign-up route, 1, is carried on to the code screen.
        assertEquals(1, otp.getIntExtra("bundle.args.type", -1))
        open<EmailOtpActivity>(otp).enterCode(email)

        val password = awaitStarted(CreatePasswordActivity::class.java)
        open<CreatePasswordActivity>(password).enterPassword()

        val tags = open<CreateContentTagsActivity>(awaitStarted(CreateContentTagsActivity::class.java))
        val chips = tags.findViewById<ChipGroup>(R.id.viewContentPreferenceChipGroup)
        settle(4_000L) { chips.childCount > 0 }
        // Selects the first chip so that at least one tag is chosen before continuing.
        chips.getChildAt(0).tap()
        tags.findViewById<View>(R.id.viewContinueButtonButton).tap()
        awaitStarted(MainActivity::class.java)
        assertNotEquals("", token)
    }

    @Test
    fun signUpWithAnAddressAlreadyInUseStaysOnTheForm() {
        // This address already belongs to a seeded account, so the server is expected to refuse
        // the sign-up.
        val form = fillAndSendSignUpForm("ayse.demir@example.com")
        settle(2_000L)
        assertEquals(null, nextStarted())
        assertFalse(form.isFinishing)
        assertEquals("", token)
    }

    @Test
    fun resetPasswordSendsACodeAndTheCodeThenPasswordLeadToMain() {
        val email = "elif.kaya@example.com"
        val reset = launch(ResetPasswordActivity::class.java).get()
        reset.type(R.id.viewEmailEditText, email)
        settle(200L)
        reset.findViewById<View>(R.id.viewResetPasswordContinueButton).tap()

        val otp = awaitStarted(EmailOtpActivity::class.java)
        assertEquals(email, otp.getStringExtra("bundle.args.email"))
        // The reset route, 2, is carried on to the code screen.
        assertEquals(2, otp.getIntExtra("bundle.args.type", -1))
        open<EmailOtpActivity>(otp).enterCode(email)

        val password = awaitStarted(CreatePasswordActivity::class.java)
        // The same route, 2, must also reach the password screen.
        assertEquals(2, password.getIntExtra("bundle.args.type", -1))
        open<CreatePasswordActivity>(password).enterPassword()
        awaitStarted(MainActivity::class.java)
    }

    @Test
    fun resetForAnUnknownAddressStaysOnTheResetScreen() {
        val reset = launch(ResetPasswordActivity::class.java).get()
        reset.type(R.id.viewEmailEditText, "nobody@example.com")
        settle(200L)
        val send = reset.findViewById<View>(R.id.viewResetPasswordContinueButton)
        assertTrue(send.isEnabled)
        send.tap()
        settle(2_000L)
        assertEquals(null, nextStarted())
        // No code may be issued for an address the server does not know.
        assertEquals(null, server.lastOtpCode("nobody@example.com"))
    }
}
