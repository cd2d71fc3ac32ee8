/*
 * Shows a nested horizontal carousel of podcast entities, with page snapping and a circle page
 * indicator. The RecyclerView, its layout manager, its adapter and its divider are set up once in
 * init. Each bind then replaces the contents of dataSet with the bound entity's items; dataSet is
 * the same list instance the adapter was given. The bind then attaches the snap helper and the
 * indicator to the carousel.
 */
package com.quanoto.medikaynak.view.holder.medipod

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.common.recyclerview.SafeLinearLayoutManager
import com.quanoto.medikaynak.common.thirdparty.circle.CircleIndicator2
import com.quanoto.medikaynak.model.entity.MedipodEntity
import com.quanoto.medikaynak.util.addDivider
import com.quanoto.medikaynak.view.adapter.podcast.MedipodSliderAdapter
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.inflate

class SliderMedipodViewHolder
private constructor(
  view: View,
  private val glide: GlideRequests
) : BaseMedipodViewHolder(view) {

  constructor(
    parent: ViewGroup,
    glide: GlideRequests
  ) : this(
    view = parent.inflate(R.layout.view_medipod_slider_item),
    glide = glide
  )

  companion object {

    // Up to this many off-screen slide views are kept in the RecyclerView's view cache before they
    // are handed to the recycled pool.
    private const val RECYCLER_CACHE_SIZE = 10

  }

  private val dataSet: ObservableList<MedipodEntity> by lazy {
    ObservableList<MedipodEntity>()
  }

  private val sliderAdapter: MedipodSliderAdapter by lazy {
    MedipodSliderAdapter(
      dataSet = dataSet,
      glide = glide
    )
  }

  private val context: Context by lazy {
    itemView.context
  }

  private val horizontalDivider: Drawable? by lazy {
    ResourcesCompat.getDrawable(
      context.resources,
      R.drawable.ic_vertical_decorator_large,
      context.theme
    )
  }

  private val snapHelper: PagerSnapHelper by lazy {
    PagerSnapHelper()
  }

  private val viewRecycler: RecyclerView by lazy {
    itemView.findViewById<RecyclerView>(R.id.viewRecycler)
  }

  private val viewCircleIndicator: CircleIndicator2 by lazy {
    itemView.findViewById<CircleIndicator2>(R.id.viewCirclePageIndicator)
  }

  init {
    viewRecycler.apply {
      setItemViewCacheSize(RECYCLER_CACHE_SIZE)
      layoutManager = SafeLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
      adapter = sliderAdapter
    }

    // The divider is added only when the drawable resolves; a null drawable skips it.
    horizontalDivider?.addDivider(viewRecycler, RecyclerView.HORIZONTAL)
  }

  override fun bind(
    value: MedipodEntity
  ) {
    // The list is cleared even when the new entity has no items, so a null or empty items list
    // leaves the carousel empty instead of showing the previous entity's slides.
    dataSet.clear()
    val list = value.items ?: emptyList()
    if (list.isNotEmpty()) {
      dataSet.addAll(list)
    }
    // This runs on every bind, but SnapHelper ignores a repeated attach to the same RecyclerView,
    // so its listeners are not added twice.
    snapHelper.attachToRecyclerView(viewRecycler)
    viewCircleIndicator.attachToRecyclerView(viewRecycler, snapHelper)
  }

  // The items stay in dataSet until the next bind replaces them.
  override fun unbind() {
    // do nothing
  }

}
