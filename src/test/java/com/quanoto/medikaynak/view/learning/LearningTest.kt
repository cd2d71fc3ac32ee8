/*
 * Tests the learning flow: the category page, its banner, a group screen and a lesson screen with
 * its playlist and player. openLearning selects the category by sending SelectCategoryEvent on
 * BusManager instead of tapping a drawer row. It then waits until the content fragment shows a
 * recycler with items. Each step helper returns the intent that the tapped row started, and the
 * next helper launches that intent. As a result, learningGroupIntent and playlistIntent replay the
 * whole path from sign-in on every test.
 */
package com.quanoto.medikaynak.view.learning

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.quanoto.medikaynak.view.holder.detail.learning.LearningGroupPlaylistSimpleViewHolder
import com.quanoto.medikaynak.view.holder.detail.learning.LearningGroupSimpleViewHolder
import androidx.fragment.app.Fragment
import com.quanoto.medikaynak.AppTest
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.CategoryEntity
import com.quanoto.medikaynak.model.event.category.SelectCategoryEvent
import com.quanoto.medikaynak.view.MainActivity
import com.quanoto.medikaynak.view.detail.learning.LearningGroupActivity
import com.quanoto.medikaynak.view.detail.learning.LearningGroupDetailActivity
import com.quanoto.medikaynak.view.holder.learning.LearningSimpleViewHolder
import com.quanoto.medikaynak.view.holderOf
import com.quanoto.medikaynak.view.holder.learning.LearningBannerViewHolder
import com.quanoto.medikaynak.view.detail.ccategory.CustomCategoryDetailActivity
import com.quanoto.medikaynak.view.video.VideoPlayerActivity
import com.quanoto.medikaynak.view.recyclerWithItems
import org.fs.architecture.mvi.common.BusManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class LearningTest : AppTest() {

    /** Signs in, opens the main screen and picks the learning category from the drawer. */
    private fun openLearning(): Fragment {
        signIn()
        val main = launch(MainActivity::class.java).get()
        // The lambda queries the fragment manager on every call, because the fragment in the
        // content frame changes once the category is selected.
        val content = { main.supportFragmentManager.findFragmentById(R.id.viewContentFrameLayout) }
        // The event is sent only after the main screen has put a fragment in its content frame.
        settle(5_000L) { content() != null }
        // The category is built with id 10L and the title "Learning".
        BusManager.send(SelectCategoryEvent(CategoryEntity(id = 10L, title = "Learning")))
        // Idling the main looper for 600 ms runs work posted with a delay after the event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600L))
        // The ?. chain lets the wait go on while the fragment or its view is still missing.
        settle(3_000L) { content()?.view?.recyclerWithItems() != null }
        return content()!!
    }

    @Test
    fun learningBannerOpensItsWebPage() {
        val fragment = openLearning()
        // The !! fails the test when no banner row is laid out.
        fragment.requireView().holderOf(LearningBannerViewHolder::class.java)!!.itemView.tap()
        assertEquals(CustomCategoryDetailActivity::class.java.name, nextStarted()?.component?.className)
    }

    private fun learningGroupIntent(): Intent {
        val fragment = openLearning()
        // This confirms that the category event produced a LearningFragment and not some other
        // page.
        assertEquals(LearningFragment::class.java, fragment.javaClass)
        fragment.requireView().holderOf(LearningSimpleViewHolder::class.java)!!.itemView.tap()
        return nextStarted()!!
    }

    @Test
    fun learningListOpensAGroupScreen() {
        val next = learningGroupIntent()
        assertEquals(LearningGroupActivity::class.java.name, next.component?.className)
    }

    private fun playlistIntent(): Intent {
        // The group screen is launched from the intent the list row started, so it receives that
        // row's extras.
        val group = launch(LearningGroupActivity::class.java, learningGroupIntent()).get()
        settle(3_000L) { group.window.decorView.recyclerWithItems() != null }
        // The title comes from the group data that the server returns.
        assertEquals("ECG course", group.findViewById<TextView>(R.id.viewTitleText).text.toString())
        group.window.decorView.holderOf(LearningGroupSimpleViewHolder::class.java)!!.itemView.tap()
        return nextStarted()!!
    }

    @Test
    fun learningGroupListsItsModulesAndOpensALesson() {
        assertEquals(LearningGroupDetailActivity::class.java.name, playlistIntent().component?.className)
    }

    @Test
    fun lessonScreenShowsInfoAndPlaylist() {
        // The lesson screen gets the intent of the tapped module.
        val lesson = launch(LearningGroupDetailActivity::class.java, playlistIntent()).get()
        settle(3_000L) { lesson.window.decorView.recyclerWithItems() != null }
        assertNotNull(lesson.window.decorView.recyclerWithItems())
        assertEquals("Sinus rhythm", lesson.findViewById<TextView>(R.id.viewVideoDetailTitle).text.toString())
        // The server reports nothing watched yet, so no lesson reads "Watched".
        val row = lesson.window.decorView.holderOf(LearningGroupPlaylistSimpleViewHolder::class.java)!!.itemView
        // The state text is empty, not "Watched".
        assertEquals("", row.findViewById<TextView>(R.id.viewLearningStateText).text.toString())
        lesson.findViewById<android.view.View>(R.id.exo_enter_full_screen).tap()
        // The player is started for a result, so the intent is read from
        // nextStartedActivityForResult.
        val player = shadowOf(lesson).nextStartedActivityForResult
        assertEquals(VideoPlayerActivity::class.java.name, player?.intent?.component?.className)
    }
}
