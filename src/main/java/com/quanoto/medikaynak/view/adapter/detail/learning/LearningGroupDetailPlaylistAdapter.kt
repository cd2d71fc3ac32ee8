/*
 * Chooses a playlist row layout for each LearningGroupDetailEntity. getItemViewType classifies the
 * entity at a position by its non-null fields, and onCreateViewHolder builds the simple or title
 * holder for that code.
 */
package com.quanoto.medikaynak.view.adapter.detail.learning

import android.view.ViewGroup
import com.quanoto.medikaynak.model.entity.LearningGroupDetailEntity
import com.quanoto.medikaynak.view.holder.detail.learning.BaseLearningGroupPlaylistViewHolder
import com.quanoto.medikaynak.view.holder.detail.learning.LearningGroupPlaylistSimpleViewHolder
import com.quanoto.medikaynak.view.holder.detail.learning.LearningGroupPlaylistTitleViewHolder
import javax.inject.Inject
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

@ForFragment
class LearningGroupDetailPlaylistAdapter @Inject constructor(
    dataSet: ObservableList<LearningGroupDetailEntity>
) : AbstractRecyclerViewAdapter<LearningGroupDetailEntity, BaseLearningGroupPlaylistViewHolder>(
    dataSet
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseLearningGroupPlaylistViewHolder {
        // Only the simple and title codes are handled; any other viewType throws
        // IllegalArgumentException.
        return when (viewType) {
            VIEW_TYPE_SIMPLE -> LearningGroupPlaylistSimpleViewHolder(parent)
            VIEW_TYPE_TITLE -> LearningGroupPlaylistTitleViewHolder(parent)
            else -> throw IllegalArgumentException("we can not recognize viewType for $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        val entity = dataSet[position]
        // videoUrl is checked before title, so an entity with both becomes a simple row. A
        // title-only entity becomes a title row.
        return when {
            null != entity.videoUrl -> VIEW_TYPE_SIMPLE
            null != entity.title -> VIEW_TYPE_TITLE
            else -> super.getItemViewType(position)
        }
    }

    companion object {
        /**
         * These codes are private and only need to differ from each other.
         */
        private const val VIEW_TYPE_SIMPLE = 1

        private const val VIEW_TYPE_TITLE = 2
    }
}
