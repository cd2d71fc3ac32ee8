/*
 * Extends the Material app bar so that, inside a CoordinatorLayout, each nested scroll it receives
 * is also replayed on a linked BottomAppBar. The bar is linked by setting bottomAppBarLayout;
 * until then the custom behavior acts like the stock one.
 */
package com.quanoto.medikaynak.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomappbar.BottomAppBar

class AppBarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        com.google.android.material.appbar.AppBarLayout(context, attrs), CoordinatorLayout.AttachedBehavior {

    /**
     * Set by the caller. While null, scroll events are not forwarded.
     */
    var bottomAppBarLayout: BottomAppBar? = null

    /**
     * Builds a new Behavior on each call, and each one keeps this view so it reads the current
     * bottomAppBarLayout at scroll time.
     */
    override fun getBehavior(): CoordinatorLayout.Behavior<*> {
        return Behavior(this)
    }

    class Behavior(private val appBarLayout: AppBarLayout) : com.google.android.material.appbar.AppBarLayout.Behavior() {

        override fun onNestedScroll(coordinatorLayout: CoordinatorLayout, child: com.google.android.material.appbar.AppBarLayout, target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {
            super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type)
            // Forwarding stops if no bottom bar is linked, if its parent is not a
            // CoordinatorLayout, or if it has no behavior.
            val bottomAppBarLayout = appBarLayout.bottomAppBarLayout ?: return
            val params = bottomAppBarLayout.layoutParams
            if (params !is CoordinatorLayout.LayoutParams) return
            val bottomAppBarBehavior = params.behavior ?: return
            // The bottom bar is passed as both child and target, with the same consumed and
            // unconsumed deltas this bar received.
            bottomAppBarBehavior.onNestedScroll(coordinatorLayout, bottomAppBarLayout, bottomAppBarLayout, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type)
        }
    }
}
