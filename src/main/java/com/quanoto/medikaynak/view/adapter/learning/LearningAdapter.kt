/*
 * Renders a list of LearningEntity items as four kinds of rows: titles, banners, simple items and
 * a progress placeholder. getItemViewType inspects each entity to pick a type code, and
 * onCreateViewHolder maps that code to a holder, so the two must stay in step. Simple and banner
 * holders share one image loader built from the injected context.
 */
package com.quanoto.medikaynak.view.adapter.learning

import android.content.Context
import android.view.ViewGroup

import com.quanoto.medikaynak.common.glide.GlideApp
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.model.entity.LearningEntity
import com.quanoto.medikaynak.view.holder.learning.BaseLearningViewHolder
import com.quanoto.medikaynak.view.holder.learning.LearningBannerViewHolder
import com.quanoto.medikaynak.view.holder.learning.LearningProgressViewHolder
import com.quanoto.medikaynak.view.holder.learning.LearningSimpleViewHolder
import com.quanoto.medikaynak.view.holder.learning.LearningTitleViewHolder

import javax.inject.Inject

import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

@ForFragment
class LearningAdapter @Inject constructor(dataSet: ObservableList<LearningEntity>,
                                           context: Context
) : AbstractRecyclerViewAdapter<LearningEntity, BaseLearningViewHolder>(dataSet) {

    /**
     * Built on first use, which is when the first simple or banner holder is created, and then
     * shared by every such holder.
     */
    private val glide: GlideRequests by lazy { GlideApp.with(context) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseLearningViewHolder =
            when (viewType) {
                VIEW_SIMPLE_ITEM -> LearningSimpleViewHolder(parent, glide)
                VIEW_BANNER_ITEM -> LearningBannerViewHolder(parent, glide)
                VIEW_TITLE_ITEM -> LearningTitleViewHolder(parent)
                VIEW_PROGRESS_ITEM -> LearningProgressViewHolder(parent)
                else -> throw IllegalArgumentException("we can not recognize viewType for $viewType")
            }

    override fun getItemViewType(position: Int): Int {
        val entity = dataSet[position]
        // Order matters here. An entity with textColor, title and url all set becomes a title row,
        // and any entity with a url becomes a banner before the EMPTY comparison is reached.
        return when {
            entity.textColor != null && entity.title != null -> VIEW_TITLE_ITEM
            entity.url != null -> VIEW_BANNER_ITEM
            entity == LearningEntity.EMPTY -> VIEW_PROGRESS_ITEM
            else -> VIEW_SIMPLE_ITEM
        }
    }

    companion object {
        private const val VIEW_SIMPLE_ITEM: Int = 1
        private const val VIEW_PROGRESS_ITEM: Int = 2
        private const val VIEW_TITLE_ITEM: Int = 3
        private const val VIEW_BANNER_ITEM: Int = 4
    }

}
