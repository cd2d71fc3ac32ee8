/*
 * Checks the calculation tools section and its calculator page. The first test opens category 16
 * through MainActivity and expects the tool list to be filtered by the user's tags. A row there
 * must start CalculationToolsDetailActivity with the tool's web URL. The second test launches the
 * page directly and drives the CalculationToolsBridge its WebView registers, as the page script
 * would. It then taps reset.
 */
package com.quanoto.medikaynak.view.calculation

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.js.CalculationToolsBridge
import com.quanoto.medikaynak.view.HostedAppTest
import com.quanoto.medikaynak.view.detail.calculation.CalculationToolsDetailActivity
import com.quanoto.medikaynak.view.laidOut
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class CalculationToolsTest : HostedAppTest() {

    /**
     * Returns the list already laid out, so findViewHolderForAdapterPosition has bound rows to
     * give back.
     */
    private fun openTools(): RecyclerView {
        val recycler = openCategory<CalculationToolsFragment>(startSignedIn(), 16L)
            .requireView().findViewById<RecyclerView>(R.id.viewRecycler)!!
        settle(5_000L) { (recycler.adapter?.itemCount ?: 0) > 0 }
        return recycler.laidOut()
    }

    @Test
    fun theToolListIsFilteredByTheUsersTagsAndATapOpensTheCalculator() {
        val tools = openTools()
        // ayse.demir follows tags 1 and 2: CHA2DS2-VASc and BSA.
        assertEquals(2, tools.adapter!!.itemCount)
        val row = tools.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("CHA2DS2-VASc", row.findViewById<TextView>(R.id.viewCalculationText).text.toString())
        row.tap()
        val next = nextStarted()
        assertEquals(CalculationToolsDetailActivity::class.java.name, next?.component?.className)
        // The URL is built on the fake server's base URL, and the first listed tool is the one
        // with id 2.
        assertEquals(server.url() + "web/tools/2", next!!.getStringExtra("bundle.args.url"))
    }

    @Test
    fun aCalculatorPageShowsTheBridgedResultAndResetClearsIt() {
        signIn()
        val intent = Intent(app, CalculationToolsDetailActivity::class.java)
            .putExtra("bundle.args.id", 1L).putExtra("bundle.args.title", "BMI")
            .putExtra("bundle.args.caption", "Body mass index").putExtra("bundle.args.url", server.url() + "web/tools/1")
        val activity = launch(CalculationToolsDetailActivity::class.java, intent).get()
        val web = shadowOf(activity.findViewById<WebView>(R.id.viewWeb))
        assertEquals(server.url() + "web/tools/1", web.lastLoadedUrl)
        assertTrue(web.lastAdditionalHttpHeaders["Authorization"]!!.isNotEmpty())
        assertEquals("BMI", activity.findViewById<TextView>(R.id.viewTitleText).text.toString())

        // The page script calls the bridge with its result, on the WebView's own thread.
        val bridge = web.getJavascriptInterface("CalculationToolsBridge") as CalculationToolsBridge
        var failure: Throwable? = null
        // Calling from a separate thread stands in for the WebView's own thread. Any exception is
        // caught in failure and asserted null, so the call must not throw when made off the main
        // thread.
        Thread { bridge.onCalculate(22.5, "22.5", "kg/m2") }.apply {
            setUncaughtExceptionHandler { _, e -> failure = e }
            start(); join()
        }
        settle(200L)
        assertEquals(null, failure)
        assertEquals("22.5", activity.findViewById<TextView>(R.id.viewCalculationValueText).text.toString())
        assertEquals("kg/m2", activity.findViewById<TextView>(R.id.viewCalculationUnitText).text.toString())
        // This second call runs on the test thread with value -1.0 and text "Low risk"; only the
        // shown value text is checked.
        bridge.onCalculate(-1.0, "Low risk", "")
        settle(200L)
        assertEquals("Low risk", activity.findViewById<TextView>(R.id.viewCalculationValueText).text.toString())

        activity.findViewById<View>(R.id.viewRefreshImageButton).tap()
        // Reset loads a javascript: URL into the WebView and must clear the value text at once,
        // without a settle.
        assertEquals("javascript:clearAll();", web.lastLoadedUrl)
        assertEquals("", activity.findViewById<TextView>(R.id.viewCalculationValueText).text.toString())
    }
}
