/*
 * Fixes the recycler holder's item type to ProductKubKtEntity, giving its holders one base type.
 */
package com.quanoto.medikaynak.view.holder.detail.product

import android.view.View

import com.quanoto.medikaynak.model.entity.ProductKubKtEntity

import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseProductKubKtViewHolder(view: View) : AbstractRecyclerViewHolder<ProductKubKtEntity>(view)
