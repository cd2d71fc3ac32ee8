/*
 * Moves a BaseTransientBottomBar's view to the top of its parent, horizontally centred, by
 * rewriting the gravity of its layout params, and shows and hides it with a fade.
 */
package com.quanoto.medikaynak.widget

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.IntDef
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.BaseTransientBottomBar

/**
 * A transient bar like the material bottom bar, shown at the top of its parent.
 */
abstract class BaseTransientTopBar<B : BaseTransientTopBar<B>>(parent: ViewGroup, content: View, callback: com.google.android.material.snackbar.ContentViewCallback)
    : BaseTransientBottomBar<B>(parent, content, callback) {

    /**
     * Restricts duration arguments to the three inherited lengths; SOURCE retention keeps the
     * check to compile time.
     */
    @IntDef(LENGTH_INDEFINITE, LENGTH_SHORT, LENGTH_LONG)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Duration

    init {
        // Only coordinator and frame layout params are changed; under any other parent the bar
        // keeps the position that parent gives it.
        when (val params = view.layoutParams) {
            is CoordinatorLayout.LayoutParams -> params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            is FrameLayout.LayoutParams -> params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        }
        animationMode = ANIMATION_MODE_FADE
    }
}
