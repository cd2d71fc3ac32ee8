package com.quanoto.medikaynak.view.detail.product

import com.quanoto.medikaynak.model.model.ProductSubCategoryModel
import org.fs.architecture.mvi.common.View

/**
 * [ProductSubCategoryFragmentView] interface.
 */
interface ProductSubCategoryFragmentView : View {

    /**
     * Renders the given [ProductSubCategoryModel], updating the UI.
     *
     * @param model containing the data to display.
     */
    fun render(model: ProductSubCategoryModel)
}
