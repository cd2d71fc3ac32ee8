/*
 * Declares the render method that the product detail screen's MVI view must implement.
 */
package com.quanoto.medikaynak.view.detail.product

import com.quanoto.medikaynak.model.model.ProductDetailModel
import org.fs.architecture.mvi.common.View

interface ProductDetailActivityView : View {
  fun render(model: ProductDetailModel)
}
