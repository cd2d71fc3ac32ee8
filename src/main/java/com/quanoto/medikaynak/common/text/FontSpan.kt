/*
 * Applies a typeface, and optionally a color, to a span of text during both measurement and
 * drawing.
 */
package com.quanoto.medikaynak.common.text

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * A color of 0 means leave the paint's color alone, so a fully transparent color cannot be
 * applied.
 */
class FontSpan(private val font: Typeface, private val color: Int = 0) :
    MetricAffectingSpan() {

    /**
     * Changing the typeface here is what lets the new font alter text width and line layout.
     */
    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.typeface = font
        if (color != 0) {
            textPaint.color = color
        }
    }

    override fun updateDrawState(tp: TextPaint?) {
        tp?.typeface = font
        if (color != 0) {
            tp?.color = color
        }
    }

}
