package org.fs.architecture.mvi.util

import org.fs.architecture.mvi.common.PropertyChangedListener

/**
 * An ArrayList that reports every change to its registered listeners as a range (start index and
 * size): set reports a change, add and addAll an insertion, remove, removeAt and clear a removal.
 * Changes that touch nothing report nothing.
 */
class ObservableList<T> : ArrayList<T> {

    constructor() : super()

    constructor(source: Collection<T>) : super(source)

    private val listeners = ArrayList<PropertyChangedListener>()

    fun register(listener: PropertyChangedListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun unregister(listener: PropertyChangedListener) {
        listeners.remove(listener)
    }

    override fun add(element: T): Boolean {
        val index = size
        val result = super.add(element)
        if (result) notifyInserted(index, 1)
        return result
    }

    override fun add(index: Int, element: T) {
        super.add(index, element)
        notifyInserted(index, 1)
    }

    override fun addAll(elements: Collection<T>): Boolean {
        val index = size
        val result = super.addAll(elements)
        if (result) notifyInserted(index, elements.size)
        return result
    }

    override fun addAll(index: Int, elements: Collection<T>): Boolean {
        val result = super.addAll(index, elements)
        if (result) notifyInserted(index, elements.size)
        return result
    }

    override fun set(index: Int, element: T): T {
        val previous = super.set(index, element)
        notifyChanged(index, 1)
        return previous
    }

    override fun removeAt(index: Int): T {
        val removed = super.removeAt(index)
        notifyRemoved(index, 1)
        return removed
    }

    override fun remove(element: T): Boolean {
        val index = indexOf(element)
        if (index == -1) return false
        removeAt(index)
        return true
    }

    override fun removeAll(elements: Collection<T>): Boolean = removeWhere { elements.contains(it) }

    override fun retainAll(elements: Collection<T>): Boolean = removeWhere { !elements.contains(it) }

    override fun clear() {
        val count = size
        super.clear()
        if (count > 0) notifyRemoved(0, count)
    }

    /**
     * Removes from the end backwards, so each reported index is still valid when it is reported.
     */
    private fun removeWhere(predicate: (T) -> Boolean): Boolean {
        var changed = false
        for (index in size - 1 downTo 0) {
            if (predicate(get(index))) {
                removeAt(index)
                changed = true
            }
        }
        return changed
    }

    // Copies guard against a listener that registers or unregisters while being notified.
    private fun notifyChanged(index: Int, count: Int) {
        ArrayList(listeners).forEach { it.notifyItemsChanged(index, count) }
    }

    private fun notifyInserted(index: Int, count: Int) {
        ArrayList(listeners).forEach { it.notifyItemsInserted(index, count) }
    }

    private fun notifyRemoved(index: Int, count: Int) {
        ArrayList(listeners).forEach { it.notifyItemsRemoved(index, count) }
    }
}
