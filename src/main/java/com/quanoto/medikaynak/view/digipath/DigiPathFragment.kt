/*
 * Shows a paged, two-column staggered feed of DigiPath entries on top of an MVI view model. Swipe
 * refresh, scrolling to the end and filter results become LoadDigiPathEvent or
 * LoadMoreDigiPathEvent objects passed to accept. The storage stream comes back through render,
 * which appends to the injected dataSet and keeps the next cursor. The cursor and tags fields are
 * shared state: they are reset or changed before each fresh load and read whenever a
 * DigiPathRequest is built. The active user decides which toolbar menu is shown and supplies the
 * starting tags, while the app bar's scroll offset fades the content and drives the toolbar title.
 */
package com.quanoto.medikaynak.view.digipath

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideApp
import com.quanoto.medikaynak.common.manager.DeviceNotchManager
import com.quanoto.medikaynak.common.recyclerview.SafeStaggeredGridLayoutManager
import com.quanoto.medikaynak.model.entity.DigiPathEntity
import com.quanoto.medikaynak.model.entity.FilterEntity
import com.quanoto.medikaynak.model.entity.TagEntity
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.event.OpenOrCloseMenuEvent
import com.quanoto.medikaynak.model.event.digipath.LoadDigiPathEvent
import com.quanoto.medikaynak.model.event.digipath.LoadMoreDigiPathEvent
import com.quanoto.medikaynak.model.event.digipath.SelectDigiPathEvent
import com.quanoto.medikaynak.model.model.DigiPathModel
import com.quanoto.medikaynak.net.model.request.DigiPathRequest
import com.quanoto.medikaynak.util.applyStatusBarTint
import com.quanoto.medikaynak.util.applyThemeOptions
import com.quanoto.medikaynak.util.bind
import com.quanoto.medikaynak.util.bindAlpha
import com.quanoto.medikaynak.util.resolveActivity
import com.quanoto.medikaynak.util.resolveActivityForResult
import com.quanoto.medikaynak.util.toGlideTarget
import com.quanoto.medikaynak.view.adapter.digipath.DigiPathAdapter
import com.quanoto.medikaynak.view.detail.digipath.DigiPathDetailActivity
import com.quanoto.medikaynak.view.filter.FilterActivity
import com.quanoto.medikaynak.view.profile.ProfileActivity
import com.quanoto.medikaynak.view.search.SearchActivity
import com.quanoto.medikaynak.vm.digipath.DigiPathFragmentViewModel
import com.quanoto.medikaynak.widget.AppBottomToolbar
import javax.inject.Inject
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractFragment
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.common.Variable
import org.fs.rx.extensions.design.util.offsetChanges
import org.fs.rx.extensions.util.clicks
import org.fs.rx.extensions.v4.util.refreshes
import org.fs.rx.extensions.v7.util.loadMore
import org.fs.rx.extensions.v7.util.menuItemClicks
import org.fs.rx.extensions.v7.util.navigationClicks

class DigiPathFragment : AbstractFragment<DigiPathModel, DigiPathFragmentViewModel>(), DigiPathFragmentView {

	companion object {

		/**
		 * Matched in onActivityResult to recognise the result coming back from FilterActivity.
		 */
		private const val REQUEST_FILTER_CODE = 0x99

		private const val RECYCLER_VIEW_CACHE = 10

		@JvmStatic
		fun newInstance() = DigiPathFragment()
	}

	@Inject
	lateinit var appContext: Context

	@Inject
	lateinit var dataSet: ObservableList<DigiPathEntity>

	@Inject
	lateinit var digiPathAdapter: DigiPathAdapter

	@Inject
	lateinit var deviceNotchManager: DeviceNotchManager

	@Inject
	lateinit var activeUser: Variable<UserEntity>

	/**
	 * Tags for filtering.
	 */
	private var tags: List<TagEntity>? = null

	/**
	 * Set next cursor. If there is any data.
	 */
	private var cursor: String? = null

	private val glide by lazy {
		GlideApp.with(this)
	}

	/**
	 * Computed once on first access and cached, so it must first be read after the app bar has
	 * been laid out, or the cached height is wrong for every later offset.
	 */
	private val appBarHalfHeight by lazy {
		requireView().findViewById<AppBarLayout>(R.id.viewAppBarLayout).height / 2
	}

