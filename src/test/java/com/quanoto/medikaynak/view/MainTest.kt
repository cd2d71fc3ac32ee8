/*
 * Exercises MainActivity as a whole: the drawer and category cache, in-place tab switching, guest
 * redirects, sign-out, and the explore and apps tabs. Most tests start through openMain. The
 * private finders look fragments up by frame id on every call, because those fragments appear only
 * after loading. Started activities are checked through nextStarted, draining the queue first
 * wherever earlier starts could still be in it.
 */
package com.quanoto.medikaynak.view

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.quanoto.medikaynak.AppTest
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.view.app.AppFragment
import com.quanoto.medikaynak.view.holder.explore.ExploreEventSefViewHolder
import com.quanoto.medikaynak.view.user.UserEventActivity
import com.quanoto.medikaynak.view.article.ArticleFragment
import com.quanoto.medikaynak.view.category.CategoryFragment
import com.quanoto.medikaynak.view.explore.ExploreFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Jobs 9-13: config and the drawer, sign-out, the content tabs, the explore feed and the apps tab. */
class MainTest : AppTest() {

    /**
     * Signs in before launching, so the screen loads as a signed-in user. It returns once both the
     * content frame and the drawer frame hold their fragments.
     */
    private fun openMain(): MainActivity {
        signIn()
        val main = launch(MainActivity::class.java).get()
        settle(5_000L) { content(main) != null && drawer(main) != null }
        return main
    }

    private fun drawer(main: MainActivity): CategoryFragment? =
        main.supportFragmentManager.findFragmentById(R.id.viewNavigationFrameLayout) as? CategoryFragment

    private fun content(main: MainActivity): ContentFragment? =
        main.supportFragmentManager.findFragmentById(R.id.viewContentFrameLayout) as? ContentFragment

    /**
     * The shown tab lives in ContentFragment's child fragment manager, under a frame id equal to
     * the activity's content frame id.
     */
    private fun tabContent(main: MainActivity): Fragment? =
        content(main)?.childFragmentManager?.findFragmentById(R.id.viewContentFrameLayout)

    private fun Fragment.recycler(): RecyclerView = requireView().findViewById(R.id.viewRecycler)

    /**
     * Waits until the fragment's list adapter reports at least one item; a list with no adapter
     * counts as empty.
     */
    private fun Fragment.settleList() = settle(5_000L) { (recycler().adapter?.itemCount ?: 0) > 0 }

    @Test
    fun configFillsTheDrawerWithFavouritesAndApplicationsAndCachesTheCategories() {
        val main = openMain()
        val drawer = drawer(main)!!
        drawer.settleList()
        // The 20 seeded categories, the favourites and applications header rows, and the footer row.
        assertEquals(23, drawer.recycler().adapter?.itemCount)
        assertEquals(View.VISIBLE, drawer.requireView().findViewById<View>(R.id.viewSignOutText).visibility)
        settle(2_000L) { File(app.cacheDir, "categories.json").exists() }
        assertTrue(File(app.cacheDir, "categories.json").exists())
    }

    /** Lays the drawer list out and taps the row that shows [title]. */
    private fun tapDrawerRow(main: MainActivity, title: String) {
        val list = drawer(main)!!.also { it.settleList() }.recycler()
        // Lays the list out at 800 by 4000 pixels so the drawer rows are bound as child views;
        // rows beyond that height would not be searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 800, 4000)
        // first throws if no bound row shows the title, which fails the test.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { row ->
            val found = ArrayList<View>()
            row.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT)
            found.isNotEmpty()
        }
        row.tap()
    }

    @Test
    fun aDrawerRowSwitchesTheContentTabInPlace() {
        val main = openMain()
        val content = content(main)
        tapDrawerRow(main, "Articles")
        // The swap runs after the drawer's delay, on the main looper's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        settle(3_000L) { tabContent(main) is ArticleFragment }
        assertTrue(tabContent(main) is ArticleFragment)
        // assertSame proves the tab was switched inside the existing ContentFragment rather than
        // by replacing it.
        assertSame(content, content(main))
        assertEquals(1, content!!.requireView().findViewById<TabLayout>(R.id.viewTabLayout).selectedTabPosition)
    }

    @Test
    fun aGuestPickingASignedInOnlyCategoryIsSentToLanding() {
        // There is no signIn here, so the app runs as a guest. Only the drawer is waited for,
        // since the content fragment is not needed.
        val main = launch(MainActivity::class.java).get()
        settle(5_000L) { drawer(main) != null }
        tapDrawerRow(main, "Products")
        var landing: Intent? = null
        // Each check takes one queued intent and keeps it only if it starts LandingPageActivity,
        // so other starts queued before it are skipped rather than failing the test.
        settle(3_000L) { nextStarted()?.takeIf { it.component?.className == LandingPageActivity::class.java.name }
            ?.also { landing = it } != null }
        assertNotNull(landing)
    }

    @Test
    fun signOutFromTheDrawerClearsTheTokenAndOpensLanding() {
        val main = openMain()
        drawer(main)!!.requireView().findViewById<View>(R.id.viewSignOutText).tap()
        var landing: Intent? = null
        settle(3_000L) { nextStarted()?.takeIf { it.component?.className == LandingPageActivity::class.java.name }
            ?.also { landing = it } != null }
        assertNotNull(landing)
        // The default passed to getString is also an empty string, so this holds whether the token
        // key was emptied or removed.
        assertEquals("", app.getSharedPreferences("medikaynak.app.preference", 0).getString("pref.key.token", ""))
    }

    @Test
    fun theExploreTabIsFirstAndShowsTheFeed() {
        val main = openMain()
        val explore = tabContent(main)
        assertTrue(explore is ExploreFragment)
        explore!!.settleList()
        assertTrue((explore.recycler().adapter?.itemCount ?: 0) > 0)
    }

    @Test
    fun theMyEventsCardInTheFeedOpensTheUsersEvents() {
        val main = openMain()
        val explore = tabContent(main)!!.also { it.settleList() }
        val list = explore.recycler()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 6000)
        // A 6000-pixel-tall layout binds enough feed rows to reach the events card; first fails if
        // no bound row has an ExploreEventSefViewHolder.
        val card = (0 until list.childCount).map { list.getChildAt(it) }
            .first { list.getChildViewHolder(it) is ExploreEventSefViewHolder }
        while (nextStarted() != null) Unit
        card.tap()
        val opened = nextStarted()
        assertEquals(UserEventActivity::class.java.name, opened?.component?.className)
    }

    @Test
    fun theAppsTabListsTheAppsAndATapOpensTheAppAddress() {
        val main = openMain()
        val tabs = content(main)!!.requireView().findViewById<TabLayout>(R.id.viewTabLayout)
        // Tab 2 is the apps tab. Selecting it swaps the child fragment asynchronously, hence the
        // wait for AppFragment.
        tabs.getTabAt(2)!!.select()
        settle(3_000L) { tabContent(main) is AppFragment }
        val apps = tabContent(main)
        assertTrue(apps is AppFragment)
        apps!!.settleList()
        val list = apps.recycler()
        assertTrue((list.adapter?.itemCount ?: 0) > 0)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        while (nextStarted() != null) Unit
        list.getChildAt(0).tap()
        val opened = nextStarted()
        // The first app row must start a VIEW intent with some data URI; the URI itself is not
        // compared.
        assertEquals(Intent.ACTION_VIEW, opened?.action)
        assertNotNull(opened?.data)
    }
}
