/*
 * An image button whose image is a ProgressiveDrawable, so callers drive a download-state icon and
 * its progress through setState and setProgress. Both methods forward straight to the drawable.
 * The drawable is created once per button and sized as a square from the width measure spec.
 */
package com.quanoto.medikaynak.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import com.quanoto.medikaynak.common.drawable.DownloadStateType;
import com.quanoto.medikaynak.common.drawable.ProgressiveDrawable;

public class StateImageButton extends AppCompatImageButton {

    private final ProgressiveDrawable stateButton;

    public StateImageButton(Context context) {
        // The shorter constructors chain into the three-argument one, so every button installs its
        // drawable whichever constructor inflation or code uses.
        this(context, null );
    }

    public StateImageButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        stateButton = new ProgressiveDrawable(context, 4f);
        setImageDrawable(stateButton);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width spec's size is used for both sides, which keeps the drawable square. For
        // example, a 48-pixel width spec gives bounds 0,0,48,48 whatever the height spec says.
        int size = MeasureSpec.getSize(widthMeasureSpec);
        stateButton.setBounds(0, 0, size, size);
    }

    /**
     * Only DownloadStateType values are meant to be passed here; the drawable decides how each
     * state looks.
     */
    public void setState(@DownloadStateType int state){
        stateButton.setState(state);
    }

    public void setProgress(float progress){
        stateButton.setProgress(progress);
    }
}