	/**
	 * Built once and reused for every FilterActivity launch from the bottom toolbar.
	 */
	private val filterBundle by lazy {
		Bundle().apply {
			putInt("bundle.args.style", 2)
		}
	}

	override fun getLayoutRes() = R.layout.view_digi_path_fragment

	override fun setUp(state: Bundle?) {
		applyThemeOptions(false)
		applyStatusBarTint(false)

		val recycler = requireView().findViewById<RecyclerView>(R.id.viewRecycler)
		recycler.setItemViewCacheSize(RECYCLER_VIEW_CACHE)
		// Two columns stacked vertically, giving the staggered card grid.
		recycler.layoutManager = SafeStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
		recycler.adapter = digiPathAdapter

		requireView().findViewById<SwipeRefreshLayout>(R.id.viewSwipeRefreshLayout)
			.setColorSchemeResources(R.color.opaque_60_dark_blue_grey, R.color.dark_blue_grey)

		// Draws the menu for the user present now; later user changes arrive through the
		// activeUser subscription in attach.
		renderUserChange(activeUser.value)
		deviceNotchManager.applyNotchForDevice(
			requireView().findViewById<CollapsingToolbarLayout>(R.id.viewCollapsingToolbarLayout)
		)
	}

	override fun attach() {
		super.attach()

		disposeBag += BusManager.add {
			when (it) {
				is SelectDigiPathEvent -> resolveActivity(DigiPathDetailActivity::class.java, it.bundle)
			}
		}

		// Only Operation type 1 shows the refresh spinner. Every other state hides it, including
		// type 2, which render also handles.
		disposeBag += viewModel
			.state()
			.map {
				it is Operation && it.type == 1
			}
			.subscribe {
				requireView()
					.findViewById<SwipeRefreshLayout>(R.id.viewSwipeRefreshLayout)
					.bind(it)
			}

		disposeBag += requireView()
			.findViewById<AppBottomToolbar>(R.id.viewAppBottomToolbar)
			.clicks()
			.map {
				filterBundle
			}
			.subscribe {
				resolveActivityForResult(
					FilterActivity::class.java,
					it,
					REQUEST_FILTER_CODE
				)
			}

		// The offset is divided by half the app bar height and shifted by one. With a half height
		// of 100, an offset of 0 gives 1.0, -50 gives 0.5 and -100 gives 0.0. That value is used
		// as the content alpha.
		disposeBag += requireView()
			.findViewById<AppBarLayout>(R.id.viewAppBarLayout)
			.offsetChanges()
			.map {
				(appBarHalfHeight + it).toFloat() / appBarHalfHeight
			}
			.doOnNext {
				requireView().findViewById<Toolbar>(R.id.viewToolbar).apply {
					// Inverse of the content alpha, so the title emphasis grows as the content
					// fades. An alpha of 0.5 gives 0.5, and 0.2 gives 0.8.
					val saturation = 1f - it
					deviceNotchManager.applyNotchToolbarTitle(this, saturation)
				}
			}
			.subscribe(requireView().findViewById<ConstraintLayout>(R.id.viewDigiPathLayout)::bindAlpha)

		disposeBag += requireView()
			.findViewById<Toolbar>(R.id.viewToolbar)
			.navigationClicks()
			.map {
				OpenOrCloseMenuEvent()
			}
			.subscribe {
				BusManager.send(it)
			}

		disposeBag += requireView()
			.findViewById<Toolbar>(R.id.viewToolbar)
			.menuItemClicks()
			.map {
				it.itemId
			}
			.subscribe {
				selectMenu(it)
			}

		// Cursor and list are cleared before the request is built, so the request always asks for
		// the first page with the current tags.
		disposeBag += requireView()
			.findViewById<SwipeRefreshLayout>(R.id.viewSwipeRefreshLayout)
			.refreshes()
			.doOnNext {
				//clear data
				cursor = null
				dataSet.clear()
			}
			.map {
				DigiPathRequest(
					tags,
					cursor
				)
			}
			.map {
				LoadDigiPathEvent(
					it
				)
			}
			.subscribe(::accept)

		// Paging is skipped when there is no cursor, meaning no further page, or no items yet,
		// since an empty list is filled by the initial load instead.
		disposeBag += requireView()
			.findViewById<RecyclerView>(R.id.viewRecycler)
			.loadMore().filter { cursor != null && !dataSet.isEmpty() }
			.map { LoadMoreDigiPathEvent(DigiPathRequest(tags, cursor)) }
			.subscribe(::accept)

		disposeBag += viewModel
			.storage()
			.subscribe(::render)

		disposeBag += activeUser
			.asObservable()
			.subscribe {
				renderUserChange(it)
			}

		// Loads only when the list is empty, so attaching again with items already present does
		// not fetch them again.
		checkIfInitialLoadNeeded()

	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		when (requestCode) {
			REQUEST_FILTER_CODE -> {
				when (resultCode) {
					Activity.RESULT_OK -> {
						data?.apply {
							// A missing extra becomes EMPTY, and the check below then ignores it,
							// leaving tags and data unchanged.
							val filter = getParcelableExtra<FilterEntity>("bundle.args.data")
								?: FilterEntity.EMPTY
							if (filter != FilterEntity.EMPTY) {
								tags = filter.tags
								requireView()
									.findViewById<AppBottomToolbar>(R.id.viewAppBottomToolbar)
									.setCount(tags?.size ?: 0)

								// Changing the user emits to the activeUser subscription, which
								// re-runs renderUserChange. That resets tags from the user,
								// redraws the menu and reloads the avatar. For a logged-out user,
								// only the local tags change.
								if (activeUser.value != UserEntity.EMPTY) {
									activeUser.value = activeUser.value.copy(tags = tags)
								}
								// Clearing first makes checkIfInitialLoadNeeded see an empty list
								// and request page one with the new tags.
								cursor = null
								dataSet.clear()
								checkIfInitialLoadNeeded()
							}
						}
					}
				}
			}
		}
	}

