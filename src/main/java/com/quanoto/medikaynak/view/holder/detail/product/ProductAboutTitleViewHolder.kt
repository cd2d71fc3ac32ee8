/*
 * Binds the entity's h field into the heading TextView of the about title layout, with one cached
 * view lookup per holder.
 */
package com.quanoto.medikaynak.view.holder.detail.product

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.ProductAboutEntity

import org.fs.architecture.mvi.util.inflate

class ProductAboutTitleViewHolder(view: View) : BaseProductAboutViewHolder(view) {

    constructor(parent: ViewGroup) :
            this(parent.inflate(R.layout.view_product_about_title_item))

    private val viewProductTitleText by lazy { itemView.findViewById<TextView>(R.id.viewProductTitleText) }

    /**
     * Each bind overwrites the text, so a recycled holder shows no stale heading.
     */
    override fun bind(value: ProductAboutEntity) {
        viewProductTitleText.text = value.h
    }

    override fun unbind() {
    }
}
