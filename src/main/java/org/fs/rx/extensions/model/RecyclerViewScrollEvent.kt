package org.fs.rx.extensions.model

/**
 * Satn RecyclerView
 * kiedy zdarzenie onScrolled jest wywoływane.
 * RecyclerView.OnScrollListener.onScrolled
 *
 * @param loadMore flaga ladowania wiecej elementow
 * @param dy aktualna delta przesunięcia na osi y
 */
data class RecyclerViewScrollEvent(val loadMore: Boolean, val dy: Int)
