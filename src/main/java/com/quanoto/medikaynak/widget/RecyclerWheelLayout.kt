/*
 * Shows a horizontal, page-snapping wheel of integers whose contents come from the styleable type
 * attribute. Type 1 fills years around the current one and type 2 fills month indices, and both
 * scroll to the current value. Callers observe three streams: the snapped position when scrolling
 * settles, and next or previous button clicks turned into wrapped target positions. They can feed
 * those positions back through moveToPosition. dataSet is shared by the adapter and the click
 * arithmetic, so its size sets the wrap-around range.
 */
package com.quanoto.medikaynak.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.recyclerview.SafeLinearLayoutManager
import com.quanoto.medikaynak.util.getSnapPosition
import com.quanoto.medikaynak.util.scrollStateChanges
import com.quanoto.medikaynak.view.adapter.filter.FilterWheelAdapter
import io.reactivex.Observable
import java.util.Calendar
import java.util.TimeZone
import org.fs.architecture.mvi.util.ObservableList
import org.fs.rx.extensions.util.clicks

class RecyclerWheelLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, style: Int = 0
) : ConstraintLayout(context, attrs, style) {

    private val viewRecycler: RecyclerView by lazy { findViewById<RecyclerView>(R.id.viewRecyclerWheel) }

    private val viewNext: ImageButton by lazy { findViewById<ImageButton>(R.id.viewNextButton) }

    private val viewPrevious: ImageButton by lazy { findViewById<ImageButton>(R.id.viewPreviousButton) }

    private val snapHelper: PagerSnapHelper by lazy { PagerSnapHelper() }

    /**
     * Filled only in init for types 1 and 2 and handed to the adapter; it stays empty for any
     * other type.
     */
    val dataSet: ObservableList<Int> by lazy { ObservableList<Int>() }

    /**
     * Uses the device's default time zone, so the preselected year and month follow local time.
     */
    private val calendar: Calendar by lazy {
        Calendar.getInstance(TimeZone.getDefault())
    }

    init {
        // Inflation must happen first, because the lazy view lookups below resolve against the
        // inflated children.
        View.inflate(context, R.layout.view_wheel_recycler_layout, this)

        viewRecycler.setItemViewCacheSize(RECYCLER_ITEM_SIZE)

        val array = context.obtainStyledAttributes(attrs, R.styleable.RecyclerWheelLayout)

        // The layout manager is set before the type branch so that the scrollToPosition calls
        // inside it have a manager to act on.
        viewRecycler.layoutManager = SafeLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        if (array.hasValue(R.styleable.RecyclerWheelLayout_ww_type)) {
            val type = array.getInt(R.styleable.RecyclerWheelLayout_ww_type, 0)
            // A missing type or type 0 leaves the wheel with no adapter and an empty dataSet.
            if (type != 0) {
                viewRecycler.adapter = FilterWheelAdapter(dataSet, type)
                when (type) {
                    1 -> {
                        val year = calendar.get(Calendar.YEAR)
                        // If the current year is Y, this adds 41 values from Y-20 to Y+20, with Y
                        // at index 20.
                        dataSet.addAll((year - 20..year + 20).toList())
                        val position = dataSet.indexOfFirst { it == year }

                        if (position != -1) {
                            viewRecycler.layoutManager?.scrollToPosition(position)
                        }
                    }
                    2 -> {
                        // Calendar.MONTH is zero-based, so each value equals its own index; for
                        // example, January gives position 0.
                        dataSet.addAll(listOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11))
                        val currentMonth = calendar.get(Calendar.MONTH)
                        val position = dataSet.indexOfFirst { it == currentMonth }

                        if (position != -1) {
                            viewRecycler.layoutManager?.scrollToPosition(position)
                        }
                    }
                }
            }
        }

        // Recycled only after every attribute read, since the typed array must not be used
        // afterwards.
        array.recycle()

        snapHelper.attachToRecyclerView(viewRecycler)
    }

    fun bindSelectedPositionChange(): Observable<Int> {
        return viewRecycler
            .scrollStateChanges()
            .filter { it == RecyclerView.SCROLL_STATE_IDLE }
            .map { snapHelper.getSnapPosition(viewRecycler) }
    }

    /**
     * Counts from the first visible item, not the snapped one; with 12 months, index 11 wraps to
     * 0.
     */
    fun bindNextClick(): Observable<Int> {
        return viewNext
            .clicks()
            .map { viewRecycler.layoutManager as LinearLayoutManager }
            .map { (it.findFirstVisibleItemPosition() + 1) % dataSet.size }
    }

    fun bindPreviousClick(): Observable<Int> {
        return viewPrevious
            .clicks()
            .map { viewRecycler.layoutManager as LinearLayoutManager }
            // wraps around to the last item when on the first one
            .map { (it.findFirstVisibleItemPosition() - 1 + dataSet.size) % dataSet.size }
    }

    /**
     * Out-of-range positions, negatives included, are silently ignored. The move is a jump, not an
     * animated scroll.
     */
    fun moveToPosition(position: Int) {
        if (position >= 0 && position < dataSet.size) {
            viewRecycler.layoutManager?.scrollToPosition(position)
        }
    }

    companion object {
        private const val RECYCLER_ITEM_SIZE = 10
    }

}
