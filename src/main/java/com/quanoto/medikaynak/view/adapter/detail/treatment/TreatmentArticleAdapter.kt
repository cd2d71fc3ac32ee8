/*
 * Shows treatment article entities from an observable list in a RecyclerView with four row
 * layouts. getItemViewType looks at which optional fields of the entity at a position are set and
 * maps that to a view type code. onCreateViewHolder then turns the code into the matching large,
 * small, large video or small video holder. Every holder gets the same lazily built Glide request
 * manager, tied to the injected context.
 */
package com.quanoto.medikaynak.view.adapter.detail.treatment

import android.content.Context
import android.view.ViewGroup
import com.quanoto.medikaynak.common.glide.GlideApp
import com.quanoto.medikaynak.model.entity.TreatmentArticleEntity
import com.quanoto.medikaynak.view.holder.detail.treatment.BaseTreatmentArticleViewHolder
import com.quanoto.medikaynak.view.holder.detail.treatment.TreatmentArticleLargeVideoViewHolder
import com.quanoto.medikaynak.view.holder.detail.treatment.TreatmentArticleLargeViewHolder
import com.quanoto.medikaynak.view.holder.detail.treatment.TreatmentArticleSmallVideoViewHolder
import com.quanoto.medikaynak.view.holder.detail.treatment.TreatmentArticleSmallViewHolder
import javax.inject.Inject
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

@ForFragment
class TreatmentArticleAdapter @Inject constructor(context: Context, dataSet: ObservableList<TreatmentArticleEntity>)
    : AbstractRecyclerViewAdapter<TreatmentArticleEntity,
        BaseTreatmentArticleViewHolder>(dataSet) {

    /**
     * These codes only need to be distinct and to agree between getItemViewType and
     * onCreateViewHolder; changing one side alone makes holder creation throw.
     */
    companion object {
        private const val VIEW_TYPE_LARGE_VIDEO = 1
        private const val VIEW_TYPE_SMALL_VIDEO = 2
        private const val VIEW_TYPE_LARGE = 3
        private const val VIEW_TYPE_SMALL = 4
    }

    /**
     * Built when the first holder is created, then shared by all later holders.
     */
    private val glide by lazy { GlideApp.with(context) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTreatmentArticleViewHolder =
            when(viewType) {
                VIEW_TYPE_LARGE_VIDEO -> TreatmentArticleLargeVideoViewHolder(parent, glide)
                VIEW_TYPE_SMALL_VIDEO -> TreatmentArticleSmallVideoViewHolder(parent, glide)
                VIEW_TYPE_LARGE -> TreatmentArticleLargeViewHolder(parent, glide)
                VIEW_TYPE_SMALL -> TreatmentArticleSmallViewHolder(parent, glide)
                else -> throw IllegalArgumentException("can not recognize viewType for $viewType")
            }

    override fun getItemViewType(position: Int): Int =
            dataSet[position].run {
                // The first matching check wins, so caption outranks the video fields: an item
                // with both caption and videoUrl gets VIEW_TYPE_LARGE, not VIEW_TYPE_SMALL_VIDEO.
                when {
                    caption != null -> VIEW_TYPE_LARGE
                    videoCount != null -> VIEW_TYPE_LARGE_VIDEO
                    videoUrl != null -> VIEW_TYPE_SMALL_VIDEO
                    // An item with none of these four fields falls to the base adapter's type; if
                    // that is none of the codes above, onCreateViewHolder throws
                    // IllegalArgumentException.
                    imageUrl != null -> VIEW_TYPE_SMALL
                    else -> super.getItemViewType(position)
                }
            }
}
