/*
 * Gives the product sub-category screen a fixed starting state and ignores its events. toIntent
 * answers every Event with a NothingIntent, and only the view is injected, with no repository.
 */
package com.quanoto.medikaynak.vm.detail.product

import com.quanoto.medikaynak.model.entity.ProductEntity
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.model.ProductSubCategoryModel
import com.quanoto.medikaynak.view.detail.product.ProductSubCategoryFragmentView
import javax.inject.Inject
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForFragment
class ProductSubCategoryFragmentViewModel @Inject
constructor(
    view: ProductSubCategoryFragmentView
) : AbstractViewModel<ProductSubCategoryModel, ProductSubCategoryFragmentView>(view) {

    override fun toIntent(event: Event): Intent
    {
        return NothingIntent<ProductSubCategoryModel>()
    }

    override fun initState(): ProductSubCategoryModel
    {
        // Idle, an empty list and ProductEntity.EMPTY, so neither the list nor the product starts
        // out null.
        return ProductSubCategoryModel(
            Idle, emptyList(),
            ProductEntity.EMPTY)
    }

}
