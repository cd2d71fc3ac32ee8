/*
 * Fixes the recycler holder's item type to ProductDocumentEntity so document holders share one
 * base type.
 */
package com.quanoto.medikaynak.view.holder.detail.product

import android.view.View

import com.quanoto.medikaynak.model.entity.ProductDocumentEntity

import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseProductDocumentViewHolder(view: View) : AbstractRecyclerViewHolder<ProductDocumentEntity>(view)
