/*
 * Draws a dimming layer over the whole view with a fully transparent rectangular hole in it.
 * updateBounds stores the hole's edges and asks for a redraw. onDraw paints into a private bitmap
 * sized to the canvas, then copies that bitmap onto the view. The bitmap is recycled on detach and
 * rebuilt on the next draw.
 */
package com.quanoto.medikaynak.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.quanoto.medikaynak.R

class DrawingView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attributeSet, defStyleAttr) {

    /**
     * CLEAR turns the pixels it covers transparent. It is applied to the private bitmap, so it
     * cuts a hole in the dimming layer rather than in the view's canvas.
     */
    private val clearPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
    }

    private val backgroundColor =
        ResourcesCompat.getColor(resources, R.color.opaque_60_black, context.theme)

    private val points = Rect()
    /**
     * This 1x1 placeholder marks the bitmap as not yet sized.
     */
    private var src: Bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    private var render: Canvas = Canvas(src)

    init {
        // Makes sure onDraw is called for this view.
        setWillNotDraw(false)
    }

    fun updateBounds(x: Int, y: Int, w: Int, h: Int) {
        // Stored as left, top, right and bottom in this view's coordinates.
        points.set(x, y, w, h)
        invalidate()
    }

    override fun onDetachedFromWindow() {
        // The canvas is unbound before the bitmap is recycled. On the next draw,
        // createInternalIfNeeded sees the recycled bitmap and rebuilds both.
        this.render.setBitmap(null)
        this.src.recycle()

        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        createInternalIfNeeded(canvas)

        // This wipes the previous frame, including its old hole. The fill must come before the
        // clear, or it would cover the hole.
        this.src.eraseColor(Color.TRANSPARENT)
        this.render.drawColor(backgroundColor)
        this.render.drawRect(points, clearPaint)

        // Drawing at the origin lines the bitmap's pixels up with view coordinates.
        canvas.drawBitmap(this.src, 0f, 0f, null)

        super.onDraw(canvas)
    }

    // Replaces the 1x1 placeholder bitmap with one sized to the canvas
    private fun createInternalIfNeeded(canvas: Canvas) {
        // The 1x1 placeholder is replaced by a canvas-sized bitmap on first draw; any bitmap with
        // neither side 1 is kept unless it has been recycled.
        if (!src.isRecycled && src.width != 1 && src.height != 1) {
            return
        }

        this.render.setBitmap(null)
        this.src.recycle()
        this.src = Bitmap.createBitmap(
            canvas.width,
            canvas.height,
            Bitmap.Config.ARGB_8888
        )

        this.render = Canvas(this.src)
    }
}
