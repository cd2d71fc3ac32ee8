package com.quanoto.medikaynak.view.pharma

import com.quanoto.medikaynak.model.model.PharmaModel

import org.fs.architecture.mvi.common.View

/**
 * Define methods for pharmacy fragment
 *
 */
interface PharmaFragmentView : View {

    /**
     * Render latest state to set various UI components
     *
     * @param model
     */
    fun render(model: PharmaModel)

}
