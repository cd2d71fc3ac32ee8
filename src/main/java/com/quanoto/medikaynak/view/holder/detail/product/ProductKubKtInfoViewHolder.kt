/*
 * Inflates the info row layout for a ProductKubKtEntity; bind and unbind do nothing, so the row
 * shows only what the layout itself holds.
 */
package com.quanoto.medikaynak.view.holder.detail.product

import android.view.View
import android.view.ViewGroup

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.ProductKubKtEntity

import org.fs.architecture.mvi.util.inflate

class ProductKubKtInfoViewHolder(view: View) : BaseProductKubKtViewHolder(view) {

    constructor(parent: ViewGroup) : this(parent.inflate(R.layout.view_product_kub_kt_info_item))

    override fun bind(value: ProductKubKtEntity) {
    }

    override fun unbind() {
    }
}
