/*
 * Builds the rows of a pharma list from an injected ObservableList of PharmaEntity, with one of
 * two holder kinds per row. RecyclerView asks getItemViewType for a position's id, then passes
 * that id back to onCreateViewHolder, so both methods must use the constants below.
 */
package com.quanoto.medikaynak.view.adapter.detail.pharma

import android.view.ViewGroup
import com.quanoto.medikaynak.model.entity.PharmaEntity
import com.quanoto.medikaynak.view.holder.detail.pharma.BasePharmaListViewHolder
import com.quanoto.medikaynak.view.holder.detail.pharma.PharmaListItemViewHolder
import com.quanoto.medikaynak.view.holder.detail.pharma.PharmaListSpotViewHolder
import javax.inject.Inject
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

@ForActivity
class PharmaListAdapter @Inject constructor(
    dataSet: ObservableList<PharmaEntity>
) : AbstractRecyclerViewAdapter<PharmaEntity, BasePharmaListViewHolder>(dataSet) {

    /**
     * These type ids are shared by getItemViewType and onCreateViewHolder, and any other id
     * reaching onCreateViewHolder throws.
     */
    companion object {
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_SPOT = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): BasePharmaListViewHolder {
        return when (viewType) {
            VIEW_TYPE_ITEM -> PharmaListItemViewHolder(parent)
            VIEW_TYPE_SPOT -> PharmaListSpotViewHolder(parent)
            else -> throw IllegalArgumentException("can not recognize viewType for $viewType")
        }
    }

    /**
     * When an entity has neither title nor query, the base adapter's type is used, and
     * onCreateViewHolder throws unless that id is 1 or 2.
     */
    override fun getItemViewType(position: Int): Int {
        val entity = this.dataSet[position]
        // Title is tested first, so an entity with title "A" and query "B" becomes an item row,
        // not a spot row.
        return if (entity.title != null) {
            VIEW_TYPE_ITEM
        } else if (entity.query != null) {
            VIEW_TYPE_SPOT
        } else super.getItemViewType(position)
    }
}
