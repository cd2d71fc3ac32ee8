/*
 * Follows the treatment category from the main screen into treatment detail, its tabs, an illness
 * detail and that illness's info page. treatmentDetailIntent switches the main screen to category
 * 7 by sending a SelectCategoryEvent through BusManager, taps the first treatment row and returns
 * the intent that tap starts. openDetail launches that intent, showTab selects a tab and waits for
 * its fragment's list, and illnessIntent builds on both. Each helper waits with settle and
 * recyclerWithItems before tapping through holderOf.
 */
package com.quanoto.medikaynak.view.treatment

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.quanoto.medikaynak.view.holder.detail.illness.IllnessDetailSimpleItemViewHolder
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.quanoto.medikaynak.AppTest
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.CategoryEntity
import com.quanoto.medikaynak.model.event.category.SelectCategoryEvent
import com.quanoto.medikaynak.view.MainActivity
import com.quanoto.medikaynak.view.allViews
import com.quanoto.medikaynak.view.detail.illness.IllnessDetailActivity
import com.quanoto.medikaynak.view.detail.illness.IllnessDetailInfoActivity
import com.quanoto.medikaynak.view.detail.treatment.TreatmentArticleFragment
import com.quanoto.medikaynak.view.detail.treatment.TreatmentDescriptionFragment
import com.quanoto.medikaynak.view.detail.treatment.TreatmentDetailActivity
import com.quanoto.medikaynak.view.detail.treatment.TreatmentIllnessFragment
import com.quanoto.medikaynak.view.holder.detail.treatment.TreatmentIllnessSimpleViewHolder
import com.quanoto.medikaynak.view.holder.treatment.SimpleTreatmentViewHolder
import com.quanoto.medikaynak.view.holderOf
import com.quanoto.medikaynak.view.recyclerWithItems
import org.fs.architecture.mvi.common.BusManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class TreatmentTest : AppTest() {

    private fun treatmentDetailIntent(): Intent {
        signIn()
        val main = launch(MainActivity::class.java).get()
        // This is a lambda, so each poll re-queries the fragment manager and sees the fragment
        // that replaces the current one after the category switch.
        val content = { main.supportFragmentManager.findFragmentById(R.id.viewContentFrameLayout) }
        settle(5_000L) { content() != null }
        BusManager.send(SelectCategoryEvent(CategoryEntity(id = 7L, title = "Treatments")))
        // Advances the main looper's clock by 600 ms, running tasks posted to it within that span
        // so the category change can take effect.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600L))
        settle(3_000L) { content()?.view?.recyclerWithItems() != null }
        assertEquals(TreatmentFragment::class.java, content()!!.javaClass)
        // holderOf returns the first holder of that class found under the view, and !! fails the
        // test if there is none.
        content()!!.requireView().holderOf(SimpleTreatmentViewHolder::class.java)!!.itemView.tap()
        return nextStarted()!!
    }

    private fun openDetail(): TreatmentDetailActivity =
        launch(TreatmentDetailActivity::class.java, treatmentDetailIntent()).get()

    /** Selects a tab and waits for its fragment to show a filled list. */
    private fun TreatmentDetailActivity.showTab(position: Int): Fragment {
        // Tab positions map to fragments as the tests assert: 1 is illnesses and 2 is articles,
        // while the default is the description tab.
        window.decorView.allViews().filterIsInstance<TabLayout>().first().getTabAt(position)!!.select()
        // The fragment is re-read on each poll because selecting a tab replaces the fragment in
        // the frame.
        val tab = { supportFragmentManager.findFragmentById(R.id.viewTreatmentContentFrameLayout) }
        settle(3_000L) { tab()?.view?.recyclerWithItems() != null }
        return tab()!!
    }

    @Test
    fun treatmentListOpensTheDetailScreen() {
        assertEquals(TreatmentDetailActivity::class.java.name, treatmentDetailIntent().component?.className)
    }

    @Test
    fun detailOpensOnTheDescriptionTab() {
        val detail = openDetail()
        // Captured once and not re-queried, because no tab is selected here and the initial
        // fragment is the one under test.
        val tab = detail.supportFragmentManager.findFragmentById(R.id.viewTreatmentContentFrameLayout)
        settle(3_000L) { tab?.view?.recyclerWithItems() != null }
        assertEquals(TreatmentDescriptionFragment::class.java, tab!!.javaClass)
        assertNotNull(tab.requireView().recyclerWithItems())
        assertEquals("Cardiovascular treatments", detail.findViewById<TextView>(R.id.viewTextTitle).text.toString())
    }

    private fun illnessIntent(): Intent {
        val tab = openDetail().showTab(1)
        assertEquals(TreatmentIllnessFragment::class.java, tab.javaClass)
        tab.requireView().holderOf(TreatmentIllnessSimpleViewHolder::class.java)!!.itemView.tap()
        return nextStarted()!!
    }

    @Test
    fun illnessesTabListsIllnessesAndOpensOne() {
        val next = illnessIntent()
        assertEquals(IllnessDetailActivity::class.java.name, next.component?.className)
        // The illness title travels in the "bundle.args.detail.title" extra.
        assertEquals("Chronic heart failure", next.getStringExtra("bundle.args.detail.title"))
    }

    @Test
    fun illnessDetailListsItsSectionsAndOpensTheInfoPage() {
        val illness = launch(IllnessDetailActivity::class.java, illnessIntent()).get()
        settle(3_000L) { illness.window.decorView.recyclerWithItems() != null }
        assertEquals("Chronic heart failure", illness.findViewById<TextView>(R.id.viewIllnessDetailTitle).text.toString())
        // Tapping the first simple section row is expected to open the info page.
        illness.window.decorView.holderOf(IllnessDetailSimpleItemViewHolder::class.java)!!.itemView.tap()
        val next = nextStarted()!!
        assertEquals(IllnessDetailInfoActivity::class.java.name, next.component?.className)
        val info = launch(IllnessDetailInfoActivity::class.java, next).get()
        settle(3_000L) { info.window.decorView.recyclerWithItems() != null }
        assertEquals("Symptoms", info.findViewById<TextView>(R.id.viewIllnessDetailInfoTitle).text.toString())
        assertNotNull(info.window.decorView.recyclerWithItems())
    }

    @Test
    fun articlesTabListsArticles() {
        val tab = openDetail().showTab(2)
        assertEquals(TreatmentArticleFragment::class.java, tab.javaClass)
        // The seeded treatment has exactly 3 articles.
        assertEquals(3, tab.requireView().recyclerWithItems()!!.adapter!!.itemCount)
    }
}
