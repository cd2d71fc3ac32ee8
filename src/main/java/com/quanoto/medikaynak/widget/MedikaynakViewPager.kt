/*
 * A ViewPager that takes its padding and page margin from XML attributes, and that sizes its
 * height to its tallest attached page instead of using the parent's height spec.
 */
package com.quanoto.medikaynak.widget

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import com.quanoto.medikaynak.R

class MedikaynakViewPager @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : ViewPager(context, attributeSet) {

    init {
        // Reads attributes by raw index into the styleable array: indices 3, 4, 2 and 1 become
        // left, top, right and bottom padding, and index 0 becomes the page margin. Any attribute
        // that is not set gives 0.
        context.obtainStyledAttributes(attributeSet, R.styleable.MedikaynakViewPager, 0, 0).run {
            val left = if (hasValue(3)) getDimensionPixelSize(3, 0) else 0
            val top = if (hasValue(4)) getDimensionPixelSize(4, 0) else 0
            val right = if (hasValue(2)) getDimensionPixelSize(2, 0) else 0
            val bottom = if (hasValue(1)) getDimensionPixelSize(1, 0) else 0
            val margin = if (hasValue(0)) getDimensionPixelSize(0, 0) else 0

            setPadding(left, top, right, bottom)
            pageMargin = margin
            // Turning off padding clipping lets neighbouring pages show inside the side padding.
            // recycle has to come after the last read.
            clipToPadding = false
            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = 0
        val specUnspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)

        (0 until childCount).forEach { index ->
            val view = getChildAt(index)
            // Each child is measured at the pager's width with an unspecified height, so it
            // reports its natural height, and the largest height is kept. For example, pages of
            // 200, 350 and 300px give 350px.
            view.measure(widthMeasureSpec, specUnspecified)

            height = when {
                view.measuredHeight >= height -> view.measuredHeight
                else -> height
            }
        }

        when {
            height != 0 -> {
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
            }
            else -> {
                // Used when there are no children, or when every child measures 0 tall.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        }
    }
}
