/*
 * Lets a ViewDragHelper drag only AspectConstraintLayout children and keeps each one wholly inside
 * the parent's measured bounds. Every position change is passed to the supplied callback as the
 * left, top, right and bottom edges.
 */
package com.quanoto.medikaynak.common.drag

import android.view.View
import android.view.ViewGroup
import androidx.customview.widget.ViewDragHelper
import com.quanoto.medikaynak.widget.AspectConstraintLayout
import kotlin.math.max
import kotlin.math.min

class SimpleDragCallback(
    private val positionCallback: (left: Int, top: Int, right: Int, bottom: Int) -> Unit,
    private val viewGroup: ViewGroup
) : ViewDragHelper.Callback() {

    override fun tryCaptureView(child: View, pointerId: Int): Boolean {
        return child is AspectConstraintLayout
    }

    override fun getViewVerticalDragRange(child: View): Int {
        return viewGroup.measuredHeight - child.measuredHeight
    }

    override fun getViewHorizontalDragRange(child: View): Int {
        return viewGroup.measuredWidth - child.measuredWidth
    }

    override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
        // Keeps left between 0 and the free width. For example, with a parent 1000 wide and a
        // child 300 wide, -20 becomes 0 and 800 becomes 700. If the child is wider than the
        // parent, the upper bound is negative and is the one used.
        return min(max(0, left), viewGroup.measuredWidth - child.measuredWidth)
    }

    override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
        return min(max(0, top), viewGroup.measuredHeight - child.measuredHeight)
    }

    override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
        // Right and bottom come from the measured size, so a 300x200 child at (50, 10) is reported
        // as 50, 10, 350, 210.
        positionCallback(left, top, left + changedView.measuredWidth, top + changedView.measuredHeight)
    }

}
