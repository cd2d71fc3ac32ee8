package org.fs.rx.extensions.model

/**
 * Reprezentuje stan view, kiedy zdarzenie scroll jest wywoływane.
 * AbsListView.OnScrollListener.onScroll
 *
 * @param firstVisibleItem pierwszy widoczny element
 * @param visibleItemCount widoczna ilosc elementow
 * @param totalItemCount wszystkich element jakie posiada adapter
 */
data class AbsListViewScrollEventState(val firstVisibleItem: Int, val visibleItemCount: Int, val totalItemCount: Int)
