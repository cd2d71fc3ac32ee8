/*
 * Drives the search screen against the test server by typing a query, reading how many rows the
 * result list's adapter reports, and following taps into the activities they start. Each test
 * signs in, launches SearchActivity, sets the query text and then calls settle with a condition
 * before it asserts, because results arrive asynchronously. The filter test round-trips through
 * FilterActivity by handing a tag list back as an activity result and expects the count to drop
 * from 5 to 1.
 */
package com.quanoto.medikaynak.view.search

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.quanoto.medikaynak.AppTest
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.FilterEntity
import com.quanoto.medikaynak.model.entity.TagEntity
import com.quanoto.medikaynak.view.filter.FilterActivity
import com.quanoto.medikaynak.view.detail.article.ArticleDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SearchTest : AppTest() {

    /**
     * A list with no adapter attached yet counts as 0, so polling conditions can call this before
     * the first load has finished.
     */
    private fun results(activity: SearchActivity): Int =
        activity.findViewById<RecyclerView>(R.id.viewRecycler).adapter?.itemCount ?: 0

    @Test
    fun typingThreeOrMoreCharactersListsMatchingArticles() {
        signIn()
        val controller = launch(SearchActivity::class.java)
        val activity = controller.get()
        activity.findViewById<EditText>(R.id.viewSearchEditText).setText("heart")
        val recycler = activity.findViewById<RecyclerView>(R.id.viewRecycler)
        // The wait needs a view holder at position 0 as well as a non-zero count, because tapping
        // needs a laid-out row and not just adapter data.
        settle(4_000L) { results(activity) > 0 && recycler.findViewHolderForAdapterPosition(0) != null }
        assertTrue(results(activity) > 0)
        // A result opens the article.
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        assertEquals(ArticleDetailActivity::class.java.name, nextStarted()?.component?.className)
        controller.pause().stop().destroy()
    }

    @Test
    fun fewerThanThreeCharactersSendNoSearch() {
        signIn()
        val activity = launch(SearchActivity::class.java).get()
        // The count is taken after launch, so the final comparison sees only requests caused by
        // typing.
        val before = server.requestCount()
        activity.findViewById<EditText>(R.id.viewSearchEditText).setText("he")
        // There is no condition here: the test gives any delayed search time to fire and then
        // checks that nothing arrived.
        settle(1_000L)
        assertEquals(0, results(activity))
        assertEquals(before, server.requestCount())
    }

    @Test
    fun aFilterResultNarrowsTheResultsToItsTags() {
        signIn()
        val controller = launch(SearchActivity::class.java)
        val activity = controller.get()
        activity.findViewById<EditText>(R.id.viewSearchEditText).setText("guidance")
        settle(4_000L) { results(activity) >= 5 }
        assertEquals(5, results(activity))
        // The bottom toolbar is expected to start FilterActivity, and nextStarted hands back that
        // intent.
        activity.findViewById<View>(R.id.viewAppBottomToolbar).tap()
        val filter = nextStarted()!!
        assertEquals(FilterActivity::class.java.name, filter.component?.className)
        val picked = FilterEntity(tags = listOf(TagEntity(5L, "Pediatrics", true)))
        // Replies as though FilterActivity had returned RESULT_OK, putting a FilterEntity with one
        // selected tag (id 5) under the key "bundle.args.data".
        shadowOf(activity).receiveResult(filter, Activity.RESULT_OK, Intent().putExtra("bundle.args.data", picked))
        settle(4_000L) { results(activity) == 1 }
        assertEquals(1, results(activity))
        controller.pause().stop().destroy()
    }
}
