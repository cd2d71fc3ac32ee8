/*
 * Declares the render contract through which the activity receives each model update.
 */
package com.quanoto.medikaynak.view.detail.ccategory

import com.quanoto.medikaynak.model.model.CustomCategoryDetailModel

import org.fs.architecture.mvi.common.View

interface CustomCategoryDetailActivityView : View {
    fun render(model: CustomCategoryDetailModel)
}
