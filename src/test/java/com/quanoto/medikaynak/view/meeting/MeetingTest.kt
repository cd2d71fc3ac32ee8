/*
 * Tests joining meetings and webinars, and the consent form for meeting events. The meeting
 * service comes from ZoomSDK.getInstance(). A listener added before each test and removed after it
 * records every status into statuses, and a join counts as done once MEETING_STATUS_INMEETING
 * appears. A join can start from a list tap, from a host after the tokens load, or from a link
 * delivered at launch or through onNewIntent. The consent tests use a second account and check
 * both a successful send and the error shown when the server is shut down.
 */
package com.quanoto.medikaynak.view.meeting

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.view.HostedAppTest
import com.quanoto.medikaynak.view.MainActivity
import com.quanoto.medikaynak.view.setting.MeetingEventAgreementActivity
import com.quanoto.medikaynak.view.webinar.WebinarsFragment
import com.quanoto.medikaynak.view.laidOut
import com.quanoto.medikaynak.view.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import us.zoom.sdk.MeetingService
import us.zoom.sdk.MeetingServiceListener
import us.zoom.sdk.MeetingStatus
import us.zoom.sdk.ZoomSDK

class MeetingTest : HostedAppTest() {

    /** What the Zoom stand-in reports: every status change of the meeting service. */
    private val statuses = mutableListOf<MeetingStatus>()
    /**
     * Only the status is kept; the other two callback arguments are ignored.
     */
    private val listener = MeetingServiceListener { status, _, _ -> statuses += status }
    /**
     * The getter fetches the service on each call, so listen and stopListening act on whatever the
     * SDK instance returns at that moment.
     */
    private val meetings: MeetingService get() = ZoomSDK.getInstance().meetingService

    @Before
    fun listen() = meetings.addListener(listener)

    @After
    fun stopListening() = meetings.removeListener(listener)

    /**
     * The ?. skips children without a title view; first throws NoSuchElementException when no
     * laid-out row has the title.
     */
    private fun RecyclerView.rowTitled(title: String): View =
        (0 until laidOut().childCount).map { getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.viewTextTitle)?.text?.toString() == title }

    @Test
    fun meetingListLoadsAndATapJoinsTheMeeting() {
        val main = startSignedIn()
        // 32L is the category id passed to openCategory.
        val fragment = openCategory<MeetingsFragment>(main, 32L)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.viewRecycler)
        settle(3_000L) { list.count() > 0 }
        assertEquals(3, list.count())
        list.rowTitled("Oncovir questions and answers").tap()
        settle(2_000L) { MeetingStatus.MEETING_STATUS_INMEETING in statuses }
        // statuses.toString() serves as the failure message, so a failure lists every status that
        // was recorded.
        assertTrue(statuses.toString(), MeetingStatus.MEETING_STATUS_INMEETING in statuses)
    }

    @Test
    fun aHostGetsZoomTokensInTheBackgroundAndStartsItsMeeting() {
        val main = startSignedIn()
        // The host's tokens are awaited in the background before the meeting list is opened.
        settle(3_000L) { main.zoomAuthorizationHelper.zakAndTokenNotEmpty() }
        assertTrue(main.zoomAuthorizationHelper.zakAndTokenNotEmpty())
        // The zak value must match the one the server returned.
        assertEquals("zak-host@company.example", main.zoomAuthorizationHelper.userInfo().zak)

        val fragment = openCategory<MeetingsFragment>(main, 32L)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.viewRecycler)
        settle(3_000L) { list.count() > 0 }
        list.rowTitled("Cardiomex product meeting").tap()
        settle(2_000L) { MeetingStatus.MEETING_STATUS_INMEETING in statuses }
        assertTrue(statuses.toString(), MeetingStatus.MEETING_STATUS_INMEETING in statuses)
    }

    @Test
    fun webinarListLoadsAndATapJoinsTheWebinar() {
        val main = startSignedIn()
        // 35L is the category id passed to openCategory.
        val fragment = openCategory<WebinarsFragment>(main, 35L)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.viewRecycler)
        settle(3_000L) { list.count() > 0 }
        assertEquals(2, list.count())
        list.laidOut().getChildAt(0).tap()
        settle(2_000L) { MeetingStatus.MEETING_STATUS_INMEETING in statuses }
        assertTrue(statuses.toString(), MeetingStatus.MEETING_STATUS_INMEETING in statuses)
    }

    @Test
    fun aMeetingLinkJoinsTheMeetingOnAColdStart() {
        signIn()
        launch(MainActivity::class.java, Intent(app, MainActivity::class.java)
            .setData(Uri.parse("https://www.app-site.example/mediziyaret/81234567891")))
        settle(4_000L) { MeetingStatus.MEETING_STATUS_INMEETING in statuses }
        assertTrue(statuses.toString(), MeetingStatus.MEETING_STATUS_INMEETING in statuses)
    }

    @Test
    fun aWebinarLinkJoinsTheWebinarWhileTheAppIsOpen() {
        // A link tapped while the app is open reaches MainActivity.onNewIntent.
        signIn()
        val controller = launch(MainActivity::class.java)
        // The link is sent only once activeUser holds a user other than UserEntity.EMPTY.
        settle(4_000L) { controller.get().activeUser.value != UserEntity.EMPTY }
        // newIntent delivers the link to the running activity instead of starting a new one.
        controller.newIntent(Intent(app, MainActivity::class.java)
            .setData(Uri.parse("https://www.app-site.example/meditoplanti/91234567891")))
        settle(4_000L) { MeetingStatus.MEETING_STATUS_INMEETING in statuses }
        assertTrue(statuses.toString(), MeetingStatus.MEETING_STATUS_INMEETING in statuses)
    }

    @Test
    fun consentIsAskedAndSentOnce() {
        // This account starts without consent, so the request layout is shown.
        startSignedIn("elif.kaya@example.com")
        val activity = launch(MeetingEventAgreementActivity::class.java).get()
        settle(3_000L) { activity.findViewById<View>(R.id.viewAgreementRequestLayout).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.viewAgreementRequestLayout).visibility)
        val send = activity.findViewById<View>(R.id.viewChangeContactInfoButton)
        // The send button stays disabled until a contact option is checked.
        assertEquals(false, send.isEnabled)
        activity.findViewById<AppCompatCheckBox>(R.id.viewContactByAnything).isChecked = true
        // The check change gets 200 ms to enable the button before the tap.
        settle(200L)
        send.tap()
        settle(3_000L) { activity.findViewById<View>(R.id.viewAgreementApprovedLayout).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.viewAgreementApprovedLayout).visibility)
    }

    @Test
    fun aConsentThatFailsToSendShowsTheError() {
        startSignedIn("elif.kaya@example.com")
        val activity = launch(MeetingEventAgreementActivity::class.java).get()
        settle(3_000L) { activity.findViewById<View>(R.id.viewAgreementRequestLayout).visibility == View.VISIBLE }
        activity.findViewById<AppCompatCheckBox>(R.id.viewContactByAnything).isChecked = true
        settle(200L)
        // With the server shut down, the consent request fails when it is sent.
        server.shutdown()
        activity.findViewById<View>(R.id.viewChangeContactInfoButton).tap()
        val error = activity.getString(R.string.str_error_title)
        // The wait is long, up to ten seconds, for the error title to appear among the texts of
        // the whole window.
        settle(10_000L) { error in activity.window.decorView.texts() }
        assertTrue(error in activity.window.decorView.texts())
    }
}
