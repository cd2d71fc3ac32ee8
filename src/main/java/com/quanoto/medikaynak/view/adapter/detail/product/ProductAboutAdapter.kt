/*
 * Shows a product's about content as a list, choosing one of four holder kinds for each
 * ProductAboutEntity based on which of its fields is non-null. getItemViewType picks the kind and
 * onCreateViewHolder builds the matching holder, so both must use the same four private codes. All
 * image holders share one Glide request manager, and product title holders get the color passed in
 * at construction.
 */
package com.quanoto.medikaynak.view.adapter.detail.product

import android.content.Context
import android.view.ViewGroup

import com.quanoto.medikaynak.common.glide.GlideApp
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.model.entity.ProductAboutEntity
import com.quanoto.medikaynak.view.holder.detail.product.BaseProductAboutViewHolder
import com.quanoto.medikaynak.view.holder.detail.product.ProductAboutImageViewHolder
import com.quanoto.medikaynak.view.holder.detail.product.ProductAboutParagraphViewHolder
import com.quanoto.medikaynak.view.holder.detail.product.ProductAboutProductTitleViewHolder
import com.quanoto.medikaynak.view.holder.detail.product.ProductAboutTitleViewHolder

import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

class ProductAboutAdapter(
    dataSet: ObservableList<ProductAboutEntity>,
    context: Context,
    private val titleColor: Int
) : AbstractRecyclerViewAdapter<ProductAboutEntity, BaseProductAboutViewHolder>(dataSet) {

    /**
     * These codes are shared by getItemViewType and onCreateViewHolder; onCreateViewHolder throws
     * on any other code, including a fallback value from the base class outside 1 to 4.
     */
    companion object {

        private const val TYPE_TITLE = 1
        private const val TYPE_PRODUCT_TITLE = 2
        private const val TYPE_IMAGE = 3
        private const val TYPE_PARAGRAPH = 4
    }

    /**
     * The manager is built from the constructor's context when the first image holder is created,
     * then reused by every later image holder.
     */
    private val glide: GlideRequests by lazy { GlideApp.with(context) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseProductAboutViewHolder {
        return when (viewType) {
            TYPE_TITLE -> ProductAboutTitleViewHolder(parent)
            TYPE_PRODUCT_TITLE -> ProductAboutProductTitleViewHolder(
                parent,
                titleColor
            )
            TYPE_IMAGE -> ProductAboutImageViewHolder(parent, glide)
            TYPE_PARAGRAPH -> ProductAboutParagraphViewHolder(parent)
            else -> throw IllegalArgumentException("can not resolve viewType for $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        val entity = dataSet[position]
        // The first non-null field wins, checked in the order h, productTitle, p, imageUrl; for
        // example, an entity with both h and imageUrl set is shown as a title, not an image.
        return when {
            entity.h != null -> TYPE_TITLE
            entity.productTitle != null -> TYPE_PRODUCT_TITLE
            entity.p != null -> TYPE_PARAGRAPH
            entity.imageUrl != null -> TYPE_IMAGE
            else -> super.getItemViewType(position)
        }
    }
}
