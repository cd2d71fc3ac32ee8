/*
 * An ImageView whose height follows its measured width by a factor picked through the XML ratio
 * attribute, using the same index-to-factor table as AspectConstraintLayout. The index is read at
 * construction, the init block fills the table, and onMeasure replaces the height spec with an
 * exact size.
 */
package com.quanoto.medikaynak.widget

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import androidx.appcompat.widget.AppCompatImageView
import com.quanoto.medikaynak.R
import kotlin.math.roundToInt

class AspectImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, style: Int = 0) :
        AppCompatImageView(context, attrs, style) {

    companion object {

        private const val FALLBACK_RATIO = -1F

        private const val RATIO_4_3 = 0

        private const val RATIO_2_3 = 1

        private const val RATIO_1_1 = 2

        private const val RATIO_16_9 = 3

        private const val RATIO_6_5 = 4

        private const val RATIO_9_7 = 5

        private const val RATIO_9_5 = 6

        private const val RATIO_3_4 = 7

        private const val RATIO_3_2 = 8

        private const val RATIO_1_2 = 9

        private const val RATIO_2_1 = 10
    }

    private val ratios = SparseArray<Float>()

    private val ratio: Int = context
            .obtainStyledAttributes(attrs, R.styleable.AspectImageView, 0, 0).run {
                val tmp = if (hasValue(R.styleable.AspectImageView_ratio)) {
                    getInt(R.styleable.AspectImageView_ratio, RATIO_4_3)
                } else
                    RATIO_4_3
                recycle()
                tmp
            }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = MeasureSpec.getSize(widthMeasureSpec)
        // Example: RATIO_1_1 with a width of 500 gives 500 × 1 = 500, so the image is measured as
        // EXACTLY 500 tall. An index missing from the table yields -1, and the given height spec
        // is kept.
        val ratio = ratios.get(ratio, FALLBACK_RATIO)
        if (ratio != FALLBACK_RATIO) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((size * ratio).roundToInt(), MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    init {
        // The table is filled after ratio is read but before any onMeasure call, so the lookup
        // always sees every entry.
        run {
            ratios.put(RATIO_4_3, 0.75F)
            ratios.put(RATIO_2_3, 1.5F)
            ratios.put(RATIO_1_1, 1F)
            ratios.put(RATIO_16_9, 0.5625F)
            ratios.put(RATIO_6_5, 0.8333F)
            ratios.put(RATIO_9_7, 0.7777F)
            ratios.put(RATIO_9_5, 0.5555F)
            ratios.put(RATIO_3_4, 1.3333F)
            ratios.put(RATIO_3_2, 0.6666F)
            ratios.put(RATIO_1_2, 1.05F)
            ratios.put(RATIO_2_1, 0.5F)
        }
    }
}
