/*
 * Draws a divider after each RecyclerView item, with a drawable that can differ by view type.
 * getItemOffsets reserves the divider's intrinsic size below each item (vertical) or to its right
 * (horizontal). onDraw then paints into that space. Both resolve the drawable through dividerFor,
 * so the reserved space and the painted divider always agree. Items with no adapter position, or a
 * list with no adapter, get neither space nor divider.
 */
package com.quanoto.medikaynak.common.recyclerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * A divider after each item whose drawable is chosen by the item's view type. The provider answers
 * per view type; when it answers null the decoration's own drawable (the theme's list divider
 * until setDrawable replaces it) is used.
 */
class SelectiveDividerItemDecoration(
    context: Context,
    orientation: Int,
    private val provider: DividerProvider
) : RecyclerView.ItemDecoration() {

    /**
     * As a fun interface it can be passed as a lambda, for example { type -> if (type == 1) line
     * else null }.
     */
    fun interface DividerProvider {
        fun divider(viewType: Int): Drawable?
    }

    private var orientation: Int = RecyclerView.VERTICAL

    /**
     * Fallback for view types the provider leaves null. It is itself null when the theme defines
     * no listDivider, and those items then get no divider.
     */
    private var drawable: Drawable? = null

    /**
     * Reused for every child in each draw pass instead of allocating a new Rect per frame.
     */
    private val bounds = Rect()

    init {
        val attributes = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
        drawable = attributes.getDrawable(0)
        // The typed array must be recycled after reading; the drawable taken from it remains
        // usable afterwards.
        attributes.recycle()
        setOrientation(orientation)
    }

    fun setOrientation(orientation: Int) {
        // Any other value throws IllegalArgumentException, including when passed to the
        // constructor, which calls this.
        require(orientation == RecyclerView.HORIZONTAL || orientation == RecyclerView.VERTICAL) {
            "Invalid orientation. It should be either HORIZONTAL or VERTICAL"
        }
        this.orientation = orientation
    }

    fun setDrawable(drawable: Drawable) {
        this.drawable = drawable
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null) return
        if (orientation == RecyclerView.VERTICAL) {
            drawVertical(c, parent)
        } else {
            drawHorizontal(c, parent)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val divider = dividerFor(parent, view)
        if (divider == null) {
            outRect.set(0, 0, 0, 0)
        } else if (orientation == RecyclerView.VERTICAL) {
            // coerceAtLeast(0) turns the −1 reported by drawables without an intrinsic size, such
            // as a plain colour drawable, into zero space.
            outRect.set(0, 0, 0, divider.intrinsicHeight.coerceAtLeast(0))
        } else {
            outRect.set(0, 0, divider.intrinsicWidth.coerceAtLeast(0), 0)
        }
    }

    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val left: Int
        val right: Int
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            // With clipToPadding set, dividers span only the content width and drawing is clipped
            // to the padded area, so dividers scrolled under the padding stay hidden.
            canvas.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
        } else {
            left = 0
            right = parent.width
        }
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val divider = dividerFor(parent, child) ?: continue
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // Adding translationY lets the divider follow an item while it animates. For example,
            // bounds.bottom 200 with translationY 12.4 gives bottom 212, and a 2 px divider then
            // gets top 210.
            val bottom = bounds.bottom + child.translationY.roundToInt()
            val top = bottom - divider.intrinsicHeight.coerceAtLeast(0)
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
        // Restoring undoes the clip set above, so it does not affect later drawing on the same
        // canvas.
        canvas.restore()
    }

    private fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val top: Int
        val bottom: Int
        if (parent.clipToPadding) {
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
            canvas.clipRect(parent.paddingLeft, top, parent.width - parent.paddingRight, bottom)
        } else {
            top = 0
            bottom = parent.height
        }
        val layoutManager = parent.layoutManager ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val divider = dividerFor(parent, child) ?: continue
            layoutManager.getDecoratedBoundsWithMargins(child, bounds)
            val right = bounds.right + child.translationX.roundToInt()
            val left = right - divider.intrinsicWidth.coerceAtLeast(0)
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
        canvas.restore()
    }

    // The divider of the child's view type, or the default drawable; null for a detached child.
    private fun dividerFor(parent: RecyclerView, child: View): Drawable? {
        val position = parent.getChildAdapterPosition(child)
        val adapter = parent.adapter
        // getChildAdapterPosition gives NO_POSITION for a child the adapter no longer knows, such
        // as one animating out after removal.
        if (position == RecyclerView.NO_POSITION || adapter == null) return null
        // The provider is asked first. If it answers null for, say, view type 0, items of type 0
        // use the default drawable.
        return provider.divider(adapter.getItemViewType(position)) ?: drawable
    }
}
