/*
 * Declares a view that renders each CustomCategoryModel state it is given.
 */
package com.quanoto.medikaynak.view.custom

import com.quanoto.medikaynak.model.model.CustomCategoryModel

import org.fs.architecture.mvi.common.View

interface CustomCategoryFragmentView : View {
    fun render(model: CustomCategoryModel)
}
