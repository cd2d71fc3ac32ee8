/*
 * View contract whose single render call receives each SideEffectModel to display.
 */
package com.quanoto.medikaynak.view.effect

import com.quanoto.medikaynak.model.model.SideEffectModel

import org.fs.architecture.mvi.common.View

interface SideEffectFragmentView : View {

    fun render(model: SideEffectModel)

}
