package org.fs.rx.extensions.model

/**
 * Reprezentuje stan NestedScrollView,
 * kiedy zdarzenie scroll jest wywoływane.
 * NestedScrollView.OnScrollChangeListener.onScrollChange
 *
 * @param scrollX aktualna pozycja X
 * @param scrollY aktualna pozycja Y
 * @param pscrollX poprzednia pozycja X
 * @param pscrollY poprzednia pozycja Y
 */
data class NestedScrollViewScrollEvent(val scrollX: Int, val scrollY: Int, val pscrollX: Int, val pscrollY: Int)
