/*
 * Tests InAppBrowserActivity. It is opened with a Uri extra, "bundle.args.link", that points at a
 * test server page. The tests check that the page loads, that the JavaScript bridge sends links to
 * the right place, and that the back button steps back through the WebView history. The bridge
 * test calls resolveNative directly on the interface object that the WebView shadow recorded, so
 * no page script runs.
 */
package com.quanoto.medikaynak.view.link

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import com.quanoto.medikaynak.AppTest
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.js.CustomCategoryBridge
import com.quanoto.medikaynak.view.detail.ccategory.CustomCategoryDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class InAppBrowserTest : AppTest() {

    private fun open(): InAppBrowserActivity {
        val intent = Intent(app, InAppBrowserActivity::class.java)
            .putExtra("bundle.args.link", Uri.parse(server.url() + "web/page"))
        return launch(InAppBrowserActivity::class.java, intent).get()
    }

    @Test
    fun theLinkLoadsInTheWebView() {
        val web = open().findViewById<WebView>(R.id.viewWeb)
        settle(1_000L) { shadowOf(web).lastLoadedUrl != null }
        assertEquals(server.url() + "web/page", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun thePageBridgeSendsAppLinksOutAndOpensCustomPagesInside() {
        val web = open().findViewById<WebView>(R.id.viewWeb)
        // The interface is fetched under the name "CustomCategoryDetailBridge", and the cast fails
        // the test if something else was registered there.
        val bridge = shadowOf(web).getJavascriptInterface("CustomCategoryDetailBridge") as CustomCategoryBridge
        bridge.resolveNative("https://www.app-site.example/n/article-1", "Heart failure")
        settle(300L)
        val view = nextStarted()
        // The first link leaves the app as an ACTION_VIEW intent with the same URL as its data.
        assertEquals(Intent.ACTION_VIEW, view?.action)
        assertEquals("https://www.app-site.example/n/article-1", view?.data.toString())
        bridge.resolveNative("https://www.app-site.example/guides/asthma", "Asthma")
        settle(300L)
        // The second link opens CustomCategoryDetailActivity inside the app.
        assertEquals(CustomCategoryDetailActivity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun theBackButtonReturnsToThePreviousPage() {
        val activity = open()
        val web = activity.findViewById<WebView>(R.id.viewWeb)
        settle(1_000L) { shadowOf(web).lastLoadedUrl != null }
        // Two pages in the history: the start page, then a link followed inside it.
        shadowOf(web).pushEntryToHistory(server.url() + "web/page")
        shadowOf(web).pushEntryToHistory(server.url() + "web/page/2")
        activity.findViewById<View>(R.id.viewBackButton).tap()
        // The back button calls goBack exactly once.
        assertEquals(1, shadowOf(web).goBackInvocations)
        // After one step back, the current history entry is the start page.
        assertEquals(server.url() + "web/page", web.copyBackForwardList().currentItem?.url)
    }
}
