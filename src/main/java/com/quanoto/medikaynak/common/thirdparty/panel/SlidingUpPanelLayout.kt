package com.quanoto.medikaynak.common.thirdparty.panel

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The served com.sothree SlidingUpPanelLayout under the name the app uses. Kotlin reaches no
 * nested class of a Java superclass through a subclass or a typealias, so PanelState and
 * SimplePanelSlideListener are re-exposed here; the panel measures scroll offsets with the app's
 * ScrollableViewHelper.
 */
class SlidingUpPanelLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : com.sothree.slidinguppanel.SlidingUpPanelLayout(context, attrs, defStyle) {

    object PanelState {
        @JvmField val EXPANDED = com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState.EXPANDED
        @JvmField val COLLAPSED = com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState.COLLAPSED
        @JvmField val ANCHORED = com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState.ANCHORED
        @JvmField val HIDDEN = com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState.HIDDEN
        @JvmField val DRAGGING = com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState.DRAGGING
    }

    open class SimplePanelSlideListener : com.sothree.slidinguppanel.SlidingUpPanelLayout.SimplePanelSlideListener()

    init {
        val helper = ScrollableViewHelper()
        setScrollableViewHelper(object : com.sothree.slidinguppanel.ScrollableViewHelper() {
            override fun getScrollableViewScrollPosition(scrollableView: View?, isSlidingUp: Boolean): Int =
                helper.getScrollableViewScrollPosition(scrollableView, isSlidingUp)
        })
    }
}
