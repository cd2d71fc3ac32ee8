/*
 * Maps each LearningGroupEntity in an observable list to one of four row layouts. getItemViewType
 * checks which fields of the entity at a position are non-null and returns a private type code.
 * The RecyclerView then passes that code to onCreateViewHolder, which builds the matching holder
 * around the parent.
 */
package com.quanoto.medikaynak.view.adapter.detail.learning

import android.view.ViewGroup
import com.quanoto.medikaynak.model.entity.LearningGroupEntity
import com.quanoto.medikaynak.view.holder.detail.learning.BaseLearningGroupViewHolder
import com.quanoto.medikaynak.view.holder.detail.learning.LearningGroupHViewHolder
import com.quanoto.medikaynak.view.holder.detail.learning.LearningGroupPViewHolder
import com.quanoto.medikaynak.view.holder.detail.learning.LearningGroupSimpleViewHolder
import com.quanoto.medikaynak.view.holder.detail.learning.LearningGroupTitleViewHolder
import javax.inject.Inject
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

@ForActivity
class LearningGroupAdapter @Inject constructor(
    dataSet: ObservableList<LearningGroupEntity>
) : AbstractRecyclerViewAdapter<LearningGroupEntity, BaseLearningGroupViewHolder>(dataSet) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseLearningGroupViewHolder {
        // Only the four codes that getItemViewType produces are handled here; any other value
        // throws IllegalArgumentException.
        return when (viewType) {
            VIEW_TYPE_H -> LearningGroupHViewHolder(parent)
            VIEW_TYPE_P -> LearningGroupPViewHolder(parent)
            VIEW_TYPE_TITLE -> LearningGroupTitleViewHolder(parent)
            VIEW_TYPE_SIMPLE -> LearningGroupSimpleViewHolder(parent)
            else -> throw IllegalArgumentException("can not resolve viewType for $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        val entity = dataSet[position]
        // The first non-null field wins, in the order h, p, instructor, title. For example, an
        // entity with both p and title set shows as a P row, not a title row, and one with
        // instructor and title shows as a simple row.
        return when {
            null != entity.h -> VIEW_TYPE_H
            null != entity.p -> VIEW_TYPE_P
            null != entity.instructor -> VIEW_TYPE_SIMPLE
            null != entity.title -> VIEW_TYPE_TITLE
            else -> super.getItemViewType(position)
        }
    }

    companion object {
        private const val VIEW_TYPE_H = 1

        private const val VIEW_TYPE_P = 2

        private const val VIEW_TYPE_TITLE = 3

        private const val VIEW_TYPE_SIMPLE = 4
    }

}
