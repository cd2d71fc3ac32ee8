/*
 * Adjusts where a collapsing toolbar places its title, and how a toolbar title looks for an
 * offset.
 */
package com.quanoto.medikaynak.common.manager

import androidx.appcompat.widget.Toolbar

import com.google.android.material.appbar.CollapsingToolbarLayout

interface DeviceNotchManager {
    fun applyNotchForDevice(viewCollapsingToolbarLayout: CollapsingToolbarLayout)

    fun applyNotchToolbarTitle(viewToolbar: Toolbar, offset: Float)
}
