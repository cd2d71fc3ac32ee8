package com.quanoto.medikaynak.view.pickable

import com.quanoto.medikaynak.model.model.PickableModel

import org.fs.architecture.mvi.common.View

/**
 * Contract for the pickable bottom sheet, which renders each model state.
 */
interface PickableFragmentView : View {

    /**
     * Render latest state to set various UI components
     *
     * @param model
     */
    fun render(model: PickableModel)

}
