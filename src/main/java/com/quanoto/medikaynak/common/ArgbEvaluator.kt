/*
 * Interpolates packed ARGB colours for animations. It keeps no state, so the one injected instance
 * can serve many animations at once.
 */
package com.quanoto.medikaynak.common

import android.animation.TypeEvaluator
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Blends two ARGB colours channel by channel; fraction 0 gives startValue and 1 gives endValue.
 */
@Singleton
class ArgbEvaluator @Inject constructor() : TypeEvaluator<Int> {

    override fun evaluate(fraction: Float, startValue: Int, endValue: Int): Int {
        // Because shr keeps the sign, the and 0xff mask is needed to read alpha when the high bit
        // is set: 0x80FF0000 shr 24 is 0xFFFFFF80, and masking gives 0x80.
        val startA = (startValue shr 24) and 0xff
        val startR = (startValue shr 16) and 0xff
        val startG = (startValue shr 8) and 0xff
        val startB = startValue and 0xff

        val endA = (endValue shr 24) and 0xff
        val endR = (endValue shr 16) and 0xff
        val endG = (endValue shr 8) and 0xff
        val endB = endValue and 0xff

        // Each channel is start + fraction × (end − start), truncated toward zero; for red from
        // 0x00 to 0xFF at fraction 0.5 that is 127.5, which becomes 0x7F. Channels stay within
        // 0..255 only for fractions between 0 and 1.
        return ((startA + (fraction * (endA - startA)).toInt()) shl 24) or
                ((startR + (fraction * (endR - startR)).toInt()) shl 16) or
                ((startG + (fraction * (endG - startG)).toInt()) shl 8) or
                (startB + (fraction * (endB - startB)).toInt())
    }
}
