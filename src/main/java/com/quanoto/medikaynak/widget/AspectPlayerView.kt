/*
 * Sizes a media player view so that its height follows its measured width by a fixed factor picked
 * by a layout attribute. The constructor reads the attribute once into an index. Each measure pass
 * looks that index up in a table of height-per-width factors and forces an exact height. An index
 * with no entry in the table leaves measuring to the parent class unchanged.
 */
package com.quanoto.medikaynak.widget

import android.content.Context
import android.util.SparseArray
import com.google.android.exoplayer2.ui.PlayerView
import com.quanoto.medikaynak.R
import kotlin.math.roundToInt

class AspectPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: android.util.AttributeSet? = null,
    style: Int = 0
) : PlayerView(context, attrs, style) {

    companion object {
        private const val FALLBACK_RATIO = -1F
        private const val RATIO_4_3 = 0 // 0.75 / 1
        private const val RATIO_2_3 = 1 // 1.5 / 1
        private const val RATIO_1_1 = 2 // 1 / 1
        private const val RATIO_16_9 = 3 // 0.5625 / 1
        private const val RATIO_6_5 = 4 // 0.8333 / 1
        private const val RATIO_9_7 = 5 // 0.7777 / 1
        private const val RATIO_9_5 = 6 // 0.5555 / 1
        private const val RATIO_3_4 = 7 // 1.3333 / 1
        private const val RATIO_3_2 = 8 // 0.6666 / 1
        private const val RATIO_1_2 = 9 // 1.05 / 1
        private const val RATIO_2_1 = 10 // 0.5 / 1
    }

    /**
     * Maps each index to height divided by width; an attribute value must equal one of these keys
     * to take effect.
     */
    private val ratios = SparseArray<Float>().apply {
        put(RATIO_4_3, 0.75f)
        put(RATIO_2_3, 1.5f)
        put(RATIO_1_1, 1.0f)
        put(RATIO_16_9, 0.5625f)
        put(RATIO_6_5, 0.8333f)
        put(RATIO_9_7, 0.7777f)
        put(RATIO_9_5, 0.5555f)
        put(RATIO_3_4, 1.3333f)
        put(RATIO_3_2, 0.6666f)
        put(RATIO_1_2, 1.05f)
        put(RATIO_2_1, 0.5f)
    }

    /**
     * Key into ratios, fixed once construction ends.
     */
    private val ratio: Int

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.AspectPlayerView, 0, 0)
        // When the attribute has no value, the RATIO_4_3 key (factor 0.75) is used.
        ratio = if (attributes.hasValue(R.styleable.AspectPlayerView_aspectRatio)) {
            attributes.getInt(R.styleable.AspectPlayerView_aspectRatio, RATIO_4_3)
        } else {
            RATIO_4_3
        }

        // The TypedArray goes back to the pool here and must not be read afterwards.
        attributes.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // This local shadows the field: it holds the factor, or -1 when the index has no entry.
        val ratio = ratios.get(this.ratio, FALLBACK_RATIO)

        if (ratio != FALLBACK_RATIO) {
            // Example: a width of 1080 with RATIO_16_9 gives 1080 * 0.5625 = 607.5, which rounds
            // to 608 pixels.
            val height = (width * ratio).roundToInt()

            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
