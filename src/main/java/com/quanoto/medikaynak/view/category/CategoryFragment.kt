/*
 * Shows a category list split into two titled sections, plus account controls such as settings,
 * profile, sign in, sign up and sign out, whose visibility follows the active user. setUp
 * configures the list and pull-to-refresh views and renders the current user once. attach then
 * wires the click handlers and binds the refresh spinner to the view model state. It also renders
 * models from storage and follows user changes. Finally it requests a load only when the injected
 * dataSet is still empty. Signing out clears preferences, resets the shared user and config
 * values, and moves to the landing page.
 */
package com.quanoto.medikaynak.view.category

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.analytics.DataSender
import com.quanoto.medikaynak.common.analytics.model.MedikaynakAnalyticEvent
import com.quanoto.medikaynak.common.glide.GlideApp
import com.quanoto.medikaynak.common.manager.PodcastPlayerManager
import com.quanoto.medikaynak.common.recyclerview.SafeLinearLayoutManager
import com.quanoto.medikaynak.common.repo.PreferenceRepository
import com.quanoto.medikaynak.model.entity.CategoryEntity
import com.quanoto.medikaynak.model.entity.ConfigEntity
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.event.category.LoadCategoryEvent
import com.quanoto.medikaynak.model.model.CategoryModel
import com.quanoto.medikaynak.util.addDivider
import com.quanoto.medikaynak.util.bind
import com.quanoto.medikaynak.util.resolveActivity
import com.quanoto.medikaynak.util.resolveActivityClear
import com.quanoto.medikaynak.view.LandingPageActivity
import com.quanoto.medikaynak.view.adapter.category.CategoryAdapter
import com.quanoto.medikaynak.view.profile.ProfileActivity
import com.quanoto.medikaynak.view.setting.SettingActivity
import com.quanoto.medikaynak.view.sign.`in`.SignInActivity
import com.quanoto.medikaynak.view.sign.up.CreatePersonalInfoActivity
import com.quanoto.medikaynak.vm.category.CategoryFragmentViewModel
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_category_fragment.*
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractFragment
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.common.Variable
import org.fs.rx.extensions.util.EMPTY
import org.fs.rx.extensions.util.clicks

