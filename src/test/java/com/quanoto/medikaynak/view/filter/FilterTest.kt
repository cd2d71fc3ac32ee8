/*
 * Tests the two styles of FilterActivity. Style 2 lists tags to check, and STYLE_DATE shows a
 * month wheel and a year wheel. Each test taps apply, then reads the FilterEntity from the result
 * intent under "bundle.args.data". The class extends AppTest, not HostedAppTest, so the tag test
 * signs in and launches MainActivity itself to get the config that supplies the tags.
 */
package com.quanoto.medikaynak.view.filter

import android.app.Activity
import android.content.Intent
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.quanoto.medikaynak.AppTest
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.FilterEntity
import com.quanoto.medikaynak.view.MainActivity
import com.quanoto.medikaynak.widget.RecyclerWheelLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

class FilterTest : AppTest() {

    @Test
    fun aCheckedTagComesBackAsTheFilterResult() {
        signIn()
        // The tags come from the config that the main screen loads at start.
        launch(MainActivity::class.java)
        // The wait lasts until the server has seen at least one request, and the extra 500 ms lets
        // the response be handled before the filter opens.
        settle(3_000L) { server.requestCount() > 0 }
        settle(500L)
        // Style 2 is used here; the date test below uses STYLE_DATE.
        val intent = Intent(app, FilterActivity::class.java).putExtra("bundle.args.style", 2)
        val controller = launch(FilterActivity::class.java, intent)
        val activity = controller.get()
        val recycler = activity.findViewById<RecyclerView>(R.id.viewRecycler)
        // Both conditions are needed: the adapter must have rows, and position 0 must already have
        // a bound holder before its check box is clicked.
        settle(4_000L) { (recycler.adapter?.itemCount ?: 0) > 0 && recycler.findViewHolderForAdapterPosition(0) != null }
        assertTrue((recycler.adapter?.itemCount ?: 0) > 0)
        // Clicking the check box of row 0 checks exactly one tag.
        recycler.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<CompoundButton>(R.id.viewStateCheck).performClick()
        settle(200L)
        activity.findViewById<android.view.View>(R.id.viewApplyButton).tap()

        val shadow = shadowOf(activity)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        val result = shadow.resultIntent.getParcelableExtra<FilterEntity>("bundle.args.data")!!
        // Only the one checked tag comes back.
        assertEquals(1, result.tags?.size)
        // The controller is taken through pause, stop and destroy, so the activity's lifecycle
        // ends within the test.
        controller.pause().stop().destroy()
    }

    @Test
    fun theWheelArrowsChooseTheMonthAndTheYearThatComeBack() {
        signIn()
        val intent = Intent(app, FilterActivity::class.java).putExtra("bundle.args.style", FilterActivity.STYLE_DATE)
        val activity = launch(FilterActivity::class.java, intent).get()
        // Both wheels start on the current month and year.
        activity.findViewById<RecyclerWheelLayout>(R.id.viewYearWheelLayout).findViewById<android.view.View>(R.id.viewNextButton).tap()
        // Previous on the month wheel moves the month one back.
        activity.findViewById<RecyclerWheelLayout>(R.id.viewMonthWheelLayout).findViewById<android.view.View>(R.id.viewPreviousButton).tap()
        activity.findViewById<android.view.View>(R.id.viewApplyButton).tap()

        val result = shadowOf(activity).resultIntent.getParcelableExtra<FilterEntity>("bundle.args.data")!!
        val now = Calendar.getInstance()
        assertEquals(now.get(Calendar.YEAR) + 1, result.year)
        // MONTH is zero-based, and adding 11 modulo 12 steps back one month while staying
        // non-negative: June (5) gives 16 % 12 = 4, and January (0) gives 11, December. The year
        // is still expected one up even when the month wraps, so the two wheels move
        // independently.
        assertEquals((now.get(Calendar.MONTH) + 11) % 12, result.month)
    }
}
