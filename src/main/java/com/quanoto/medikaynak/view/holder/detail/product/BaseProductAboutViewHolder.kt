/*
 * Narrows the generic recycler holder to ProductAboutEntity, a shared base for about-section item
 * holders.
 */
package com.quanoto.medikaynak.view.holder.detail.product

import android.view.View

import com.quanoto.medikaynak.model.entity.ProductAboutEntity

import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseProductAboutViewHolder(view: View) : AbstractRecyclerViewHolder<ProductAboutEntity>(view)
