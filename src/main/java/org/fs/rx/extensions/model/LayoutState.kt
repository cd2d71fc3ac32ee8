package org.fs.rx.extensions.model

import android.view.View

/**
 * Reproesntuje stan view, kiedy zdarzenie layout change jest wywoływane.
 * View.OnLayoutChangeListener.onLayoutChange
 *
 * @param view element podlegający transformacji
 * @param left lewa krawędzi view
 * @param top górna krawędzi view
 * @param right prawa krawędzi view
 * @param bottom dolna krawędzi view
 */
data class LayoutState(val view: View, val left: Int, val top: Int, val right: Int, val bottom: Int)
