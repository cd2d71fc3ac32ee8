/*
 * Renders a mixed feed of MedipodEntity rows in one RecyclerView by mapping each entity's type
 * string to an integer view type and each view type to its holder. For a new row, getItemViewType
 * runs first and onCreateViewHolder receives the integer it returned, so the two when blocks must
 * stay in step. Holders that load images share one Glide request manager built from the injected
 * context.
 */
package com.quanoto.medikaynak.view.adapter.podcast

import android.content.Context
import android.view.ViewGroup
import com.quanoto.medikaynak.common.glide.GlideApp
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.model.entity.MedipodEntity
import com.quanoto.medikaynak.view.holder.medipod.BaseMedipodViewHolder
import com.quanoto.medikaynak.view.holder.medipod.CategoryMedipodViewHolder
import com.quanoto.medikaynak.view.holder.medipod.GroupMedipodViewHolder
import com.quanoto.medikaynak.view.holder.medipod.LoadMoreMedipodProgressViewHolder
import com.quanoto.medikaynak.view.holder.medipod.LoadMoreMedipodViewHolder
import com.quanoto.medikaynak.view.holder.medipod.SimpleMedipodViewHolder
import com.quanoto.medikaynak.view.holder.medipod.SliderMedipodViewHolder
import com.quanoto.medikaynak.view.holder.medipod.TitleMedipodViewHolder
import javax.inject.Inject
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

@ForFragment
class MedipodAdapter
@Inject
constructor(dataSet: ObservableList<MedipodEntity>,
            context: Context) : AbstractRecyclerViewAdapter<MedipodEntity, BaseMedipodViewHolder>(dataSet) {

    // The public strings match entity type values, and the private integers are the RecyclerView
    // view types. FAVORITE and MOST_RECENT both map to 3, and TYPE_PROGRESS has no string key.
    companion object {

        const val TITLE = "title"
        private const val TYPE_TITLE = 1

        const val SLIDER = "slider"
        private const val TYPE_SLIDER = 2

        const val FAVORITE = "favorites"
        const val MOST_RECENT = "most-recent"
        private const val TYPE_FAVORITE_OR_SIMPLE = 3

        const val FEATURED = "featured"
        private const val TYPE_FEATURED = 4

        private const val TYPE_SHOW_MORE = 5
        const val SHOW_MORE = "show-more"

        const val CATEGORY = "categories"
        private const val TYPE_CATEGORY = 6

        private const val TYPE_PROGRESS = 7
    }

    // Created the first time a holder that loads images is built, then reused by every later
    // holder of this adapter.
    private val glide: GlideRequests by lazy { GlideApp.with(context) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseMedipodViewHolder =
            when (viewType) {
                TYPE_TITLE -> TitleMedipodViewHolder(parent)
                TYPE_SLIDER -> SliderMedipodViewHolder(parent, glide)
                TYPE_SHOW_MORE -> LoadMoreMedipodViewHolder(parent)
                TYPE_FEATURED -> GroupMedipodViewHolder(parent, glide)
                TYPE_FAVORITE_OR_SIMPLE -> SimpleMedipodViewHolder(parent, glide)
                TYPE_PROGRESS -> LoadMoreMedipodProgressViewHolder(parent)
                TYPE_CATEGORY -> CategoryMedipodViewHolder(parent, glide)
                else -> throw IllegalStateException("can not recognize viewType for $viewType")
            }

    override fun getItemViewType(position: Int): Int {
        return when (dataSet[position].type)
        {
            TITLE -> TYPE_TITLE
            SLIDER -> TYPE_SLIDER
            FAVORITE -> TYPE_FAVORITE_OR_SIMPLE
            MOST_RECENT -> TYPE_FAVORITE_OR_SIMPLE
            FEATURED -> TYPE_FEATURED
            SHOW_MORE -> TYPE_SHOW_MORE
            CATEGORY -> TYPE_CATEGORY
            // A null type, like any unrecognised string, yields a progress row. For example, type
            // "podcasts" maps to 7 and builds a LoadMoreMedipodProgressViewHolder.
            null -> TYPE_PROGRESS
            else -> TYPE_PROGRESS
        }
    }
}
