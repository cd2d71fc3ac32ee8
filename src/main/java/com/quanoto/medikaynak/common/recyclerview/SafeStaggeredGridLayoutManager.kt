/*
 * Lays out a staggered grid without predictive item animations, and catches any
 * IndexOutOfBoundsException thrown during layout, logging its stack trace instead of letting it
 * propagate.
 */
package com.quanoto.medikaynak.common.recyclerview

import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import java.io.PrintWriter
import java.io.StringWriter

class SafeStaggeredGridLayoutManager(spanCount: Int, orientation: Int) :
    StaggeredGridLayoutManager(spanCount, orientation) {
  /**
   * Predictive item animations are off for every grid using this manager.
   */
  override fun supportsPredictiveItemAnimations() = false

  override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
    // Only IndexOutOfBoundsException is caught here; any other exception from the layout pass
    // still propagates.
    try {
      super.onLayoutChildren(recycler, state)
    }
    catch (e: IndexOutOfBoundsException) {
      // The stack trace is printed into a string so it is logged as one error entry under this
      // class's tag.
      StringWriter().also { writer ->
        e.printStackTrace(PrintWriter(writer))
      }.run { Log.e("SafeStaggeredGridLayoutManager", toString()) }
    }
  }
}
