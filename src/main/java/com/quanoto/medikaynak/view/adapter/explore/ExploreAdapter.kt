/*
 * Shows a mixed RecyclerView feed of ExploreEntity items. A string type on each item picks one of
 * eleven row layouts. getItemViewType turns the entity into a private numeric constant, and
 * onCreateViewHolder builds the matching holder. The adapter passes extra dependencies only to the
 * holders that need them: Glide to image rows, the fragment manager to the slider row, and the
 * active user to the self-event row.
 */
package com.quanoto.medikaynak.view.adapter.explore

import android.content.Context
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.quanoto.medikaynak.common.glide.GlideApp
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.model.entity.ExploreEntity
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.view.holder.explore.BaseExploreViewHolder
import com.quanoto.medikaynak.view.holder.explore.ExploreDeeplinkMultiViewHolder
import com.quanoto.medikaynak.view.holder.explore.ExploreDeeplinkSingleViewHolder
import com.quanoto.medikaynak.view.holder.explore.ExploreEventSefViewHolder
import com.quanoto.medikaynak.view.holder.explore.ExploreEventViewHolder
import com.quanoto.medikaynak.view.holder.explore.ExploreLiveViewHolder
import com.quanoto.medikaynak.view.holder.explore.ExploreProgressViewHolder
import com.quanoto.medikaynak.view.holder.explore.ExploreSliderViewHolder
import com.quanoto.medikaynak.view.holder.explore.ExploreSmallViewHolder
import com.quanoto.medikaynak.view.holder.explore.ExploreVideoGroupViewHolder
import com.quanoto.medikaynak.view.holder.explore.ExploreVideoLargeViewHolder
import com.quanoto.medikaynak.view.holder.explore.ExploreVideoSmallViewHolder

import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList
import org.fs.rx.extensions.common.Variable

class ExploreAdapter(
  private val fragmentManager: FragmentManager,
  private val activeUser: Variable<UserEntity>,
  dataSet: ObservableList<ExploreEntity>,
  context: Context
) :
    AbstractRecyclerViewAdapter<ExploreEntity, BaseExploreViewHolder>(
        dataSet
    ) {

  /**
   * Lazily created and shared by every holder that takes Glide.
   */
  private val glide: GlideRequests by lazy { GlideApp.with(context) }

  /**
   * Any value not listed here throws. This includes a fallback from the parent that does not match
   * one of these constants.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseExploreViewHolder {
    return when (viewType) {
      VIEW_TYPE_DEEP_LINK_MULTI -> ExploreDeeplinkMultiViewHolder(parent, glide)
      VIEW_TYPE_PROGRESS -> ExploreProgressViewHolder(parent)
      VIEW_TYPE_SMALL -> ExploreSmallViewHolder(parent, glide)
      VIEW_TYPE_VIDEO_GROUP -> ExploreVideoGroupViewHolder(parent, glide)
      VIEW_TYPE_VIDEO_LARGE -> ExploreVideoLargeViewHolder(parent, glide)
      VIEW_TYPE_VIDEO_SMALL -> ExploreVideoSmallViewHolder(parent, glide)
      VIEW_TYPE_EVENT -> ExploreEventViewHolder(parent, glide)
      VIEW_TYPE_EVENT_SELF -> ExploreEventSefViewHolder(parent, activeUser)
      VIEW_TYPE_VIDEO_STREAM -> ExploreLiveViewHolder(parent, glide)
      VIEW_TYPE_SLIDER -> ExploreSliderViewHolder(parent, fragmentManager)
      VIEW_TYPE_DEEP_LINK_SINGLE -> ExploreDeeplinkSingleViewHolder(parent, glide)
      else -> throw IllegalArgumentException("we can not resolve viewType for $viewType")
    }
  }

  override fun getItemViewType(position: Int): Int {
    val entity = dataSet[position]
    return when {
      // The placeholder check comes first, so EMPTY always shows progress, whatever its type is.
      entity == ExploreEntity.EMPTY -> VIEW_TYPE_PROGRESS
      // A null type uses the parent's view type. onCreateViewHolder throws unless that value
      // matches a constant below.
      entity.type == null -> super.getItemViewType(position)
      else -> {
        // Strings must match exactly, including case. An unknown string such as "banner-item" uses
        // the parent's view type, just like a null type.
        when (entity.type) {
          "small-item" -> VIEW_TYPE_SMALL
          "video-group-item" -> VIEW_TYPE_VIDEO_GROUP
          "video-large-item" -> VIEW_TYPE_VIDEO_LARGE
          "video-small-item" -> VIEW_TYPE_VIDEO_SMALL
          "event-item" -> VIEW_TYPE_EVENT
          "event-self-item" -> VIEW_TYPE_EVENT_SELF
          "video-stream-item" -> VIEW_TYPE_VIDEO_STREAM
          "slider-item" -> VIEW_TYPE_SLIDER
          "deep-link-item" -> {
            // A null items list counts as 0. So null, an empty list, or 3 items all give the multi
            // layout, and only exactly 1 item gives the single layout.
            if ((entity.items?.size ?: 0) != 1) {
              VIEW_TYPE_DEEP_LINK_MULTI
            } else {
              VIEW_TYPE_DEEP_LINK_SINGLE
            }
          }
          else -> super.getItemViewType(position)
        }
      }
    }
  }

  companion object {
    private const val VIEW_TYPE_SMALL = 1
    private const val VIEW_TYPE_VIDEO_GROUP = 2
    private const val VIEW_TYPE_VIDEO_LARGE = 3
    private const val VIEW_TYPE_VIDEO_SMALL = 4
    private const val VIEW_TYPE_EVENT = 5
    private const val VIEW_TYPE_EVENT_SELF = 6
    private const val VIEW_TYPE_VIDEO_STREAM = 7
    private const val VIEW_TYPE_SLIDER = 8
    /**
     * The values do not follow one another, but RecyclerView only needs each type to be distinct.
     * 17 and 16 just have to avoid clashing with the others.
     */
    private const val VIEW_TYPE_PROGRESS = 17
    private const val VIEW_TYPE_DEEP_LINK_SINGLE = 9
    private const val VIEW_TYPE_DEEP_LINK_MULTI = 16
  }
}
