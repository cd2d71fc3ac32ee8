/*
 * Shows a list of meetings, loading them through the view model and appending each non-empty
 * result to an injected observable list that the adapter is given. setUp configures the recycler
 * and draws the toolbar for the current user. attach then wires the toolbar, swipe-refresh, create
 * button and event bus to actions, and subscribes to view-model storage and to changes of the
 * active user. An Operation of type 1 marks a meetings load: it drives the refresh spinner and is
 * the only state whose data is rendered. Picking a meeting on the bus hands its bundle to the join
 * helper and pauses podcast playback if it is playing.
 */
package com.quanoto.medikaynak.view.meeting

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.analytics.DataSender
import com.quanoto.medikaynak.common.glide.GlideApp
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.common.manager.PodcastPlayerManager
import com.quanoto.medikaynak.common.recyclerview.SafeLinearLayoutManager
import com.quanoto.medikaynak.common.zoom.ZoomJoinHelper
import com.quanoto.medikaynak.model.entity.ConfigEntity
import com.quanoto.medikaynak.model.entity.MeetingEntity
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.event.OpenOrCloseMenuEvent
import com.quanoto.medikaynak.model.event.meeting.LoadMeetingsEvent
import com.quanoto.medikaynak.model.event.meeting.SelectMeetingEvent
import com.quanoto.medikaynak.model.model.MeetingsModel
import com.quanoto.medikaynak.util.addDivider
import com.quanoto.medikaynak.util.applyStatusBarTint
import com.quanoto.medikaynak.util.applyThemeOptions
import com.quanoto.medikaynak.util.bind
import com.quanoto.medikaynak.util.resolveActivity
import com.quanoto.medikaynak.util.toGlideTarget
import com.quanoto.medikaynak.view.adapter.meeting.MeetingsAdapter
import com.quanoto.medikaynak.view.profile.ProfileActivity
import com.quanoto.medikaynak.view.search.SearchActivity
import com.quanoto.medikaynak.vm.meeting.MeetingsFragmentViewModel
import kotlin.NoWhenBranchMatchedException
import kotlinx.android.synthetic.main.view_meetings_fragment.*
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractFragment
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.common.Variable
import org.fs.rx.extensions.util.clicks
import org.fs.rx.extensions.v4.util.refreshes
import org.fs.rx.extensions.v7.util.menuItemClicks
import org.fs.rx.extensions.v7.util.navigationClicks
import javax.inject.Inject

