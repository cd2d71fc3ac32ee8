/*
 * MVI view contract that also supplies a FragmentManager.
 */
package com.quanoto.medikaynak.common.base

import androidx.fragment.app.FragmentManager

import org.fs.architecture.mvi.common.View

interface AndroidDependencyView : View {

    fun fragmentManager(): FragmentManager
}
