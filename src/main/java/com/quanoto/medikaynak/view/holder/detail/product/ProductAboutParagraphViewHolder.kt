/*
 * Binds the entity's p field as the text of a single paragraph TextView inflated from the
 * paragraph item layout.
 */
package com.quanoto.medikaynak.view.holder.detail.product

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.ProductAboutEntity

import org.fs.architecture.mvi.util.inflate

class ProductAboutParagraphViewHolder(view: View) : BaseProductAboutViewHolder(view) {

    constructor(parent: ViewGroup) :
            this(parent.inflate(R.layout.view_product_about_paragraph_item))

    /**
     * Looked up once on first access and then reused across later binds of this recycled holder.
     */
    private val viewProductParagraphText by lazy { itemView.findViewById<TextView>(R.id.viewProductParagraphText) }

    override fun bind(value: ProductAboutEntity) {
        viewProductParagraphText.text = value.p
    }

    override fun unbind() {
    }
}
