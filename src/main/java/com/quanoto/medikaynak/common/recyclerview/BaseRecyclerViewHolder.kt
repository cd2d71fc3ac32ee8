/*
 * Base holder that adds an optional action view and an optional overlay view, which subclasses
 * must supply.
 */
package com.quanoto.medikaynak.common.recyclerview

import android.view.View
import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

/**
 * @see AbstractRecyclerViewHolder
 */
abstract class BaseRecyclerViewHolder<D>(view: View) : AbstractRecyclerViewHolder<D>(view) {
  /**
   * When the overlay is null, swipe visuals are skipped.
   */
  abstract val viewContentActionLayout: View?
  abstract val viewContentOverlayLayout: View?
}
