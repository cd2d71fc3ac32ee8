/*
 * Hosts a podcast player fragment inside a sliding-up panel below the content frame. attach
 * subscribes to the event bus, registers the slide listener and sets the first visibility from the
 * fragment. detach removes that listener. Showing the player sets the panel height and the
 * content's bottom padding to the dp72 dimension, hiding sets both to 0, and every slide offset is
 * passed to the fragment.
 */
package com.quanoto.medikaynak.common.base

import android.view.View

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.thirdparty.panel.SlidingUpPanelLayout
import com.quanoto.medikaynak.model.event.medipod.DisplayPlayerStateEvent
import com.quanoto.medikaynak.view.medipod.PodcastPlayerFragment
import com.quanoto.medikaynak.view.medipod.PodcastPlayerFragmentView

import io.reactivex.functions.Consumer

import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.ViewModel
import org.fs.architecture.mvi.core.AbstractActivity
import org.fs.architecture.mvi.util.plusAssign

abstract class AbsPodcastPlayerHostActivity<T : Model<*>, VM : ViewModel<T>> : AbstractActivity<T, VM>() {
    private val bottomMargin by lazy {
        resources.getDimensionPixelSize(R.dimen.dp72)
    }
    private val slidingUpPanelLayout: SlidingUpPanelLayout by lazy {
        findViewById<SlidingUpPanelLayout>(R.id.viewSlidingPanelLayout)
    }
    private val viewContentLayout: View by lazy {
        findViewById<View>(R.id.viewContentFrameLayout)
    }

    internal val podcastFragment: PodcastPlayerFragmentView by lazy {
        // Throws if the id holds no fragment, or holds one that is not a PodcastPlayerFragment.
        supportFragmentManager().findFragmentById(R.id.viewPodcastPlayerFragment)?.let {
            it as? PodcastPlayerFragment
                    ?: throw IllegalArgumentException("R.id.viewPodcastPlayerFragment is reserved id please use some other id for your fragment")
        }
                ?: throw IllegalArgumentException("can not find PodcastPlayerFragment")
    }


    override fun attach() {
        super.attach()

        // Only DisplayPlayerStateEvent changes the player. The subscription is kept in disposeBag.
        disposeBag += BusManager.add(Consumer<Event> { event ->
            if (event is DisplayPlayerStateEvent) {
                applyVisibilityForPodcastPlayerFragment(event.shouldShowPlayer)
            }
        })

        slidingUpPanelLayout.addPanelSlideListener(offsetListener)

        // Syncs the panel with the fragment's current content at attach, without waiting for a bus
        // event.
        applyVisibilityForPodcastPlayerFragment(podcastFragment.hasPlayableContent())
    }


    override fun detach() {
        // Removes the same lazily created listener instance that attach added.
        slidingUpPanelLayout.removePanelSlideListener(offsetListener)
        super.detach()
    }

    @Suppress("SameParameterValue")
    fun applyVisibilityForPodcastPlayerFragment(showFragment: Boolean) {
        val shouldCollapse: Boolean
        if (showFragment) {
            // The panel collapses only when its height will actually change. For example, showing
            // while panelHeight is 0 gives 0 != dp72 pixels, so the panel collapses before it is
            // resized.
            shouldCollapse = findViewById<SlidingUpPanelLayout>(R.id.viewSlidingPanelLayout).panelHeight != bottomMargin
        } else {
            shouldCollapse = findViewById<SlidingUpPanelLayout>(R.id.viewSlidingPanelLayout).panelHeight != 0
        }
        if (shouldCollapse) {
            slidingUpPanelLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        }
        if (showFragment) {
            applyMarginBottomForVisibility(bottomMargin)
        } else {
            applyMarginBottomForVisibility(0)
        }

        // Dragging is allowed only while the player is shown.
        slidingUpPanelLayout.isTouchEnabled = showFragment

    }

    private fun applyMarginBottomForVisibility(margin: Int) {
        // Keeps the content's bottom padding equal to the panel height. Each value is written only
        // when it differs from the target.
        if (viewContentLayout.paddingBottom != margin) {
            viewContentLayout.setPadding(
                    viewContentLayout.paddingLeft,
                    viewContentLayout.paddingTop,
                    viewContentLayout.paddingRight,
                    margin
            )
        }

        if (slidingUpPanelLayout.panelHeight != margin) {
            slidingUpPanelLayout.panelHeight = margin
        }

    }

    /**
     * Lazy, so attach and detach share one listener object. Every slide offset goes to the
     * fragment's proceed.
     */
    private val offsetListener by lazy {
        object : SlidingUpPanelLayout.SimplePanelSlideListener() {
            override fun onPanelSlide(panel: View?, slideOffset: Float) {
                podcastFragment.proceed(slideOffset)
            }
        }
    }

}