	override fun render(model: DigiPathModel) {
		when (val state = model.state) {
			is Idle -> {
				//do nothing
			}
			is Failure -> {
				//do nothing
			}
			is Operation -> {
				// Both operation types take the same path: the new page is appended and the
				// returned cursor replaces the stored one.
				when (state.type) {
					1,
					2 -> {
						render(model.data, model.cursor)
					}
				}
			}
			else -> throw NoWhenBranchMatchedException()
		}
	}

	private fun checkIfInitialLoadNeeded() {
		if (dataSet.isEmpty()) {
			accept(
				LoadDigiPathEvent(
					DigiPathRequest(
						tags,
						cursor
					)
				)
			)
		}
	}

	private fun render(data: List<DigiPathEntity>, cursor: String?) {
		// The cursor is stored even when the page is empty. A null cursor then stops the loadMore
		// stream from requesting more.
		this.cursor = cursor
		if (data.isNotEmpty()) {
			dataSet.addAll(data)
		}
	}

	private fun selectMenu(menuId: Int) {
		when (menuId) {
			R.id.ic_action_search -> {
				resolveActivity(SearchActivity::class.java)
			}
			R.id.ic_action_profile -> {
				resolveActivity(ProfileActivity::class.java)
			}
		}
	}

	private fun renderUserChange(user: UserEntity) {
		// The menu is cleared first so that each user emission inflates a fresh menu instead of
		// adding items to the old one.
		requireView().findViewById<Toolbar>(R.id.viewToolbar).menu.clear()
		if (user != UserEntity.EMPTY) {
			requireView()
				.findViewById<Toolbar>(R.id.viewToolbar)
				.inflateMenu(R.menu.ic_main_menu_white)

			val menuItem = requireView()
				.findViewById<Toolbar>(R.id.viewToolbar)
				.menu
				.findItem(R.id.ic_action_profile)

			// The user's saved tags replace any filter tags. Null becomes an empty list, so the
			// bottom toolbar count shows 0.
			this.tags = user.tags ?: listOf()
			glide.load(user.imageUrl)
				.applyCircularCrop()
				.into(menuItem.toGlideTarget(appContext))


			requireView()
				.findViewById<AppBottomToolbar>(R.id.viewAppBottomToolbar)
				.setCount(tags?.size ?: 0)
		} else {
			// With no user, the tags field keeps its previous value, and only the menu without the
			// profile item is shown.
			requireView()
				.findViewById<Toolbar>(R.id.viewToolbar)
				.inflateMenu(R.menu.ic_main_menu_wo_user_white)
		}
	}

}
