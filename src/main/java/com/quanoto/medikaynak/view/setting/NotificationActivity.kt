/*
 * Drives a notification screen within an MVI base activity. On setup it pauses podcast playback if
 * the player is set to play, and it tints the swipe-refresh indicator. On attach it subscribes to
 * toolbar navigation clicks and to the view model's storage stream, adding both subscriptions to
 * disposeBag. Entry and exit use paired custom animations, set in onCreate and in finish.
 */
package com.quanoto.medikaynak.view.setting

import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.manager.PodcastPlayerManager
import com.quanoto.medikaynak.model.model.NotificationModel
import com.quanoto.medikaynak.vm.setting.NotificationActivityViewModel

import javax.inject.Inject

import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractActivity
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.v7.util.navigationClicks

class NotificationActivity : AbstractActivity<NotificationModel, NotificationActivityViewModel>(), NotificationActivityView {
    @Inject
    lateinit var podcastPlayerManager: PodcastPlayerManager

    override fun getLayoutRes() = R.layout.view_notification_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        // Slides this screen in from the right while the previous one scales out; finish applies
        // the reverse pair.
        overridePendingTransition(R.anim.translate_right_in, R.anim.scale_out)
        super.onCreate(savedInstanceState)
    }

    override fun setUp(state: Bundle?) {
        // playWhenReady is true while playback is active or waiting to resume, so audio is paused
        // before this screen shows.
        if(podcastPlayerManager.nativePlayer().playWhenReady) {
            podcastPlayerManager.pause(true)
        }
        findViewById<SwipeRefreshLayout>(R.id.viewSwipeRefreshLayout).setColorSchemeResources(R.color.dark_blue_grey)
    }

    override fun attach() {
        super.attach()

        // Routes the toolbar's navigation button through finish so the exit animation plays.
        disposeBag += findViewById<Toolbar>(R.id.viewToolbar).navigationClicks().subscribe { finish() }

        // Each model the view model emits is passed to render.
        disposeBag += viewModel.storage().subscribe(::render)
    }

    override fun onBackPressed() {
        // Goes straight to finish so back presses get the same exit animation as the toolbar
        // button.
        finish()
    }

    override fun finish() {
        super.finish()
        // Set right after super.finish so this transition replaces the default close animation.
        overridePendingTransition(R.anim.scale_in, R.anim.translate_right_out)
    }

    override fun render(model: NotificationModel) {
        when (model.state) {
            is Idle -> {}
            is Failure -> {}
            is Operation -> {
                model.state.type
            }
        }
    }
}
