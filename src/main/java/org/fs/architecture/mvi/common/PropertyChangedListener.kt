/*
 * Receives changes to a range of items as a start index and a count, for changed, inserted or
 * removed items.
 */
package org.fs.architecture.mvi.common

interface PropertyChangedListener {
    fun notifyItemsChanged(index: Int, size: Int)
    fun notifyItemsInserted(index: Int, size: Int)
    fun notifyItemsRemoved(index: Int, size: Int)
}
