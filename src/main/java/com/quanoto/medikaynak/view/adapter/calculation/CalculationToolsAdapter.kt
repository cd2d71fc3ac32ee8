/*
 * Lists CalculationToolsEntity items in a RecyclerView with two kinds of row: titled tools and a
 * progress row for the EMPTY placeholder. getItemViewType picks a view-type constant from the
 * entity at the position, and onCreateViewHolder maps it to a holder, throwing
 * IllegalArgumentException for any other value.
 */
package com.quanoto.medikaynak.view.adapter.calculation

import android.view.ViewGroup
import com.quanoto.medikaynak.model.entity.CalculationToolsEntity
import com.quanoto.medikaynak.view.holder.calculation.BaseCalculationToolViewHolder
import com.quanoto.medikaynak.view.holder.calculation.CalculationToolSimpleViewHolder
import com.quanoto.medikaynak.view.holder.calculation.CalculationToolsProgressViewHolder
import javax.inject.Inject
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

@ForFragment
class CalculationToolsAdapter
@Inject
constructor(dataSet: ObservableList<CalculationToolsEntity>)
    : AbstractRecyclerViewAdapter<CalculationToolsEntity, BaseCalculationToolViewHolder>(dataSet) {

    companion object {
        private const val VIEW_TYPE_SIMPLE = 1
        private const val VIEW_TYPE_PROGRESS = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseCalculationToolViewHolder {
        return when (viewType) {
            VIEW_TYPE_SIMPLE -> CalculationToolSimpleViewHolder(parent)
            VIEW_TYPE_PROGRESS -> CalculationToolsProgressViewHolder(parent)
            else -> throw IllegalArgumentException("can not recognize viewType for $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        val entity = dataSet[position]
        // The title check runs before the EMPTY check, so an entity with a non-null title is a
        // simple row even if it equals EMPTY. An untitled entity that is not EMPTY falls through
        // to the superclass view type.
        return when {
            entity.title != null -> VIEW_TYPE_SIMPLE
            entity == CalculationToolsEntity.EMPTY -> VIEW_TYPE_PROGRESS
            else -> super.getItemViewType(position)
        }
    }

}
