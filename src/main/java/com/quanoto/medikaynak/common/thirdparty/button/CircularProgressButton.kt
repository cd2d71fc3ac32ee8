package com.quanoto.medikaynak.common.thirdparty.button

import android.content.Context
import android.util.AttributeSet

/**
 * The served com.dd CircularProgressButton under the name the app uses. The app drives it with
 * startAnimation, revertAnimation and isAnimating, which the served button lacks: they map onto
 * its progress (indeterminate spinner while animating, idle text otherwise).
 */
class CircularProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : com.dd.CircularProgressButton(context, attrs, defStyleAttr) {

    val isAnimating: Boolean
        get() = progress in (IDLE_STATE_PROGRESS + 1) until SUCCESS_STATE_PROGRESS

    fun startAnimation() {
        isIndeterminateProgressMode = true
        progress = INDETERMINATE_STATE_PROGRESS
    }

    fun revertAnimation() {
        progress = IDLE_STATE_PROGRESS
    }
}
