/*
 * Covers the settings list and the screens it opens: change password, contact consent, content
 * preferences, notifications, sign out, leaving membership and the policy browser. Where the
 * backend's state matters, tests check it directly over HTTP with get() instead of trusting the UI
 * alone. The stored session token in shared preferences is the shared state that sign-out and
 * leaving membership must clear and that other screens must keep. Screens that read tags need
 * startMain to run first.
 */
package com.quanoto.medikaynak.view.setting

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.ChipGroup
import com.quanoto.medikaynak.AppTest
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.view.LandingPageActivity
import com.quanoto.medikaynak.view.MainActivity
import com.quanoto.medikaynak.view.allViews
import com.quanoto.medikaynak.view.texts
import com.quanoto.medikaynak.view.policy.PolicyBrowserActivity
import com.quanoto.medikaynak.view.laidOut
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SettingTest : AppTest() {

    /**
     * This getter re-reads preferences on each access, so it reflects a sign-out that happened
     * after the test began.
     */
    private val token get() = app.getSharedPreferences("medikaynak.app.preference", 0).getString("pref.key.token", "")!!

    /** Reads what the backend now holds for the signed-in user. */
    private fun get(path: String, token: String = this.token): String =
        OkHttpClient().newCall(Request.Builder().url(server.url() + "api/v2" + path).header("Authorization", token).build())
            .execute().use { it.body()!!.string() }

    /**
     * Looks for the resource string among all texts under the window's decor view, so dialogs and
     * titles shown in that window count.
     */
    private fun shows(activity: Activity, res: Int) = activity.window.decorView.texts().contains(activity.getString(res))

    /** The config (tags) that these screens read is loaded by the main screen at start. */
    private fun startMain() {
        launch(MainActivity::class.java)
        // The first wait lasts until the main screen has reached the server, and the unconditional
        // settle after it gives that response time to be handled.
        settle(3_000L) { server.requestCount() > 0 }
        settle(500L)
    }

    /** The settings list laid out whole, and the row titled [title]. */
    private fun SettingActivity.row(title: Int): View {
        val recycler = findViewById<RecyclerView>(R.id.viewRecycler)
        // Rows come from an asynchronous load, so the wait lasts until the adapter has items
        // before the list is laid out.
        settle(2_000L) { (recycler.adapter?.itemCount ?: 0) > 0 }
        recycler.laidOut(4_000)
        // Matches the title text exactly, then climbs from that TextView to its row view; first
        // throws if no row carries the title.
        return recycler.allViews().filterIsInstance<TextView>().first { it.text.toString() == getString(title) }
            .let { recycler.findContainingItemView(it)!! }
    }

    @Test
    fun theListShowsItsRowsAndARowOpensItsScreen() {
        signIn()
        val controller = launch(SettingActivity::class.java)
        val activity = controller.get()
        activity.row(R.string.str_change_password_setting_title).tap()
        assertEquals(ChangePasswordActivity::class.java.name, nextStarted()?.component?.className)
        // The list is expected to hold exactly 10 rows.
        assertEquals(10, activity.findViewById<RecyclerView>(R.id.viewRecycler).adapter?.itemCount)
        activity.row(R.string.str_contact_info_setting_title).tap()
        assertEquals(ChangeContactInfoActivity::class.java.name, nextStarted()?.component?.className)
        activity.row(R.string.str_notification_setting_title).tap()
        assertEquals(NotificationActivity::class.java.name, nextStarted()?.component?.className)
        controller.pause().stop().destroy()
    }

    @Test
    fun theSignOutRowClearsTheSessionAndReturnsToLanding() {
        signIn()
        launch(SettingActivity::class.java).get().row(R.string.str_sign_out_setting_title).tap()
        // No settle is used here: the token must already be empty right after the tap.
        assertEquals("", token)
        assertEquals(LandingPageActivity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun leavingMembershipRemovesTheAccountAndReturnsToLanding() {
        signIn()
        val oldToken = token
        val activity = launch(SettingActivity::class.java).get()
        activity.row(R.string.str_leave_membership_setting_title).tap()
        // The confirmation dialog's positive button is looked up through the activity's decor
        // view.
        val positive = activity.window.decorView.findViewById<View>(R.id.viewPositiveButton)
        assertNotNull(positive)
        positive.tap()
        settle(3_000L) { token.isEmpty() }
        assertEquals("", token)
        assertEquals(LandingPageActivity::class.java.name, nextStarted()?.component?.className)
        // The old token is needed because the stored one is now empty; the profile must no longer
        // contain the seeded user's first name.
        assertFalse(get("/profile", oldToken).contains("Ayse"))
    }

    @Test
    fun matchingNewPasswordsAreSentAndConfirmed() {
        signIn()
        val activity = launch(ChangePasswordActivity::class.java).get()
        activity.findViewById<EditText>(R.id.viewPasswordEditText).setText("NewPass1")
        activity.findViewById<EditText>(R.id.viewPasswordAgainEditText).setText("NewPass1")
        // The short settle lets the text watchers update the button's enabled state before it is
        // read.
        settle(200L)
        val button = activity.findViewById<View>(R.id.viewChangePasswordButton)
        assertTrue(button.isEnabled)
        button.tap()
        settle(3_000L) { shows(activity, R.string.str_password_changed_title) }
        assertTrue(shows(activity, R.string.str_password_changed_title))
    }

    @Test
    fun leavingChangePasswordKeepsTheUserSignedIn() {
        signIn()
        val before = token
        // Backing out must leave the stored token exactly as it was before.
        launch(ChangePasswordActivity::class.java).get().onBackPressed()
        settle(200L)
        assertEquals(before, token)
    }

    @Test
    fun differentPasswordsKeepTheButtonDisabled() {
        signIn()
        val activity = launch(ChangePasswordActivity::class.java).get()
        activity.findViewById<EditText>(R.id.viewPasswordEditText).setText("NewPass1")
        activity.findViewById<EditText>(R.id.viewPasswordAgainEditText).setText("NewPass2")
        settle(200L)
        assertFalse(activity.findViewById<View>(R.id.viewChangePasswordButton).isEnabled)
    }

    /** The contact screen with the stored consent loaded, and "by phone" then ticked. */
    private fun contactInfoWithPhoneTicked(): ChangeContactInfoActivity {
        signIn()
        val activity = launch(ChangeContactInfoActivity::class.java).get()
        // The consent and promotion layouts reuse the same radio group and checkbox ids, so each
        // lookup is scoped to its parent layout.
        val kvk = activity.findViewById<View>(R.id.viewKvkLayout).findViewById<RadioGroup>(R.id.viewRadioPermission)
        // Waits for the stored consent to load and show as granted before anything is changed.
        settle(3_000L) { kvk.checkedRadioButtonId == R.id.viewRadioButtonGranted }
        assertEquals(R.id.viewRadioButtonGranted, kvk.checkedRadioButtonId)
        activity.findViewById<View>(R.id.viewPromotionLayout).findViewById<CheckBox>(R.id.viewContactByPhone).tap()
        return activity
    }

    @Test
    fun contactConsentLoadsAndAChangeIsSaved() {
        val activity = contactInfoWithPhoneTicked()
        val button = activity.findViewById<View>(R.id.viewChangeContactInfoButton)
        assertTrue(button.isEnabled)
        button.tap()
        // The save is asynchronous, so the test polls the backend until its JSON text contains
        // "phone":true.
        settle(3_000L) { get("/contactInfo").contains("\"phone\":true") }
        assertTrue(get("/contactInfo").contains("\"phone\":true"))
    }

    @Test
    fun aContactSaveThatFailsShowsTheError() {
        val activity = contactInfoWithPhoneTicked()
        // Stopping the server before the tap makes the save request fail; the longer 10 000 ms
        // bound allows time for the connection failure to surface.
        server.shutdown()
        activity.findViewById<View>(R.id.viewChangeContactInfoButton).tap()
        settle(10_000L) { shows(activity, R.string.str_error_title) }
        assertTrue(shows(activity, R.string.str_error_title))
    }

    @Test
    fun contentPreferencesShowTheTagsAndSaveAChange() {
        signIn()
        startMain()
        val activity = launch(ChangeContentPreferenceActivity::class.java).get()
        val chips = activity.findViewById<ChipGroup>(R.id.viewContentPreferenceChipGroup)
        settle(3_000L) { chips.childCount > 0 }
        assertTrue(chips.childCount > 0)
        // The seeded user follows two tags: only their chips start selected.
        val all = (0 until chips.childCount).map { chips.getChildAt(it) }
        assertEquals(2, all.count { it.isSelected })
        // A snapshot of the backend taken before the change, so the final check proves the save
        // changed something.
        val before = get("/contentPreference")
        // Tapping the first unselected chip adds a tag, so the saved preferences must differ from
        // the snapshot.
        all.first { !it.isSelected }.tap()
        activity.findViewById<View>(R.id.viewChangeContentPreferenceButton).tap()
        settle(3_000L) { shows(activity, R.string.str_preferences_changed_title) }
        assertTrue(shows(activity, R.string.str_preferences_changed_title))
        assertFalse(before == get("/contentPreference"))
    }

    @Test
    fun notificationSettingsOpenAsAStaticScreen() {
        signIn()
        val activity = launch(NotificationActivity::class.java).get()
        settle(300L)
        assertFalse(activity.isFinishing)
        // Asserts that the server's request count is still 0 after launch.
        assertEquals(0, server.requestCount())
    }

    @Test
    fun aPolicyPageLoadsItsUrlInTheWebView() {
        signIn()
        // The title and URL reach the screen only through these two intent extras.
        val intent = Intent(app, PolicyBrowserActivity::class.java)
            .putExtra("bundle.args.title", "Privacy")
            .putExtra("bundle.args.url", server.url() + "web/privacy")
        val activity = launch(PolicyBrowserActivity::class.java, intent).get()
        // Robolectric's WebView shadow records lastLoadedUrl and does not fetch the page, so the
        // test waits until that field is set.
        settle(1_000L) { shadowOf(activity.findViewById<WebView>(R.id.viewWeb)).lastLoadedUrl != null }
        assertEquals(server.url() + "web/privacy", shadowOf(activity.findViewById<WebView>(R.id.viewWeb)).lastLoadedUrl)
        assertEquals("Privacy", activity.findViewById<TextView>(R.id.viewTextTitle).text.toString())
    }
}
