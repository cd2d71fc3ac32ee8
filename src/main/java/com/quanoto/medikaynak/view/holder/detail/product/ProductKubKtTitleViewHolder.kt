/*
 * Holds a KUB/KT title row whose content comes entirely from its inflated layout. Bind and unbind
 * do nothing because no entity data or subscriptions are used.
 */
package com.quanoto.medikaynak.view.holder.detail.product

import android.view.View
import android.view.ViewGroup

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.ProductKubKtEntity

import org.fs.architecture.mvi.util.inflate

class ProductKubKtTitleViewHolder(
    view: View
) : BaseProductKubKtViewHolder(view) {

    constructor(parent: ViewGroup) : this(parent.inflate(R.layout.view_product_kub_kt_title_item))

    override fun bind(value: ProductKubKtEntity) {
    }

    override fun unbind() {
    }
}
