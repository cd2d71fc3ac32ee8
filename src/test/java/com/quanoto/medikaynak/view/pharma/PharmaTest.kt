/*
 * Checks the Pharma search section: the form opened from the drawer, its hourly search limit kept
 * in shared preferences, the result list and the detail web page. openPharma and listIntent build
 * on each other, so each test starts from a filled form. The detail test runs the list test first
 * and reuses the intent that test stores in pharmaDetail. Limit state lives under
 * pref.key.request.count and pref.key.request.time.millis, and tests set or read those keys
 * directly.
 */
package com.quanoto.medikaynak.view.pharma

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.quanoto.medikaynak.AppTest
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.CategoryEntity
import com.quanoto.medikaynak.model.event.category.SelectCategoryEvent
import com.quanoto.medikaynak.view.MainActivity
import com.quanoto.medikaynak.view.allViews
import com.quanoto.medikaynak.view.detail.pharma.PharmaDetailActivity
import com.quanoto.medikaynak.view.detail.pharma.PharmaListActivity
import com.quanoto.medikaynak.view.holder.detail.pharma.PharmaListSpotViewHolder
import com.quanoto.medikaynak.view.recyclerWithItems
import org.fs.architecture.mvi.common.BusManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class PharmaTest : AppTest() {

    /**
     * The preferences are fetched on each use from the app's own file, so values the app writes
     * show up here.
     */
    private val prefs get() = app.getSharedPreferences("medikaynak.app.preference", 0)

    private fun openPharma(): View {
        signIn()
        val main = launch(MainActivity::class.java).get()
        val content = { main.supportFragmentManager.findFragmentById(R.id.viewContentFrameLayout) }
        settle(5_000L) { content() != null }
        // Posting the event on the bus picks the category the way a drawer row does. Idling the
        // main looper for 600 ms then lets delayed work run before the fragment check.
        BusManager.send(SelectCategoryEvent(CategoryEntity(id = 6L, title = "Pharma")))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600L))
        settle(2_000L) { content() is PharmaFragment }
        assertEquals(PharmaFragment::class.java, content()!!.javaClass)
        return content()!!.requireView()
    }

    private fun listIntent(): Intent {
        val form = openPharma()
        form.findViewById<EditText>(R.id.viewSearchEditText).setText("cardiomex")
        form.findViewById<RadioButton>(R.id.viewOptionA).isChecked = true
        settle(200L)
        // With the limit untouched, the form shows 30 searches left.
        assertTrue(form.findViewById<TextView>(R.id.viewTextPharmaLimitTitle).text.contains("30"))
        form.findViewById<View>(R.id.viewRequestButton).tap()
        return nextStarted()!!
    }

    @Test
    fun searchFormOpensTheResultsWithQueryAndOption() {
        val next = listIntent()
        assertEquals(PharmaListActivity::class.java.name, next.component?.className)
        assertEquals("cardiomex", next.getStringExtra("bundle.args.query"))
        // Option A is sent as type 0.
        assertEquals(0, next.getIntExtra("bundle.args.type", -1))
    }

    @Test
    fun searchIsBlockedOnceTheHourlyLimitIsUsedUpAndOpensAgainAnHourLater() {
        // A count of 0 stamped with the current time means every search of this hour is already
        // spent.
        prefs.edit().putInt("pref.key.request.count", 0).putLong("pref.key.request.time.millis", System.currentTimeMillis()).commit()
        val form = openPharma()
        form.findViewById<EditText>(R.id.viewSearchEditText).setText("cardiomex")
        settle(200L)
        assertFalse(form.findViewById<View>(R.id.viewRequestButton).isEnabled)

        // The app keeps running while the hour since the first search passes.
        Thread.sleep(100L)
        // Moving the stamp back 3,600,000 ms, which is one hour, makes the window look expired.
        // Editing the text again then makes the form check the limit once more.
        prefs.edit().putLong("pref.key.request.time.millis", System.currentTimeMillis() - 3_600_000L).commit()
        form.findViewById<EditText>(R.id.viewSearchEditText).setText("cardiomex 50")
        settle(200L)
        assertTrue(form.findViewById<View>(R.id.viewRequestButton).isEnabled)
        // Once the hour has passed, the count is back at 30.
        assertEquals(30, prefs.getInt("pref.key.request.count", 0))
    }

    @Test
    fun resultsListTheMatchesAndUseOneQuery() {
        val list = launch(PharmaListActivity::class.java, listIntent()).get()
        settle(3_000L) { list.window.decorView.recyclerWithItems() != null }
        val recycler = list.window.decorView.recyclerWithItems()!!
        // A heading row, then the two "cardiomex" products.
        assertEquals(3, recycler.adapter!!.itemCount)
        // The default of 30 makes this check fail unless the app wrote the key, so 29 shows the
        // list used exactly one search.
        assertEquals(29, prefs.getInt("pref.key.request.count", 30))
        // The heading row names the query and the option searched.
        val heading = recycler.findViewHolderForAdapterPosition(0)!!
        assertEquals(PharmaListSpotViewHolder::class.java, heading.javaClass)
        assertEquals("cardiomex", heading.itemView.findViewById<TextView>(R.id.viewTextPharmaQueryTitle).text.toString())
        val row = recycler.findViewHolderForAdapterPosition(1)!!
        assertEquals("Cardiomex 50 mg tablet", row.itemView.findViewById<TextView>(R.id.viewTextPharmaTitle).text.toString())
        row.itemView.tap()
        pharmaDetail = nextStarted()!!
    }

    /**
     * JUnit builds a new instance for each test, so this stays null until
     * resultsListTheMatchesAndUseOneQuery runs inside the same test.
     */
    private var pharmaDetail: Intent? = null

    @Test
    fun detailPageLoadsThePickedResult() {
        resultsListTheMatchesAndUseOneQuery()
        assertEquals(PharmaDetailActivity::class.java.name, pharmaDetail!!.component?.className)
        val detail = launch(PharmaDetailActivity::class.java, pharmaDetail!!).get()
        val web = detail.window.decorView.allViews().filterIsInstance<WebView>().single()
        settle(1_000L) { shadowOf(web).lastLoadedUrl != null }
        assertEquals(server.url() + "web/pharma/1", shadowOf(web).lastLoadedUrl)
        // The page request carries the stored token, unchanged, as its Authorization header.
        assertEquals(prefs.getString("pref.key.token", ""), shadowOf(web).lastAdditionalHttpHeaders["Authorization"])
    }
}