class MeetingsFragment : AbstractFragment<MeetingsModel, MeetingsFragmentViewModel>(),
  MeetingsFragmentView {

  companion object {

    @JvmStatic
    fun newInstance() = MeetingsFragment()

    const val BUNDLE_ARGS_MEETING_NUMBER = "meeting_number"
    const val BUNDLE_ARGS_MEETING_PASSWORD = "meeting_password"
    const val BUNDLE_ARGS_MEETING_HOST = "meeting_host"
    const val BUNDLE_ARGS_MEETING_HOST_ID = "meeting_host_id"

    /**
     * Number of off-screen item views the recycler keeps before recycling them.
     */
    private const val RECYCLER_CACHE_SIZE = 10
  }

  @Inject lateinit var activeUser: Variable<UserEntity>

  @Inject lateinit var activeConfig: Variable<ConfigEntity>

  @Inject lateinit var meetingsAdapter: MeetingsAdapter

  @Inject lateinit var dataSender: DataSender

  /**
   * Rows are only appended in render and cleared on refresh; when it is empty,
   * checkIfInitialLoadNeeded requests a load.
   */
  @Inject lateinit var dataSet: ObservableList<MeetingEntity>

  @Inject lateinit var podcastPlayerManager: PodcastPlayerManager

  @Inject lateinit var zoomJoinHelper: ZoomJoinHelper

  private val glide: GlideRequests by lazy { GlideApp.with(this) }

  override fun getLayoutRes(): Int
    = R.layout.view_meetings_fragment

  override fun setUp(state: Bundle?) {
    applyThemeOptions(false)
    applyStatusBarTint(false)

    viewRecycler.run {
      setItemViewCacheSize(RECYCLER_CACHE_SIZE)
      layoutManager = SafeLinearLayoutManager(context, RecyclerView.VERTICAL, false)
      adapter = meetingsAdapter
      // A divider is added only when the drawable resolves to non-null.
      verticalDrawable?.let { it.addDivider(this, RecyclerView.VERTICAL) }
    }

    viewSwipeRefreshLayout.setColorSchemeResources(R.color.dark_blue_grey)
    // Draws the menu for the current user right away; later user changes arrive through the
    // subscription in attach.
    renderUserChange(activeUser.value)
  }

  override fun attach() {
    super.attach()
    disposeBag += BusManager.add {
      if (it is SelectMeetingEvent) {
        zoomJoinHelper.joinMeeting(it.bundle)
        // Playback is paused only when the player is set to play, so meeting audio and podcast
        // audio do not overlap.
        if (podcastPlayerManager.nativePlayer().playWhenReady) podcastPlayerManager.pause(true)
      }
    }

    // The spinner shows while the state is an Operation of type 1 and hides for any other state.
    disposeBag += viewModel.state().map {
      it is Operation && it.type == 1
    }.subscribe(viewSwipeRefreshLayout::bind)

    disposeBag += viewToolbar.menuItemClicks()
        .map { it.itemId }
        .subscribe(::selectMenu)

    disposeBag += viewToolbar.navigationClicks()
        .map { OpenOrCloseMenuEvent() }
        .subscribe(BusManager.Companion::send)

    disposeBag += viewSwipeRefreshLayout.refreshes()
        .map { LoadMeetingsEvent() }
        .doOnNext {
          // Clearing before the request makes the new result replace the old rows rather than
          // append to them, and hides the error view until that result arrives.
          dataSet.clear()
          viewErrorLayout.visibility = View.GONE
        }
        .subscribe(::accept)

    disposeBag += ic_action_create.clicks()
        .subscribe {
          val intent = Intent(Intent.ACTION_VIEW).apply {
            // Opens the config's request-call URL with whatever app handles ACTION_VIEW.
            data = Uri.parse(activeConfig.value.requestCallUrl) ?: Uri.EMPTY
          }
          startActivity(intent)
        }

    disposeBag += viewModel.storage().subscribe(::render)
    disposeBag += activeUser.asObservable().subscribe(::renderUserChange)

    // Loads only when the list is empty, so reattaching with rows still present does not append
    // the same meetings a second time.
    checkIfInitialLoadNeeded()
  }

  /**
   * Idle and Failure leave the screen as it is; any state type other than these three throws.
   */
  override fun render(model: MeetingsModel) {
    when (val state = model.state) {
      is Idle,
      is Failure -> Unit
      is Operation -> {
        // Only type 1 carries meeting data; initialState separates the first empty emission from a
        // real empty result.
        if (state.type == 1) render(model.data, state.initialState)
      }
      else -> throw NoWhenBranchMatchedException()
    }
  }

  /**
   * Example: a non-empty list of any size is appended; zero meetings with initial false shows the
   * error view; zero meetings with initial true changes nothing.
   */
  private fun render(data: List<MeetingEntity>, initial: Boolean) {
    if (data.isNotEmpty()) {
      dataSet.addAll(data)
    } else if (!initial) {
      viewErrorLayout.visibility = View.VISIBLE
    }
  }

  private fun checkIfInitialLoadNeeded() {
    if (dataSet.isEmpty()) {
      accept(LoadMeetingsEvent())
      viewErrorLayout.visibility = View.GONE
    }
  }

  private fun selectMenu(menuId: Int) {
    when {
      menuId == R.id.ic_action_profile -> resolveActivity(ProfileActivity::class.java)
      menuId == R.id.ic_action_search -> resolveActivity(SearchActivity::class.java)
    }
  }

  private fun renderUserChange(user: UserEntity) {
    // Clearing first stops repeated user changes from stacking menu items.
    viewToolbar.menu?.clear()
    // A user equal to UserEntity.EMPTY gets the menu without the profile item.
    val hasUser = user != UserEntity.EMPTY
    if (hasUser) {
      viewToolbar.inflateMenu(R.menu.ic_main_menu_white)
      // The profile icon is replaced by the user's image cropped to a circle, skipped when the
      // fragment has no context.
      viewToolbar.menu.findItem(R.id.ic_action_profile).let { profile ->
        context?.let { ctx ->
          glide.load(user.imageUrl)
              .applyCircularCrop()
              .into(profile.toGlideTarget(ctx))
        }
      }
    } else {
      viewToolbar.inflateMenu(R.menu.ic_main_menu_wo_user_white)
    }

    // bottom bar is shown only for authorization flag 1
    viewBottomAppBar.visibility = if (user.userAuthorizationFlag == 1) View.VISIBLE else View.GONE
  }

  /**
   * Resolved on first use with the fragment's theme when a context exists; a null result means
   * setUp adds no divider.
   */
  private val verticalDrawable by lazy {
    ResourcesCompat.getDrawable(
        resources,
        R.drawable.ic_vertical_explore_divider,
        context?.theme
    )
  }
}
