/*
 * Picks a system bar show and hide implementation by platform level: visibility flags on the decor
 * view up to API 29, the window insets controller from API 30.
 */
package com.quanoto.medikaynak.common.ui

import android.os.Build
import android.view.Window

interface SystemBarManager {

    companion object {

        fun instance(window: Window): SystemBarManager {
            // Levels below 16 fall back to the flag-based implementation.
            return when (Build.VERSION.SDK_INT) {
                in Build.VERSION_CODES.JELLY_BEAN..Build.VERSION_CODES.Q -> {
                    SystemBarManagerV16Imp(window)
                }
                in Build.VERSION_CODES.R..Int.MAX_VALUE -> {
                    SystemBarManagerV30Imp(window)
                }
                else -> SystemBarManagerV16Imp(window)
            }
        }
    }

    fun show()

    fun hide()
}
