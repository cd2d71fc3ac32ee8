/*
 * Shows or hides the status and navigation bars together through the window insets controller,
 * which requires API 30.
 */
package com.quanoto.medikaynak.common.ui

import android.os.Build
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController

import androidx.annotation.RequiresApi

@RequiresApi(api = Build.VERSION_CODES.R)
class SystemBarManagerV30Imp(
        private val window: Window
) : SystemBarManager {

    private val types = WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars()

    private val windowInsetsController by lazy {
        window.insetsController
    }

    override fun show() {
        // The safe calls make show and hide do nothing when the window has no insets controller.
        windowInsetsController?.show(types)
    }

    override fun hide() {
        windowInsetsController?.hide(types)
        // Hidden bars come back for a while on a swipe instead of staying hidden until show is
        // called.
        windowInsetsController?.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}
