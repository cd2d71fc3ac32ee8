/*
 * Shows an about-section image: bind clears the recycled view's earlier Glide load, starts a
 * cropped load of the entity's imageUrl into the AspectImageView, then makes that view zoomable
 * through ImageZoomHelper. The GlideRequests instance is passed in by whoever creates the holder
 * and is reused for every bind.
 */
package com.quanoto.medikaynak.view.holder.detail.product

import android.view.View
import android.view.ViewGroup

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.common.scale.ImageZoomHelper
import com.quanoto.medikaynak.model.entity.ProductAboutEntity
import com.quanoto.medikaynak.widget.AspectImageView

import org.fs.architecture.mvi.util.inflate

class ProductAboutImageViewHolder(
    view: View,
    private val glide: GlideRequests
) : BaseProductAboutViewHolder(view) {

    /**
     * Inflates the image item layout into the parent and hands the view to the primary
     * constructor.
     */
    constructor(parent: ViewGroup, glide: GlideRequests) :
            this(parent.inflate(R.layout.view_product_about_image_item), glide)

    private val viewProductImage by lazy { itemView.findViewById<AspectImageView>(R.id.viewProductImage) }

    override fun bind(value: ProductAboutEntity) {
        // Drop any pending or previous load on the recycled view
        glide.clear(viewProductImage)

        glide.load(value.imageUrl)
            .applyCrop()
            .into(viewProductImage)

        // Create zoomable for image view
        ImageZoomHelper.viewForZoomable(viewProductImage)
    }

    override fun unbind() {
    }
}
