/*
 * Picks between a title row and a simple item row for each illness detail entity in an injected
 * observable list. getItemViewType decides the type from which fields are set, and
 * onCreateViewHolder builds the holder for it.
 */
package com.quanoto.medikaynak.view.adapter.detail.illness

import android.view.ViewGroup

import com.quanoto.medikaynak.model.entity.IllnessDetailEntity
import com.quanoto.medikaynak.view.holder.detail.illness.BaseIllnessDetailViewHolder
import com.quanoto.medikaynak.view.holder.detail.illness.IllnessDetailSimpleItemViewHolder
import com.quanoto.medikaynak.view.holder.detail.illness.IllnessDetailTitleViewHolder

import javax.inject.Inject

import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

@ForActivity
class IllnessDetailAdapter @Inject constructor(dataSet: ObservableList<IllnessDetailEntity>) :
    AbstractRecyclerViewAdapter<IllnessDetailEntity, BaseIllnessDetailViewHolder>(dataSet) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseIllnessDetailViewHolder = when (viewType) {
        VIEW_TYPE_TITLE -> IllnessDetailTitleViewHolder(parent)
        VIEW_TYPE_SIMPLE -> IllnessDetailSimpleItemViewHolder(parent)
        else -> throw IllegalArgumentException("can not recognize viewType for $viewType")
    }

    override fun getItemViewType(position: Int): Int = when {
        // The id test comes first, so an entity with both an id and a title is a simple item (2).
        // Only entities with a title and no id become title rows (1).
        dataSet[position].id != null -> VIEW_TYPE_SIMPLE
        dataSet[position].title != null -> VIEW_TYPE_TITLE
        else -> super.getItemViewType(position)
    }

    companion object {
        private const val VIEW_TYPE_TITLE = 1
        private const val VIEW_TYPE_SIMPLE = 2
    }
}
