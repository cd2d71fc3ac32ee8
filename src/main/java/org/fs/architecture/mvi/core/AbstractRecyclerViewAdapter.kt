/*
 * Binds each position to its holder with the item at that index, and forwards the list's range
 * reports, index and size unchanged, to RecyclerView's matching notify calls. Listening starts and
 * stops with attach and detach. register ignores a listener it already holds, so attaching again
 * never adds a second one.
 */
package org.fs.architecture.mvi.core

import androidx.recyclerview.widget.RecyclerView

import org.fs.architecture.mvi.common.PropertyChangedListener
import org.fs.architecture.mvi.util.ObservableList

/**
 * Shows an ObservableList. While attached to a RecyclerView the adapter listens to the list, so
 * every add, remove or set on it is reflected in the view.
 */
abstract class AbstractRecyclerViewAdapter<D, VH : AbstractRecyclerViewHolder<D>>(
    protected val dataSet: ObservableList<D>
) : RecyclerView.Adapter<VH>(), PropertyChangedListener {

    override fun getItemCount(): Int = dataSet.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(dataSet[position])
    }

    override fun onViewRecycled(holder: VH) {
        // unbind runs before the holder returns to the pool, so whatever the last bind subscribed
        // to is released before the holder shows another item.
        holder.unbind()
        super.onViewRecycled(holder)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        dataSet.register(this)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        dataSet.unregister(this)
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun notifyItemsChanged(index: Int, size: Int) {
        notifyItemRangeChanged(index, size)
    }

    override fun notifyItemsInserted(index: Int, size: Int) {
        notifyItemRangeInserted(index, size)
    }

    override fun notifyItemsRemoved(index: Int, size: Int) {
        notifyItemRangeRemoved(index, size)
    }
}
