/*
 * Adapts ItemTouchHelper to BaseRecyclerViewHolder. A swipe is passed to an optional lambda as
 * (holder, direction, adapter position). Selection, drawing and clearing apply the default UI
 * utilities to the holder's overlay view only, so only the overlay is translated during a swipe.
 * Holders of any other type, and holders with a null overlay, are ignored. Drags are always
 * rejected because onMove returns false.
 */
package com.quanoto.medikaynak.common.recyclerview

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class SimpleTouchHelperCallback(dragDirs: Int, swipeDirs: Int, private val swiped: ((BaseRecyclerViewHolder<*>, Int, Int) -> Unit)? = null) :
  ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {
  /**
   * The default UI utility is fetched once, on first use, and shared by every callback.
   */
  private val utils by lazy { ItemTouchHelper.Callback.getDefaultUIUtil() }

  override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    (viewHolder as? BaseRecyclerViewHolder<*>)?.run { onSwiped(this, direction, adapterPosition) }
  }

  override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
    (viewHolder as? BaseRecyclerViewHolder<*>)?.onSelectedChanged()
  }

  override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
    (viewHolder as? BaseRecyclerViewHolder<*>)?.onChildDraw(c, recyclerView, dX, dY, actionState, isCurrentlyActive)
  }

  override fun onChildDrawOver(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder?, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
    (viewHolder as? BaseRecyclerViewHolder<*>)?.onChildDrawOver(c, recyclerView, dX, dY, actionState, isCurrentlyActive)
  }

  override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
    (viewHolder as? BaseRecyclerViewHolder<*>)?.clearView()
  }

  /**
   * Returning false refuses every move, so the drag directions never reorder items.
   */
  override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) =
    false

  /**
   * With no lambda supplied, the call returns Unit and does nothing.
   */
  private fun onSwiped(d: BaseRecyclerViewHolder<*>, p: Int, a: Int) = swiped?.run { invoke(d, p, a) } ?: Unit

  /**
   * Each helper targets only the overlay view. A null overlay makes the call a no-op instead of
   * applying the effect to the whole item.
   */
  private fun BaseRecyclerViewHolder<*>.onSelectedChanged() = viewContentOverlayLayout?.run { utils.onSelected(this) }

  private fun BaseRecyclerViewHolder<*>.onChildDraw(c: Canvas, r: RecyclerView, dx: Float, dy: Float, state: Int, active: Boolean) = viewContentOverlayLayout?.run { utils.onDraw(c, r, this, dx, dy, state, active) }

  private fun BaseRecyclerViewHolder<*>.onChildDrawOver(c: Canvas, r: RecyclerView, dx: Float, dy: Float, state: Int, active: Boolean) = viewContentOverlayLayout?.run { utils.onDrawOver(c, r, this, dx, dy, state, active) }

  private fun BaseRecyclerViewHolder<*>.clearView() = viewContentOverlayLayout?.run { utils.clearView(this) }
}
