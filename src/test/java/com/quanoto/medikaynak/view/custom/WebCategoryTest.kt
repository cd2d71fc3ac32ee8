/*
 * Checks drawer sections that show web pages. Category 15 loads a page in CustomCategoryFragment
 * whose links go through CustomCategoryBridge to CustomCategoryDetailActivity. Category 8 lists
 * clinic works whose rows open ClinicDetailActivity. Category 13 shows ConsultCaseFragment's form
 * page with the same bridge registered. Each test signs in before openSection, and WebViews are
 * read through ShadowWebView for the last loaded URL, its headers and the JavaScript interfaces it
 * registered.
 */
package com.quanoto.medikaynak.view.custom

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.quanoto.medikaynak.AppTest
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.js.CustomCategoryBridge
import com.quanoto.medikaynak.model.event.category.SelectCategoryEvent
import com.quanoto.medikaynak.view.MainActivity
import com.quanoto.medikaynak.view.consult.ConsultCaseFragment
import com.quanoto.medikaynak.view.detail.ccategory.CustomCategoryDetailActivity
import com.quanoto.medikaynak.view.detail.clinic.ClinicDetailActivity
import com.quanoto.medikaynak.view.laidOut
import java.time.Duration
import org.fs.architecture.mvi.common.BusManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView

class WebCategoryTest : AppTest() {

    /** Opens a drawer section, as a drawer row does, and gives back the fragment shown. */
    private fun openSection(id: Long): Fragment {
        // Selection needs activeCategories to be filled first. first throws if the requested id is
        // not among them.
        val main = launch(MainActivity::class.java).get()
        settle(5_000L) { main.activeCategories.value.isNotEmpty() }
        BusManager.send(SelectCategoryEvent(main.activeCategories.value.first { it.id == id }))
        // The drawer closes first; the section swaps in half a second later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600L))
        settle(500L)
        return main.supportFragmentManager.findFragmentById(R.id.viewContentFrameLayout)!!
    }

    private fun web(view: WebView): ShadowWebView = shadowOf(view)

    @Test
    fun aCategoryWithAUrlShowsItsPageAndItsLinksOpenTheDetailPage() {
        signIn()
        val fragment = openSection(15L)
        assertTrue(fragment is CustomCategoryFragment)
        val page = web(fragment.requireView().findViewById(R.id.viewWeb))
        assertEquals(server.url() + "web/guidelines", page.lastLoadedUrl)
        assertTrue(page.lastAdditionalHttpHeaders["Authorization"]!!.isNotEmpty())

        // A link in the page goes through the bridge to the detail screen.
        (page.getJavascriptInterface("CustomCategoryDetailBridge") as CustomCategoryBridge)
            .resolveNative("https://www.app-site.example/guides/heart-failure", "Heart failure")
        settle(300L)
        val next = nextStarted()
        assertEquals(CustomCategoryDetailActivity::class.java.name, next?.component?.className)
        // The detail screen gets a copy of the started intent, and it must load the link itself
        // with an Authorization header too.
        val detail = launch(CustomCategoryDetailActivity::class.java, Intent(next)).get()
        val detailPage = web(detail.findViewById(R.id.viewWeb))
        assertEquals("https://www.app-site.example/guides/heart-failure", detailPage.lastLoadedUrl)
        assertTrue(detailPage.lastAdditionalHttpHeaders["Authorization"]!!.isNotEmpty())
    }

    @Test
    fun clinicWorksListOpensTheClinicPage() {
        signIn()
        val recycler = openSection(8L).requireView().findViewById<RecyclerView>(R.id.viewRecycler)
        settle(5_000L) { (recycler.adapter?.itemCount ?: 0) > 0 }
        assertEquals(3, recycler.adapter!!.itemCount)
        recycler.laidOut()
        // The first clinic row must open the clinic with id 1 in the detail page's WebView.
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        val next = nextStarted()
        assertEquals(ClinicDetailActivity::class.java.name, next?.component?.className)
        val detail = launch(ClinicDetailActivity::class.java, Intent(next)).get()
        assertEquals(server.url() + "web/clinic/1", web(detail.findViewById(R.id.viewWeb)).lastLoadedUrl)
    }

    @Test
    fun consultACaseShowsItsFormPage() {
        signIn()
        val fragment = openSection(13L)
        assertTrue(fragment is ConsultCaseFragment)
        val page = web(fragment.requireView().findViewById(R.id.viewWeb))
        assertEquals(server.url() + "web/consult-case", page.lastLoadedUrl)
        assertTrue(page.getJavascriptInterface("CustomCategoryDetailBridge") is CustomCategoryBridge)
    }
}
