/*
 * Lets a child be dragged through a ViewDragHelper and reports each new position as a rectangle.
 * positionCallback is handed to the drag callback. It stores the edges in points and forwards them
 * to the DrawingView with id viewOverlay, so that child must exist whenever a position is
 * reported.
 */
package com.quanoto.medikaynak.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.customview.widget.ViewDragHelper
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.drag.SimpleDragCallback

class DragAllowedConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, style: Int = 0
) : ConstraintLayout(context, attrs, style) {

    private val positionCallback: (Int, Int, Int, Int) -> Unit = { l, t, r, b ->
        points.set(l, t, r, b)
        findViewById<DrawingView>(R.id.viewOverlay).updateBounds(l, t, r, b)
    }

    /**
     * Last reported left, top, right and bottom edges.
     */
    val points = Rect()

    /**
     * Built on first touch, after construction has finished.
     */
    private val dragHelper by lazy {
        ViewDragHelper.create(this, 1f, SimpleDragCallback(positionCallback, this))
    }

    /**
     * The third and fourth arguments are stored directly as the right and bottom edges; they are
     * not added to l and t.
     */
    fun syncInitialPositionState(l: Int, t: Int, w: Int, h: Int) {
        positionCallback.invoke(l, t, w, h)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Takes the gesture away from the children once the helper decides a drag has started.
        if (dragHelper.shouldInterceptTouchEvent(ev)) {
            return true
        }

        return super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)

        // Returning true for every event, ACTION_DOWN included, keeps the rest of the gesture
        // flowing to the helper.
        return true
    }
}
