/*
 * Contract for rendering a ProductUrlModel on the product URL screen.
 */
package com.quanoto.medikaynak.view.detail.product

import com.quanoto.medikaynak.model.model.ProductUrlModel

import org.fs.architecture.mvi.common.View

interface ProductUrlFragmentView: View {
    fun render(model: ProductUrlModel)
}
