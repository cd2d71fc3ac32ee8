/*
 * Robolectric tests for the event list and its month filter, the event detail screen opened from
 * extras or from a link, and the bookmark and share actions on that screen. detail() launches
 * EventDetailActivity with an id and a title, by default event 1, "Cardiology Congress". The list
 * test never launches FilterActivity. It checks that the filter intent was started, then hands a
 * FilterEntity back to the main activity through receiveResult, as a finished filter screen would.
 * The list must then shrink to the matching event.
 */
package com.quanoto.medikaynak.view.event

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.FilterEntity
import com.quanoto.medikaynak.model.entity.TagEntity
import com.quanoto.medikaynak.view.HostedAppTest
import com.quanoto.medikaynak.view.detail.event.EventDetailActivity
import com.quanoto.medikaynak.view.filter.FilterActivity
import com.quanoto.medikaynak.view.laidOut
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class EventTest : HostedAppTest() {

    /**
     * The default title is the one the detail test expects to see as the toolbar title.
     */
    private fun detail(id: Long = 1L, title: String = "Cardiology Congress"): EventDetailActivity =
        launch(EventDetailActivity::class.java, Intent(app, EventDetailActivity::class.java)
            .putExtra(EventDetailActivity.BUNDLE_ARGS_EVENT_ID, id)
            .putExtra(EventDetailActivity.BUNDLE_ARGS_EVENT_TITLE, title)).get()

    @Test
    fun eventListLoadsAndAMonthFilterKeepsThatMonthOnly() {
        val main = startSignedIn()
        // 5L is the category id handed to openCategory.
        val fragment = openCategory<EventFragment>(main, 5L)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.viewRecycler)
        settle(3_000L) { list.count() > 0 }
        // Ayse follows tags 1 and 2: events 1 and 2.
        assertEquals(2, list.count())
        // The tap is only checked through the intent it started; the detail screen is not launched
        // here.
        list.laidOut().getChildAt(0).tap()
        assertEquals(EventDetailActivity::class.java.name, nextStarted()?.component?.className)

        // Tapping the sub-toolbar starts FilterActivity, and its intent is taken next.
        fragment.requireView().findViewById<View>(R.id.viewSubToolbar).tap()
        val filter = nextStarted()!!
        assertEquals(FilterActivity::class.java.name, filter.component?.className)
        // February 2025 (the month wheel is zero-based) with every tag: only "Neurology Days" (14 Feb).
        val tags = (1L..6L).map { TagEntity(it, null, true) }
        // The result goes to main, the activity hosting the fragment, under the key
        // "bundle.args.data", the same key FilterTest reads from the filter's own result.
        shadowOf(main).receiveResult(filter, Activity.RESULT_OK,
            Intent().putExtra("bundle.args.data", FilterEntity(2025, 1, tags)))
        // The wait ends when the list drops from two rows to one.
        settle(3_000L) { list.count() == 1 }
        assertEquals(1, list.count())
    }

    @Test
    fun eventDetailLoadsFromExtras() {
        startSignedIn()
        val activity = detail()
        val list = items(activity)
        settle(3_000L) { list.count() > 0 }
        assertTrue(list.count() > 0)
        // The toolbar title comes from the title extra.
        assertEquals("Cardiology Congress", activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.viewToolbar).title)
        // The coordinate row carries the map.
        list.laidOut()
        // The map fragment is only looked up after the layout, which binds the coordinate row that
        // carries it.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.viewMapFragment) is com.google.android.gms.maps.SupportMapFragment)
    }

    @Test
    fun eventDetailResolvesADeepLink() {
        startSignedIn()
        // The intent carries no id or title extras, only the link, so the event has to be found
        // from the link path.
        val linked = launch(EventDetailActivity::class.java, Intent(app, EventDetailActivity::class.java)
            .setData(Uri.parse("https://www.app-site.example/e/event-2"))).get()
        val linkedList = items(linked)
        settle(4_000L) { linkedList.count() > 0 }
        assertTrue(linkedList.count() > 0)
    }

    @Test
    fun bookmarkShowsTheSavedEventAndRemovesIt() {
        startSignedIn()
        val activity = detail()
        // The save action is found as a view in the activity's hierarchy.
        val save = activity.findViewById<View>(R.id.ic_action_save)
        // The saved state arrives from the server after launch, so the check waits for it instead
        // of reading the state at once.
        settle(3_000L) { save.isSelected }
        assertTrue(save.isSelected)
        // Tapping the save action while it is selected removes the bookmark, and the selection
        // clears once the server answers.
        save.tap()
        settle(3_000L) { !save.isSelected }
        assertEquals(false, save.isSelected)
    }

    @Test
    fun shareOpensAChooser() {
        startSignedIn()
        val activity = detail()
        activity.findViewById<View>(R.id.ic_action_share).tap()
        val chooser = nextStarted()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the actual SEND intent in EXTRA_INTENT, so that inner intent's action
        // is checked separately.
        assertEquals(Intent.ACTION_SEND, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.action)
    }
}
