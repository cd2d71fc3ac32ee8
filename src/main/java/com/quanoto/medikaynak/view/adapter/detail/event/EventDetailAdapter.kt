/*
 * Builds the rows of an event detail list from an injected observable list, and passes the active
 * theme to its base adapter. getItemViewType ranks each entity by which of its fields are set and
 * returns one of five type constants. onCreateViewHolder turns that constant into the matching
 * holder. It hands the fragment manager to the map holder and a shared Glide request manager to
 * the relative-event holder.
 */
package com.quanoto.medikaynak.view.adapter.detail.event

import android.content.Context
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.quanoto.medikaynak.common.base.AbsRecyclerViewAdapter
import com.quanoto.medikaynak.common.glide.GlideApp
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.common.theme.ThemeEntity
import com.quanoto.medikaynak.model.entity.EventDetailEntity
import com.quanoto.medikaynak.view.holder.detail.event.BaseEventDetailViewHolder
import com.quanoto.medikaynak.view.holder.detail.event.EventDetailMapViewHolder
import com.quanoto.medikaynak.view.holder.detail.event.EventDetailParagraphViewHolder
import com.quanoto.medikaynak.view.holder.detail.event.EventDetailSmallViewHolder
import com.quanoto.medikaynak.view.holder.detail.event.EventDetailSpotViewHolder
import com.quanoto.medikaynak.view.holder.detail.event.EventDetailTitleViewHolder

import javax.inject.Inject

import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.util.ObservableList
import org.fs.rx.extensions.common.Variable

@ForActivity
class EventDetailAdapter @Inject constructor(
    dataSet: ObservableList<EventDetailEntity>,
    private val fragmentManager: FragmentManager,
    activeTheme: Variable<ThemeEntity>,
    context: Context
) : AbsRecyclerViewAdapter<EventDetailEntity, BaseEventDetailViewHolder>(dataSet, activeTheme) {

    /**
     * Built from the constructor's context on first use, so no Glide request manager exists until
     * the first relative-event row is created. Every later relative-event holder shares it.
     */
    private val glide: GlideRequests by lazy { GlideApp.with(context) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseEventDetailViewHolder = when (viewType) {
        VIEW_TYPE_SPOT -> EventDetailSpotViewHolder(parent)
        VIEW_TYPE_PARAGRAPH -> EventDetailParagraphViewHolder(parent)
        VIEW_TYPE_LOCATION -> EventDetailMapViewHolder(parent, fragmentManager)
        VIEW_TYPE_TITLE -> EventDetailTitleViewHolder(parent)
        VIEW_TYPE_RELATIVE -> EventDetailSmallViewHolder(parent, glide)
        else -> throw IllegalArgumentException("we can not recognize viewType for $viewType")
    }

    override fun getItemViewType(position: Int): Int = when {
        // Order matters here: the spot test checks a subset of these fields, so it must come
        // second or no row would ever reach the relative type. For example, an entity with date,
        // location, title and imageUrl set gives 5, and the same entity without imageUrl gives 1.
        dataSet[position].date != null
            && dataSet[position].location != null
            && dataSet[position].title != null
            && dataSet[position].imageUrl != null -> VIEW_TYPE_RELATIVE
        dataSet[position].date != null &&
            dataSet[position].location != null &&
            dataSet[position].title != null -> VIEW_TYPE_SPOT
        // An entity with only a title falls through to 4, while one with a coordinate and a title
        // but no date gets 3.
        dataSet[position].coordinate != null -> VIEW_TYPE_LOCATION
        dataSet[position].p != null -> VIEW_TYPE_PARAGRAPH
        dataSet[position].title != null -> VIEW_TYPE_TITLE
        else -> super.getItemViewType(position)
    }

    companion object {
        private const val VIEW_TYPE_SPOT = 1
        private const val VIEW_TYPE_PARAGRAPH = 2
        private const val VIEW_TYPE_LOCATION = 3
        private const val VIEW_TYPE_TITLE = 4
        private const val VIEW_TYPE_RELATIVE = 5
    }


}
