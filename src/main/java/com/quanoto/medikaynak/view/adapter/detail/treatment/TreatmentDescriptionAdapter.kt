/*
 * Renders treatment description entities from an observable list as a RecyclerView with five row
 * types. getItemViewType classifies each entity by which of its optional fields are non-null, and
 * onCreateViewHolder builds the holder for that code. Only the spot and relative holders receive
 * the lazily created Glide request manager; the paragraph, title and illness holders are built
 * from the parent alone.
 */
package com.quanoto.medikaynak.view.adapter.detail.treatment

import android.content.Context
import android.view.ViewGroup
import com.quanoto.medikaynak.common.glide.GlideApp
import com.quanoto.medikaynak.model.entity.TreatmentDescriptionEntity
import com.quanoto.medikaynak.view.holder.detail.treatment.BaseTreatmentDescriptionViewHolder
import com.quanoto.medikaynak.view.holder.detail.treatment.TreatmentDescriptionIllnessViewHolder
import com.quanoto.medikaynak.view.holder.detail.treatment.TreatmentDescriptionParagraphViewHolder
import com.quanoto.medikaynak.view.holder.detail.treatment.TreatmentDescriptionRelativeViewHolder
import com.quanoto.medikaynak.view.holder.detail.treatment.TreatmentDescriptionSpotViewHolder
import com.quanoto.medikaynak.view.holder.detail.treatment.TreatmentDescriptionTitleViewHolder
import javax.inject.Inject
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

@ForFragment
class TreatmentDescriptionAdapter @Inject constructor(
    context: Context,
    dataSet: ObservableList<TreatmentDescriptionEntity>
) : AbstractRecyclerViewAdapter<TreatmentDescriptionEntity,
        BaseTreatmentDescriptionViewHolder>(dataSet) {

    /**
     * These codes are not private; they must stay distinct and match the branches in
     * onCreateViewHolder.
     */
    companion object {
        const val VIEW_TYPE_SPOT = 1
        const val VIEW_TYPE_PARAGRAPH = 2
        const val VIEW_TYPE_TITLE = 3
        const val VIEW_TYPE_ILLNESS = 4
        const val VIEW_TYPE_RELATIVE = 5
    }

    /**
     * Only the spot and relative branches read this, so a list of text-only rows never builds it.
     */
    private val glide by lazy { GlideApp.with(context) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTreatmentDescriptionViewHolder =
        when (viewType) {
            VIEW_TYPE_SPOT -> TreatmentDescriptionSpotViewHolder(parent, glide)
            VIEW_TYPE_PARAGRAPH -> TreatmentDescriptionParagraphViewHolder(parent)
            VIEW_TYPE_TITLE -> TreatmentDescriptionTitleViewHolder(parent)
            VIEW_TYPE_ILLNESS -> TreatmentDescriptionIllnessViewHolder(parent)
            VIEW_TYPE_RELATIVE -> TreatmentDescriptionRelativeViewHolder(parent, glide)
            else -> throw IllegalArgumentException("can not recognize viewType for $viewType")
        }

    override fun getItemViewType(position: Int) =
        with(dataSet[position]) {
            // Order matters: id with imageUrl is tested before imageUrl with title, so an entity
            // with id, imageUrl and title becomes VIEW_TYPE_RELATIVE, while id with no imageUrl
            // and no p becomes VIEW_TYPE_ILLNESS.
            when {
                id != null && imageUrl != null -> VIEW_TYPE_RELATIVE
                imageUrl != null && title != null -> VIEW_TYPE_SPOT
                p != null -> VIEW_TYPE_PARAGRAPH
                id != null -> VIEW_TYPE_ILLNESS
                // With neither title nor h, the base adapter's type is used, and
                // onCreateViewHolder throws unless that equals a code; any title or h reaching
                // here, such as a title without imageUrl, makes a heading.
                title == null && h == null -> super.getItemViewType(position)
                else -> VIEW_TYPE_TITLE
            }
        }
}
