/*
 * Shows product entities for a fragment, choosing per position between a small card with an image
 * and a loading placeholder. getItemViewType inspects the entity, and onCreateViewHolder builds
 * the matching holder. Card holders get a Glide request manager made lazily from the injected
 * context.
 */
package com.quanoto.medikaynak.view.adapter.product

import android.content.Context
import android.view.ViewGroup
import com.quanoto.medikaynak.common.glide.GlideApp
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.model.entity.ProductEntity
import com.quanoto.medikaynak.view.holder.product.BaseProductViewHolder
import com.quanoto.medikaynak.view.holder.product.ProductProgressViewHolder
import com.quanoto.medikaynak.view.holder.product.ProductSmallViewHolder
import javax.inject.Inject
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

@ForFragment
class ProductAdapter
@Inject constructor(dataSet: ObservableList<ProductEntity>, context: Context) : AbstractRecyclerViewAdapter<ProductEntity, BaseProductViewHolder>(dataSet) {

    companion object {

        private const val VIEW_TYPE_SMALL = 1

        private const val VIEW_TYPE_PROGRESS = 2
    }

    // Built when the first small card is created and reused for all later ones. Progress holders
    // never use it.
    private val glide: GlideRequests by lazy { GlideApp.with(context) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseProductViewHolder =
            when (viewType) {
                VIEW_TYPE_SMALL -> ProductSmallViewHolder(parent, glide)
                VIEW_TYPE_PROGRESS -> ProductProgressViewHolder(parent)
                else -> throw IllegalArgumentException("we can not recognize viewType for $viewType")
            }

    override fun getItemViewType(position: Int): Int {
        val entity = dataSet[position]
        // Order matters. An entity with both title and imageUrl set is a small card even if it
        // equals ProductEntity.EMPTY. Otherwise EMPTY marks the progress placeholder, and anything
        // else falls through to the base adapter's view type.
        return when {
            entity.title != null && entity.imageUrl != null ->  VIEW_TYPE_SMALL
            entity == ProductEntity.EMPTY -> VIEW_TYPE_PROGRESS
            else -> super.getItemViewType(position)
        }
    }

}
