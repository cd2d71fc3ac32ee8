/*
 * Declares a view that renders each CategoryModel state it is given.
 */
package com.quanoto.medikaynak.view.category

import com.quanoto.medikaynak.model.model.CategoryModel

import org.fs.architecture.mvi.common.View

interface CategoryFragmentView : View {
    fun render(model: CategoryModel)
}
