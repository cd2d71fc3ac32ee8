/*
 * Narrows AbstractRecyclerViewHolder to ProductEntity values, giving product list holders a shared
 * base type.
 */
package com.quanoto.medikaynak.view.holder.product

import android.view.View
import com.quanoto.medikaynak.model.entity.ProductEntity
import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseProductViewHolder(view: View)
    : AbstractRecyclerViewHolder<ProductEntity>(view)
