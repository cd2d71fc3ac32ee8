/*
 * Shows EventEntity items in a RecyclerView. The EMPTY placeholder becomes a progress row, and
 * every other item becomes a large row. Large rows load images through one shared Glide request
 * manager, which is created lazily from the injected context.
 */
package com.quanoto.medikaynak.view.adapter.event

import android.content.Context
import android.view.ViewGroup

import com.quanoto.medikaynak.common.glide.GlideApp
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.model.entity.EventEntity
import com.quanoto.medikaynak.view.holder.event.BaseEventViewHolder
import com.quanoto.medikaynak.view.holder.event.EventLargeViewHolder
import com.quanoto.medikaynak.view.holder.event.EventProgressViewHolder

import javax.inject.Inject

import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

@ForFragment
class EventAdapter
@Inject constructor(dataSet: ObservableList<EventEntity>, context: Context) :
  AbstractRecyclerViewAdapter<EventEntity, BaseEventViewHolder>(dataSet) {

  // Created on first use and passed to every large holder, so they all share one request manager.
  private val glide: GlideRequests by lazy { GlideApp.with(context) }

  // The two constants are the only values accepted; anything else throws. getItemViewType only
  // returns these two values.
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseEventViewHolder {
    return when (viewType) {
      VIEW_TYPE_LARGE -> EventLargeViewHolder(parent, glide)
      VIEW_TYPE_PROGRESS -> EventProgressViewHolder(parent)
      else -> throw IllegalArgumentException("we can not recognize viewType for $viewType")
    }
  }

  override fun getItemViewType(position: Int): Int {
    val entity = dataSet[position]
    // Matching uses equals against EMPTY, so any item equal to the placeholder shows a progress
    // row. Every other item, including one with empty fields, gets the large layout.
    return when(entity){
      EventEntity.EMPTY -> VIEW_TYPE_PROGRESS
      else -> VIEW_TYPE_LARGE
    }
  }

  companion object {
    /**
     * These numbers only need to be distinct and match onCreateViewHolder. Their order has no
     * meaning.
     */
    private const val VIEW_TYPE_LARGE = 1
    private const val VIEW_TYPE_PROGRESS = 2
  }
}
