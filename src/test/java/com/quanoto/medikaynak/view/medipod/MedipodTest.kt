/*
 * Tests the Medipod podcast section: the home page sections, the category and favourite lists, the
 * favourite toggle as the server records it, and playback through MainActivity's podcast player
 * manager. openMedipod sets main, and the playback test reads it afterwards, so any test that uses
 * main must call openMedipod first. Home rows are found by type and title in the fragment's
 * dataSet. The row at that same index is then taken from the recycler, which assumes that adapter
 * positions follow dataSet order.
 */
package com.quanoto.medikaynak.view.medipod

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.podcast.MedikaynakPodcastService
import com.quanoto.medikaynak.view.HostedAppTest
import com.quanoto.medikaynak.view.MainActivity
import com.quanoto.medikaynak.view.detail.podcast.PodcastCategoryActivity
import com.quanoto.medikaynak.view.detail.podcast.PodcastFavoriteActivity
import com.quanoto.medikaynak.view.detail.podcast.PodcastGroupActivity
import com.quanoto.medikaynak.view.detail.podcast.PodcastPlaylistActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals

class MedipodTest : HostedAppTest() {

    /**
     * The lateinit field throws UninitializedPropertyAccessException if it is read before
     * openMedipod assigns it.
     */
    private lateinit var main: MainActivity

    /** Opens the Medipod section from the drawer, as a drawer row does, and waits for the home page. */
    private fun openMedipod(): MedipodFragment {
        main = startSignedIn()
        val fragment = openCategory<MedipodFragment>(main, 37L)
        // The home page is ready once dataSet holds at least one section.
        settle(5_000L) { fragment.dataSet.isNotEmpty() }
        return fragment
    }

    private fun RecyclerView.row(position: Int): View {
        // The width is fixed at 1080, and the height may grow to 20,000, so rows far down a long
        // list get holders without any scrolling.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, 20_000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun MedipodFragment.row(type: String, title: String? = null): View {
        // A type alone matches its first row; with a title, both must match. indexOfFirst gives -1
        // when nothing matches.
        val index = dataSet.indexOfFirst { it.type == type && (title == null || it.title == title) }
        assertTrue("no $type row", index >= 0)
        // The dataSet index is used as the adapter position.
        return requireView().findViewById<RecyclerView>(R.id.viewRecycler).row(index)
    }

    private fun listIn(activity: Activity): RecyclerView {
        val recycler = activity.findViewById<RecyclerView>(R.id.viewRecycler)
        settle(5_000L) { (recycler.adapter?.itemCount ?: 0) > 0 }
        return recycler
    }

    /** Which of its selector's drawables the row's favourite star draws in its current state. */
    private fun View.starDrawn(): Int {
        val star = findViewById<ImageView>(R.id.viewImageButtonFavorite)
        // The index of the selector entry that matches the current drawable state is returned;
        // comparing indices before and after a tap shows that the star changed without inspecting
        // the drawables.
        return (star.drawable as StateListDrawable).findStateDrawableIndex(star.drawableState)
    }

    @Test
    fun theHomePageShowsItsSectionsAndShowMoreOpensTheFeaturedSeries() {
        val medipod = openMedipod()
        val types = medipod.dataSet.map { it.type }
        assertTrue(types.containsAll(listOf("slider", "featured", "favorites", "categories", "most-recent")))
        // ayse.demir has one favourite podcast.
        assertEquals(1, medipod.dataSet.count { it.type == "favorites" })

        // The show-more row is told apart from any other show-more row by the featured string.
        medipod.row("show-more", app.getString(R.string.str_show_more_featured)).tap()
        val groups = listIn(follow(PodcastGroupActivity::class.java))
        assertEquals(2, groups.adapter!!.itemCount)
    }

    @Test
    fun aPodcastCategoryListsItsSeries() {
        signIn()
        val intent = Intent(app, PodcastCategoryActivity::class.java)
            .putExtra("bundle.args.id", 1L).putExtra("bundle.args.title", "Cardiology")
        val groups = listIn(launch(PodcastCategoryActivity::class.java, intent).get())
        // Heart talks and Rhythm corner.
        assertEquals(2, groups.adapter!!.itemCount)
    }

    @Test
    fun favouritesAreListedAndUnfavouritingRemovesThemOnTheServer() {
        signIn()
        val favorites = listIn(launch(PodcastFavoriteActivity::class.java).get())
        assertEquals(1, favorites.adapter!!.itemCount)
        // The star's drawable index is recorded before the tap, for comparison afterwards.
        val favouriteStar = favorites.row(0).starDrawn()
        favorites.row(0).findViewById<View>(R.id.viewImageButtonFavorite).tap()
        // The row stays, marked as no longer favourite, and its star draws otherwise; the server drops it (next GETs below).
        settle(2_000L)
        // The row reuses position 0, and its star now draws a different selector entry.
        assertNotEquals(favouriteStar, favorites.row(0).starDrawn())

        // A podcast of the home page's most recent list is favourited again; the next GET sees it.
        val medipod = openMedipod()
        // The home page no longer has a favorites section, because the server dropped the
        // favourite.
        assertEquals(0, medipod.dataSet.count { it.type == "favorites" })
        val star = medipod.row("most-recent", "Hypertension myths").findViewById<View>(R.id.viewImageButtonFavorite)
        // A row that is not a favourite shows its star, unselected.
        assertEquals(View.VISIBLE, star.visibility)
        assertFalse(star.isSelected)
        star.tap()
        settle(2_000L)
        // A new favourites screen reads the list from the server again.
        val again = listIn(launch(PodcastFavoriteActivity::class.java).get())
        assertEquals(1, again.adapter!!.itemCount)
    }

    @Test
    fun tappingASeriesPlaysItsEpisodesAndTheQueuePlaysAnother() {
        val medipod = openMedipod()
        // The featured row holds its own recycler, and row 0 of it is the first series.
        val featured = medipod.row("featured").findViewById<RecyclerView>(R.id.viewRecycler)
        featured.row(0).tap()
        val player = main.podcastPlayerManager
        // Playback starts asynchronously, so the assertions wait until the player has content.
        settle(5_000L) { player.hasPlayingContent() }
        // Heart talks: newest episode first.
        assertEquals(listOf(1L, 2L, 7L), player.currentPlaybackQueue().map { it.id })
        assertEquals(1L, player.currentPlayingPodcast().id)
        assertTrue(player.nativePlayer().playWhenReady)
        // Starting playback also started MedikaynakPodcastService.
        assertEquals(MedikaynakPodcastService::class.java.name, shadowOf(app).nextStartedService?.component?.className)

        // The queue screen lists the playing series; a tap plays that episode.
        val queue = listIn(launch(PodcastPlaylistActivity::class.java).get())
        assertEquals(3, queue.adapter!!.itemCount)
        queue.row(1).tap()
        // Row 1 is the second episode of the queue, id 2.
        settle(1_000L) { player.currentPlayingPodcast().id == 2L }
        assertEquals(2L, player.currentPlayingPodcast().id)
    }
}
