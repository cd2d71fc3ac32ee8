/*
 * Sets the layout's width to exactly the display width minus a 48dp-sized margin on each side, and
 * passes the parent's height spec through unchanged.
 */
package com.quanoto.medikaynak.widget

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.widget.FrameLayout
import com.quanoto.medikaynak.R

class MatchFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, style: Int = 0) : FrameLayout(context, attrs, style) {

    private val margin by lazy { context.resources.getDimensionPixelSize(R.dimen.dp48) }
    private val metrics: DisplayMetrics by lazy { context.resources.displayMetrics }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // For example, a 1080px-wide display with a 144px margin gives an exact width of 792px,
        // whatever width the parent offered.
        super.onMeasure(MeasureSpec.makeMeasureSpec(metrics.widthPixels - (margin * 2), MeasureSpec.EXACTLY), heightMeasureSpec)
    }
}
