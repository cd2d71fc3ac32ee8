/*
 * Shows a medipod entity's child items as a horizontal list nested inside one outer row. The init
 * block sets up the inner RecyclerView once, with its layout manager, the category adapter and an
 * optional divider. The adapter is built over dataSet, and bind only replaces that list's
 * contents, so the same adapter serves every entity the holder is bound to.
 */
package com.quanoto.medikaynak.view.holder.medipod

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.common.recyclerview.SafeLinearLayoutManager
import com.quanoto.medikaynak.model.entity.MedipodEntity
import com.quanoto.medikaynak.util.addDivider
import com.quanoto.medikaynak.view.adapter.podcast.MedipodCategoryAdapter

import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.inflate

class CategoryMedipodViewHolder private constructor(
  view: View,
  glide: GlideRequests
) : BaseMedipodViewHolder(view) {

  private val context: Context by lazy { itemView.context }
  private val resources: Resources by lazy { context.resources }
  private val horizontalDrawable: Drawable? by lazy { ResourcesCompat.getDrawable(resources, R.drawable.ic_vertical_decorator_small, context.theme) }
  private val dataSet by lazy { ObservableList<MedipodEntity>() }
  private val categoryAdapter by lazy { MedipodCategoryAdapter(dataSet, glide) }
  private val viewRecycler by lazy { itemView.findViewById<RecyclerView>(R.id.viewRecycler) }

  constructor(parent: ViewGroup, glide: GlideRequests) : this(parent.inflate(R.layout.view_medipod_category_item), glide)

  init {
    // Keeps up to ten off-screen inner item views ready for reuse instead of recycling them at
    // once.
    viewRecycler.setItemViewCacheSize(RECYCLER_CACHE_SIZE)
    viewRecycler.layoutManager = SafeLinearLayoutManager(viewRecycler.context, RecyclerView.HORIZONTAL, false)
    viewRecycler.adapter = categoryAdapter
    // Skipped when the drawable resolves to null, which leaves the list without dividers.
    horizontalDrawable?.addDivider(viewRecycler, RecyclerView.HORIZONTAL)
  }

  override fun bind(value: MedipodEntity) {
    dataSet.clear()
    // A null items list counts as empty, so the inner list stays cleared; an entity with three
    // items leaves exactly those three in dataSet.
    val items = value.items.orEmpty()
    if (items.isNotEmpty()) {
      dataSet.addAll(items)
    }
  }

  override fun unbind() {

  }

  companion object {
    private const val RECYCLER_CACHE_SIZE = 10
  }
}
