/*
 * Picks a row layout for each LearningGroupDetailEntity in the info list. getItemViewType reads
 * which fields are set, and onCreateViewHolder turns the resulting private code into a spot or
 * paragraph holder.
 */
package com.quanoto.medikaynak.view.adapter.detail.learning

import android.view.ViewGroup
import com.quanoto.medikaynak.model.entity.LearningGroupDetailEntity
import com.quanoto.medikaynak.view.holder.detail.learning.BaseLearningGroupInfoViewHolder
import com.quanoto.medikaynak.view.holder.detail.learning.LearningGroupInfoParagraphViewHolder
import com.quanoto.medikaynak.view.holder.detail.learning.LearningGroupInfoSpotViewHolder
import javax.inject.Inject
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

@ForFragment
class LearningGroupDetailInfoAdapter @Inject constructor(
    dataSet: ObservableList<LearningGroupDetailEntity>
) : AbstractRecyclerViewAdapter<LearningGroupDetailEntity, BaseLearningGroupInfoViewHolder>(
    dataSet
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseLearningGroupInfoViewHolder {
        // Only the spot and paragraph codes are handled; any other viewType throws
        // IllegalArgumentException.
        return when (viewType) {
            VIEW_TYPE_SPOT -> LearningGroupInfoSpotViewHolder(parent)
            VIEW_TYPE_PARAGRAPH -> LearningGroupInfoParagraphViewHolder(parent)
            else -> throw IllegalArgumentException("we can not recognize viewType for $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        val entity = dataSet[position]
        // p is checked before title, so an entity carrying both shows as a paragraph. Only an
        // entity with a title and no p becomes a spot row.
        return when {
            null != entity.p -> VIEW_TYPE_PARAGRAPH
            null != entity.title -> VIEW_TYPE_SPOT
            else -> super.getItemViewType(position)
        }
    }

    companion object {
        /**
         * These codes are private to this adapter and only need to differ from each other.
         */
        private const val VIEW_TYPE_SPOT = 1

        private const val VIEW_TYPE_PARAGRAPH = 2
    }
}