class CategoryFragment :
	AbstractFragment<CategoryModel, CategoryFragmentViewModel>(),
	CategoryFragmentView {

	companion object {
		@JvmStatic
		fun newInstance() = CategoryFragment()

		/**
		 * Passed to setItemViewCacheSize, so up to ten off-screen rows stay bound without going
		 * back through the adapter.
		 */
		private const val RECYCLER_CACHE_SIZE = 10
	}

	@Inject
	lateinit var activeUser: Variable<UserEntity>

	@Inject
	lateinit var activeConfig: Variable<ConfigEntity>

	@Inject
	lateinit var preferenceRepository: PreferenceRepository

	@Inject
	lateinit var categoryAdapter: CategoryAdapter

	/**
	 * Loaded categories are appended here, and its emptiness decides in attach whether a load
	 * event is sent.
	 */
	@Inject
	lateinit var dataSet: ObservableList<CategoryEntity>

	@Inject
	lateinit var podcastPlayerManager: PodcastPlayerManager

	@Inject
	lateinit var dataSender: DataSender

	/**
	 * Can be null, in which case setUp adds no divider to the list.
	 */
	private val verticalDivider by lazy {
		ResourcesCompat.getDrawable(resources, R.drawable.ic_category_divider, context?.theme)
	}

	private val glide by lazy {
		GlideApp.with(this)
	}

	override fun getLayoutRes(): Int = R.layout.view_category_fragment

	override fun setUp(state: Bundle?) {
		viewRecycler.setItemViewCacheSize(RECYCLER_CACHE_SIZE)
		viewRecycler.adapter = categoryAdapter
		viewRecycler.layoutManager = SafeLinearLayoutManager(viewRecycler.context, RecyclerView.VERTICAL, false)
		verticalDivider?.also { it.addDivider(viewRecycler, RecyclerView.VERTICAL) }

		viewSwipeRefreshLayout.setColorSchemeResources(R.color.dark_blue_grey)
		// Disables the pull gesture; the spinner is shown only through the bind on the view model
		// state in attach.
		viewSwipeRefreshLayout.isEnabled = false

		renderUserChange(activeUser.value)
	}

	override fun attach() {
		super.attach()

		// Hidden controls still emit clicks through this stream, so each handler first checks that
		// its view is VISIBLE, as set by applyVisibility.
		disposeBag += viewSettingText
			.clicks()
			.filter { viewSettingText.visibility == View.VISIBLE }
			.subscribe { resolveActivity(SettingActivity::class.java) }

		disposeBag += viewSignOutText
			.clicks()
			.filter { viewSignOutText.visibility == View.VISIBLE }
			.subscribe {
				// Playback is stopped before the stored user data is cleared and the screen
				// changes.
				podcastPlayerManager.stop()
				clearAndSignOut()
			}

		disposeBag += viewSignInText
			.clicks()
			.filter { viewSignInText.visibility == View.VISIBLE }
			.subscribe {
				// Unlike clearAndSignOut, this resets the config and preferences but leaves
				// activeUser as it is.
				clearConfigAndPreference()
				podcastPlayerManager.stop()
				resolveActivityClear(SignInActivity::class.java)
			}

		disposeBag += viewSignUpText
			.clicks()
			.filter { viewSignUpText.visibility == View.VISIBLE }
			.subscribe {
				clearConfigAndPreference()
				podcastPlayerManager.stop()
				resolveActivityClear(CreatePersonalInfoActivity::class.java)
			}

		// Requires both views to be visible, but applyUser only toggles viewProfileImage, so
		// viewProfileText keeps its layout visibility.
		disposeBag += Observable.merge(viewProfileImage.clicks(), viewProfileText.clicks())
			.filter { viewProfileImage.visibility == View.VISIBLE
					&& viewProfileText.visibility == View.VISIBLE }
			.subscribe { resolveActivity(ProfileActivity::class.java) }

		// Maps each state to a spinner flag that is true only for an Operation of type 1; for
		// example, Idle or Failure gives false.
		disposeBag += viewModel
			.state()
			.map { state ->
				return@map if (state is Operation) {
					state.type == 1
				} else {
					false
				}
			}
			.subscribe(viewSwipeRefreshLayout::bind)

		disposeBag += viewModel.storage().subscribe { render(it) }
		// Re-renders the header on every user change, including the reset to UserEntity.EMPTY on
		// sign-out.
		disposeBag += activeUser.asObservable().subscribe { renderUserChange(it) }

		// Runs after the storage subscription exists; if attach runs again while dataSet already
		// holds items, no new load is requested.
		checkIfInitialLoadNeeded()
	}

	override fun render(model: CategoryModel) {
		when (model.state) {
			is Idle -> {
				// Don't render anything here
			}

			is Operation -> {
				// Operations of any other type leave the list unchanged.
				if (model.state.type == 1) {
					render(model.data)
				}
			}

			is Failure -> {
			}
		}
	}

	private fun render(data: List<CategoryEntity>) {
		// Empty data leaves dataSet untouched, so the next attach requests a load again.
		if (data.isNotEmpty()) {
			// Insert fake category items for headers
			val favoriteHeaderTitle = getString(R.string.str_category_favorite)
			// A null order counts as 0, so it falls in the first section; orders 5, null and 150
			// give favorite header, 5, null, applications header, 150, EMPTY.
			val firstMenuItems = data.filter { (it.order ?: 0) < 100 }
			val items = arrayListOf<CategoryEntity>()
			// Header rows are CategoryEntity values with id Long.MIN_VALUE that carry only a
			// title.
			items.add(CategoryEntity(Long.MIN_VALUE, favoriteHeaderTitle))
			items.addAll(firstMenuItems)

			val firstSegmentTitle = getString(R.string.str_category_applications)
			val secondMenuItems = data.filter { (it.order ?: 0) >= 100 }
			items.add(CategoryEntity(Long.MIN_VALUE, firstSegmentTitle))
			items.addAll(secondMenuItems)

			// Items are appended, and nothing is removed from dataSet first.
			dataSet.addAll(items)
			dataSet.add(CategoryEntity.EMPTY)
		}
	}

	private fun checkIfInitialLoadNeeded() {
		if (dataSet.isEmpty()) {
			accept(LoadCategoryEvent())
		}
	}

	private fun applyUser() {
		val visibleOnUser = arrayOf(viewSettingText, viewProfileImage, viewSignOutText)
		val visibleOnNoUser = arrayOf(viewSignInText, viewSignUpText)

		if (activeUser.value == UserEntity.EMPTY) {
			visibleOnUser.forEach { applyVisibility(it, View.GONE) }
			visibleOnNoUser.forEach { applyVisibility(it, View.VISIBLE) }
		} else {
			visibleOnUser.forEach { applyVisibility(it, View.VISIBLE) }
			visibleOnNoUser.forEach { applyVisibility(it, View.GONE) }
		}
	}

	private fun applyVisibility(view: View, visibility: Int) {
		view.visibility = visibility
		// Keeps clickability in step with visibility, so GONE views are also made non-clickable.
		view.isClickable = visibility == View.VISIBLE
	}

	private fun clearAndSignOut() {
		// A null email becomes an empty string, and in that case no sign-out event is sent.
		val userMail = activeUser.value.email ?: String.EMPTY
		if (!TextUtils.isEmpty(userMail)) {
			val event = MedikaynakAnalyticEvent.signOutEvent(userMail)
			dataSender.send(event)
		}
		// Preferences are cleared, then user and config are reset so their subscribers see the
		// empty values before the landing page opens.
		preferenceRepository.clear()
		activeUser.value = UserEntity.EMPTY
		activeConfig.value = ConfigEntity.EMPTY
		resolveActivityClear(LandingPageActivity::class.java)
	}

	private fun clearConfigAndPreference() {
		preferenceRepository.clear()
		activeConfig.value = ConfigEntity.EMPTY
	}

	private fun renderUserChange(user: UserEntity) {
		if (user != UserEntity.EMPTY) {
			// A null education leaves the text starting with a single space before the first name.
			viewProfileText.text = "${user.education?.title ?: String.EMPTY} ${user.firstName} ${user.lastName}"

			// Clears any previous request on the image view before loading the new user's picture.
			glide.clear(viewProfileImage)
			glide
				.load(user.imageUrl)
				.applyCircularCrop()
				.into(viewProfileImage)
		}

		// Runs for both states, so an empty user hides the profile image and leaves its old text
		// unchanged.
		applyUser()
	}
}
