/*
 * Declares the view contract for the pharma detail screen, which PharmaDetailActivity implements
 * through render.
 */
package com.quanoto.medikaynak.view.detail.pharma

import com.quanoto.medikaynak.model.model.PharmaDetailModel

import org.fs.architecture.mvi.common.View

interface PharmaDetailActivityView : View {

    /**
     * Render.
     *
     * @param model the model
     */
    fun render(model: PharmaDetailModel)

}
