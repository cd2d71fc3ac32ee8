package org.fs.architecture.mvi.core

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * bind is called each time the holder shows an item, unbind when the holder is recycled, so
 * whatever bind subscribes to is released in unbind.
 */
abstract class AbstractRecyclerViewHolder<D>(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(value: D)

    abstract fun unbind()
}
