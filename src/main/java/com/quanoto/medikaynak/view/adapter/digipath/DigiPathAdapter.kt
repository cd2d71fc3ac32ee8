/*
 * Lets a RecyclerView show DigiPathEntity items in two layouts. getItemViewType maps each item to
 * a number, and onCreateViewHolder turns that number into either a progress holder or a simple
 * holder. All simple holders share one Glide request manager, created from the injected context on
 * first use.
 */
package com.quanoto.medikaynak.view.adapter.digipath

import android.content.Context
import android.view.ViewGroup

import com.quanoto.medikaynak.common.glide.GlideApp
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.model.entity.DigiPathEntity
import com.quanoto.medikaynak.view.holder.digipath.BaseDigiPathViewHolder
import com.quanoto.medikaynak.view.holder.digipath.DigiPathProgressViewHolder
import com.quanoto.medikaynak.view.holder.digipath.DigiPathSimpleViewHolder

import javax.inject.Inject

import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

@ForFragment
class DigiPathAdapter
@Inject constructor(dataSet: ObservableList<DigiPathEntity>, context: Context) :
    AbstractRecyclerViewAdapter<DigiPathEntity, BaseDigiPathViewHolder>(dataSet) {

  // Built on first access, so Glide is only set up once a simple holder is created. Every simple
  // holder then reuses this same instance.
  private val glide: GlideRequests by lazy { GlideApp.with(context) }

  // Only 1 and 2 are accepted here; any other value throws. getItemViewType must therefore hand
  // back one of these for every item.
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseDigiPathViewHolder {
    return when (viewType) {
      VIEW_TYPE_PROGRESS -> DigiPathProgressViewHolder(parent)
      VIEW_TYPE_SIMPLE -> DigiPathSimpleViewHolder(parent, glide)
      else -> throw IllegalArgumentException("we can not recognize viewType for $viewType")
    }
  }

  override fun getItemViewType(position: Int): Int {
    val entity = dataSet[position]
    return when {
      // The EMPTY placeholder is checked first, so it gets a progress row even if it has a title.
      entity == DigiPathEntity.EMPTY -> VIEW_TYPE_PROGRESS
      // An item without a title takes the parent's view type. If that value is not 1 or 2,
      // onCreateViewHolder throws.
      entity.title != null -> VIEW_TYPE_SIMPLE
      else -> super.getItemViewType(position)
    }
  }

  companion object {
    private const val VIEW_TYPE_PROGRESS = 1
    private const val VIEW_TYPE_SIMPLE = 2
  }
}
