/*
 * Draws a filled oval in the given colour behind a wrapped drawable. The oval uses the wrapped
 * drawable's intrinsic size, and the drawable is inset 4 pixels on each side. Both are moved left
 * and up by half the intrinsic width when drawn, so the pair is centred horizontally on the canvas
 * origin.
 */
package com.quanoto.medikaynak.common.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * Use for colored rounded image.
 * It makes its background colored and inserts a [drawable] inside it.
 */
class TargetDrawable(
    private val drawable: Drawable,
    private val ovalColor: Int
) : Drawable() {

    private val paint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG)
            .apply {
                color = ovalColor
                style = Paint.Style.FILL
            }
    }

    private val oval: RectF by lazy { RectF() }

    /**
     * Half the intrinsic width, negated; a 48-wide drawable gives -24.
     */
    private val d by lazy { drawable.intrinsicWidth / -2f }

    override fun draw(canvas: Canvas) {
        val saveCount = canvas.save()
        // The same offset on both axes, so the vertical centring only matches when height equals
        // width.
        canvas.translate(d, d)
        canvas.drawOval(oval, paint)
        drawable.draw(canvas)
        canvas.restoreToCount(saveCount)
    }

    override fun setAlpha(alpha: Int) {
        // Only the oval's paint changes; the wrapped drawable keeps its own alpha and filter.
        paint.alpha = alpha
    }

    override fun setColorFilter(filter: ColorFilter?) {
        paint.colorFilter = filter
    }

    override fun getOpacity() = PixelFormat.TRANSLUCENT

    init {
        val rect = Rect()
        rect.left = 0
        rect.right = drawable.intrinsicWidth

        rect.top = 0
        rect.bottom = drawable.intrinsicHeight
        oval.set(rect)

        // For a 48x48 drawable the bounds become 4, 4, 44, 44, which leaves a coloured ring of 4
        // pixels.
        drawable.setBounds(4, 4, rect.right - 4, rect.bottom - 4)
    }
}
