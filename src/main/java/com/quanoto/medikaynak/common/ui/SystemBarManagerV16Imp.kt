/*
 * Shows or hides system bars by writing system UI visibility flags to the window's decor view:
 * hide applies the whole lazily built flag set, and show clears it.
 */
package com.quanoto.medikaynak.common.ui

import android.view.View
import android.view.Window

class SystemBarManagerV16Imp(
        private val window: Window
) : SystemBarManager {

    private val decorView by lazy {
        window.decorView
    }

    // immersive full screen with a stable layout behind the hidden bars
    private val flags by lazy {
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE
    }

    override fun show() {
        // Zero drops every flag, including the layout flags set by hide, so content stops laying
        // out behind the bars.
        decorView.systemUiVisibility = 0
    }

    override fun hide() {
        decorView.systemUiVisibility = flags
    }
}
