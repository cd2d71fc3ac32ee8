/*
 * LinearLayoutManager that turns off predictive item animations and catches
 * IndexOutOfBoundsException during child layout. It logs the stack trace instead of letting the
 * app crash.
 */
package com.quanoto.medikaynak.common.recyclerview

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.io.PrintWriter
import java.io.StringWriter

class SafeLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {
  override fun supportsPredictiveItemAnimations() = false

  override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
    try {
      super.onLayoutChildren(recycler, state)
    }
    catch (e: IndexOutOfBoundsException) {
      // The stack trace is written into a string, so it is logged as a single error under the
      // class tag. The layout pass then ends without rethrowing.
      StringWriter().also { writer ->
        e.printStackTrace(PrintWriter(writer))
      }.run { Log.e("SafeLinearLayoutManager", toString()) }
    }
  }
}
