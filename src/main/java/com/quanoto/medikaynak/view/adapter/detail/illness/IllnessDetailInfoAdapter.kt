/*
 * Lays out illness information as image, paragraph and headline rows taken from an injected
 * observable list. getItemViewType ranks each entity by its fields, with imageUrl over p over h.
 * onCreateViewHolder then creates the holder for the chosen type and gives image holders a Glide
 * request manager built lazily from the injected context.
 */
package com.quanoto.medikaynak.view.adapter.detail.illness

import android.content.Context
import android.view.ViewGroup

import com.quanoto.medikaynak.common.glide.GlideApp
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.model.entity.IllnessDetailInfoEntity
import com.quanoto.medikaynak.view.holder.detail.illness.BaseIllnessDetailInfoViewHolder
import com.quanoto.medikaynak.view.holder.detail.illness.IllnessDetailInfoHeadlineViewHolder
import com.quanoto.medikaynak.view.holder.detail.illness.IllnessDetailInfoImageViewHolder
import com.quanoto.medikaynak.view.holder.detail.illness.IllnessDetailInfoParagraphViewHolder

import javax.inject.Inject

import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

@ForActivity
class IllnessDetailInfoAdapter @Inject constructor(
    dataSet: ObservableList<IllnessDetailInfoEntity>,
    context: Context
) : AbstractRecyclerViewAdapter<IllnessDetailInfoEntity, BaseIllnessDetailInfoViewHolder>(dataSet) {

    /**
     * Created when the first image row is made, then shared by every image holder this adapter
     * creates.
     */
    private val glide: GlideRequests by lazy { GlideApp.with(context) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseIllnessDetailInfoViewHolder = when (viewType) {
        VIEW_TYPE_IMAGE -> IllnessDetailInfoImageViewHolder(parent, glide)
        VIEW_TYPE_PARAGRAPH -> IllnessDetailInfoParagraphViewHolder(parent)
        VIEW_TYPE_TITLE -> IllnessDetailInfoHeadlineViewHolder(parent)
        else -> throw IllegalArgumentException("can not recognize viewType for $viewType")
    }

    override fun getItemViewType(position: Int): Int = when {
        // For example, an entity with both imageUrl and p set yields 1 and shows only as an image
        // row. One with p and h but no imageUrl yields 2.
        dataSet[position].imageUrl != null -> VIEW_TYPE_IMAGE
        dataSet[position].p != null -> VIEW_TYPE_PARAGRAPH
        dataSet[position].h != null -> VIEW_TYPE_TITLE
        else -> super.getItemViewType(position)
    }

    companion object {
        private const val VIEW_TYPE_IMAGE = 1
        private const val VIEW_TYPE_PARAGRAPH = 2
        private const val VIEW_TYPE_TITLE = 3
    }
}
