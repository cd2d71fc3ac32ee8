/*
 * Shows the entity's productTitle in a TextView whose text color is set once per holder at
 * construction, so every item bound to this holder shares that color.
 */
package com.quanoto.medikaynak.view.holder.detail.product

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.ProductAboutEntity

import org.fs.architecture.mvi.util.inflate

class ProductAboutProductTitleViewHolder(
    view: View,
    titleColor: Int
) : BaseProductAboutViewHolder(view) {

    constructor(parent: ViewGroup, titleColor: Int) :
            this(parent.inflate(R.layout.view_product_about_product_title_item), titleColor)

    private val viewProductProductTitleText by lazy { itemView.findViewById<TextView>(R.id.viewProductProductTitleText) }

    /**
     * Reading the lazy field here forces its view lookup during construction; itemView is already
     * set by the superclass constructor.
     */
    init {
        viewProductProductTitleText.setTextColor(titleColor)
    }

    override fun bind(value: ProductAboutEntity) {
        viewProductProductTitleText.text = value.productTitle
    }

    override fun unbind() {
    }
}
