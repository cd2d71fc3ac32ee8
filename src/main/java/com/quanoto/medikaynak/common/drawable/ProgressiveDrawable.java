/*
 * Draws a circular progress ring with a state icon inside it. Callers set the state with setState
 * and the fill fraction with setProgress; setBounds lays out the ring's oval and the icons' box,
 * and draw paints the arc and then the current icon tinted with the ring colour. The state int
 * picks the icon, whether the arc is forced full (states 1, 2, 5 and 6) and the ring colour and
 * dash (state 2 dashed, states 1 and 2 in colorNormal, the rest in colorEnabled).
 */
package com.quanoto.medikaynak.common.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.quanoto.medikaynak.R;

public class ProgressiveDrawable extends Drawable {

    private final RectF oval = new RectF();
    /**
     * Dash pattern for state 2: 4 units drawn, then 5 skipped, repeating around the ring.
     */
    private static final float[] intervals = {4, 5};
    private final Drawable downloadDrawable;
    private final Drawable pauseDrawable;
    private final Drawable arrowDrawable;
    private final Drawable checkDrawable;
    private final Drawable failDrawable;
    private final int colorNormal;
    private final int colorEnabled;

    /**
     * Starts at 1, which matches the constructor's solid colorNormal paint, so a fresh drawable
     * shows a full ring with the arrow icon; setState(1) on it does nothing.
     */
    @DownloadStateType
    private int state = 1;

    /**
     * Read as a fraction of the circle: draw sweeps progress times 360 degrees, so 0.25 gives a
     * 90-degree arc.
     */
    private float progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ProgressiveDrawable(@NonNull Context context, float strokeWidth) {
        final Resources resources = context.getResources();
        // Any of these may be null; setBounds and draw both check before use.
        downloadDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_cloud_download_white, context.getTheme());
        pauseDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_stop_white, context.getTheme());
        arrowDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_cloud_download_white, context.getTheme());
        checkDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_check_white, context.getTheme());
        failDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_error_white, context.getTheme());

        colorNormal = ContextCompat.getColor(context, R.color.blue_grey);
        colorEnabled = ContextCompat.getColor(context, R.color.dark_blue_grey);

        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(colorNormal);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // Worked example for bounds 0,0,100,100 and stroke 4: oval is 4,4,92,92, width is
        // round(88/8)=11, and the icons get 10,4,70,70.
        final float halfPadding = paint.getStrokeWidth();
        oval.set(left + halfPadding, top + halfPadding, right - 2 * halfPadding, bottom - 2 * halfPadding);
        final int width = Math.round(oval.width() / 8);
        final int rightInt = Math.round(oval.right - 2 * width);
        final int leftInt = Math.round(oval.left + width / 2f);
        final int topInt = Math.round(oval.top);
        final int bottomInt = Math.round(oval.bottom - 2 * width);
        for (final Drawable drawable : new Drawable[]{downloadDrawable, pauseDrawable, arrowDrawable, checkDrawable, failDrawable}) {
            if (drawable != null) drawable.setBounds(leftInt, topInt, rightInt, bottomInt);
        }
        invalidateSelf();
    }

    public void setState(@DownloadStateType int state) {
        // Same-state calls are ignored, so the paint is only restyled on a real change.
        if (this.state != state) {
            this.state = state;
            notifyStateChange();
            invalidateSelf();
        }
    }

    public void setProgress(float progress) {
        // Stored as given; states that force a full ring ignore it until the state changes.
        this.progress = progress;
        invalidateSelf();
    }

    private float getProgress() {
        return (state == 1 || state == 2 || state == 6 || state == 5) ? 1f : progress;
    }

    @Override
    public void draw(Canvas canvas) {
        // The shift by the stroke width is undone after drawArc so the icon offset below starts
        // from the unshifted origin; with the example above the arc lands at 8..96.
        canvas.translate(paint.getStrokeWidth(), paint.getStrokeWidth());
        float progress = getProgress();
        // 270 degrees is the top of the circle, so the arc grows clockwise from twelve o'clock.
        canvas.drawArc(oval, 270f, progress * 360f, false, paint);
        canvas.translate(-paint.getStrokeWidth(), -paint.getStrokeWidth());
        Drawable drawable = drawableForCurrentState();
        if (drawable != null) {
            Rect bounds = getBounds();
            // A quarter of the bounds' centre coordinates, not of the width; for bounds 0..100
            // both offsets are 12.5, and a nonzero left or top also changes them.
            float dx = bounds.centerX() / 4f;
            float dy = bounds.centerY() / 4f;
            canvas.translate(dx, dy);
            // The icon takes the ring's current colour, alpha included; SRC_ATOP keeps only the
            // icon's own shape.
            drawable.setColorFilter(paint.getColor(), PorterDuff.Mode.SRC_ATOP);
            drawable.draw(canvas);
            canvas.translate(-dx, -dy);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Only the ring paint takes this filter; draw sets the icon's filter from the paint colour
        // on each pass.
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    private void notifyStateChange() {
        paint.setPathEffect(state == 2 ? new DashPathEffect(intervals, 0) : null);
        // setColor replaces the alpha with the colour's own, so the alpha set through setAlpha is
        // saved and put back.
        final int alpha = paint.getAlpha();
        paint.setColor(state == 2 || state == 1 ? colorNormal : colorEnabled);
        paint.setAlpha(alpha);
    }

    private Drawable drawableForCurrentState() {
        if (state == 3) {
            return pauseDrawable;
        } else if (state == 4) {
            return downloadDrawable;
        } else if (state == 2 || state == 1) {
            return arrowDrawable;
        } else if (state == 6) {
            return checkDrawable;
        } else if (state == 5) {
            return failDrawable;
        } else {
            // Any other state draws the ring alone.
            return null;
        }
    }
}
