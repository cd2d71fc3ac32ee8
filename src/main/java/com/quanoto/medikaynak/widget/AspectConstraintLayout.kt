/*
 * A ConstraintLayout whose height is derived from its measured width, using a ratio chosen through
 * the XML ratio attribute. The constructor reads the ratio index, the init block fills a table
 * that maps each index to a height-per-width factor, and onMeasure multiplies the width by the
 * looked-up factor to force an exact height.
 */
package com.quanoto.medikaynak.widget

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import androidx.constraintlayout.widget.ConstraintLayout
import com.quanoto.medikaynak.R
import kotlin.math.roundToInt

class AspectConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, style: Int = 0) :
        ConstraintLayout(context, attrs, style) {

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

    /**
     * Read once at construction. A missing attribute gives RATIO_4_3, whose factor is 0.75.
     */
    private val ratio: Int = context
            .obtainStyledAttributes(attrs, R.styleable.AspectConstraintLayout, 0, 0).run {
                val tmp = if (hasValue(R.styleable.AspectConstraintLayout_ratio)) {
                    getInt(R.styleable.AspectConstraintLayout_ratio, RATIO_4_3)
                } else
                    RATIO_4_3
                recycle()
                tmp
            }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example: a width size of 1080 with RATIO_16_9 gives 1080 × 0.5625 = 607.5, which rounds
        // to 608, so the height spec becomes EXACTLY 608. An index with no table entry returns the
        // -1 sentinel, and the parent's height spec is used unchanged. The width mode is not
        // checked, so a width size of 0 forces a height of 0.
        val size = MeasureSpec.getSize(widthMeasureSpec)
        val ratio = ratios.get(ratio, FALLBACK_RATIO)
        if (ratio != FALLBACK_RATIO) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((size * ratio).roundToInt(), MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    init {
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
