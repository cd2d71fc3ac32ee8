/*
 * Declares the view contract for the literature content screen: one render method taking a
 * ContentLiteratureModel.
 */
package com.quanoto.medikaynak.view.detail.literature

import com.quanoto.medikaynak.model.model.ContentLiteratureModel

import org.fs.architecture.mvi.common.View

interface ContentLiteratureActivityView : View {

    /**
     * Render.
     *
     * @param model the model
     */
    fun render(model: ContentLiteratureModel)

}
