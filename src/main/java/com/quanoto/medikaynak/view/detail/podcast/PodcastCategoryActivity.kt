/*
 * Shows the podcasts of one category in a refreshable, paginated list under a header with the
 * category's title and images. The header values come from the bundle given to setUp. In attach,
 * view-model state types 1 and 2 drive the refresh spinner and a load-more placeholder row.
 * Swipe-to-refresh and scroll-to-end become load events for the view model. Stored models are
 * appended to the injected dataSet, and the paging cursor comes back with each model.
 */
package com.quanoto.medikaynak.view.detail.podcast

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.base.AbsPodcastPlayerHostActivity
import com.quanoto.medikaynak.common.glide.GlideApp
import com.quanoto.medikaynak.common.recyclerview.SafeLinearLayoutManager
import com.quanoto.medikaynak.model.entity.PodcastGroupEntity
import com.quanoto.medikaynak.model.event.detail.podcast.LoadMorePodcastCategoryEvent
import com.quanoto.medikaynak.model.event.detail.podcast.LoadPodcastCategoryEvent
import com.quanoto.medikaynak.model.model.PodcastCategoryModel
import com.quanoto.medikaynak.util.addDivider
import com.quanoto.medikaynak.util.applyStatusBarTint
import com.quanoto.medikaynak.util.bind
import com.quanoto.medikaynak.view.adapter.detail.podcast.PodcastCategoryAdapter
import com.quanoto.medikaynak.vm.detail.podcast.PodcastCategoryActivityViewModel
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_podcast_category_activity.*
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.v4.util.refreshes
import org.fs.rx.extensions.v7.util.loadMore
import org.fs.rx.extensions.v7.util.navigationClicks

class PodcastCategoryActivity : AbsPodcastPlayerHostActivity<PodcastCategoryModel, PodcastCategoryActivityViewModel>(),
		PodcastCategoryActivityView {

	//region *** DEPENDENCIES *** //
	@Inject
	lateinit var dataSet: ObservableList<PodcastGroupEntity>
	
	@Inject
	lateinit var podcastCategoryAdapter: PodcastCategoryAdapter 
	//endregion *** DEPENDENCIES *** //

	//region *** GLOBAL VARIABLES *** //
	private var categoryId: Long? = null
	private var categoryTitle: String? = null
	/**
	 * Paging token from the last rendered model. Null blocks load-more, and a refresh sets it back
	 * to null.
	 */
	private var cursor: String? = null
	private var categoryImageUrl: String? = null
	private var categoryBackgroundImageUrl: String? = null

	/**
	 * Resolved on first use, so resources and theme are read after the activity exists.
	 */
	private val verticalDrawable by lazy {
		ResourcesCompat.getDrawable(resources, R.drawable.ic_vertical_explore_divider, theme)
	}

	private val glide by lazy {
		GlideApp.with(this)
	}
	//endregion *** GLOBAL VARIABLES *** //

	//region *** LIFECYCLE *** //
	override fun onCreate(savedInstanceState: Bundle?) {
		// Runs before super.onCreate so the enter animation applies to this activity's opening;
		// finish plays the matching reverse pair.
		overridePendingTransition(R.anim.translate_right_in, R.anim.scale_out)
		super.onCreate(savedInstanceState)
	}
	//endregion *** LIFECYCLE *** //

	//region *** SETUP *** //

	override fun setUp(state: Bundle?) {
		window.addFlags(0x80000000.toInt())
		window.statusBarColor = Color.TRANSPARENT
		applyStatusBarTint(false)

		// A missing bundle falls back to an empty title and image URLs and to id 0L, so the fields
		// are non-null after setUp.
		categoryTitle = state?.getString(BUNDLE_ARGS_TITLE) ?: String.EMPTY
		categoryId = state?.getLong(BUNDLE_ARGS_ID) ?: 0L
		categoryImageUrl = state?.getString(BUNDLE_ARGS_IMAGE_URL) ?: String.EMPTY
		categoryBackgroundImageUrl = state?.getString(BUNDLE_ARGS_BACKGROUND_IMAGE_URL) ?: String.EMPTY

		viewRecycler.setItemViewCacheSize(RECYCLER_CACHE_SIZE)
		viewRecycler.layoutManager = SafeLinearLayoutManager(viewRecycler.context, RecyclerView.VERTICAL, false)
		viewRecycler.adapter = podcastCategoryAdapter
		verticalDrawable?.addDivider(viewRecycler, RecyclerView.VERTICAL)
		viewSwipeRefreshLayout.setColorSchemeResources(R.color.dark_blue_grey)
		viewTextTitle.text = categoryTitle
		// The dark overlay shows only over a category-supplied background; otherwise the bundled
		// default image is cropped in without it.
		if (categoryBackgroundImageUrl != String.EMPTY) {
			viewImageBackgroundOverlay.visibility = View.VISIBLE
			// Clearing first cancels any earlier Glide request on the view before the new load is
			// started.
			glide.clear(viewImageCategoryBackground)
			glide.load(categoryBackgroundImageUrl)
					.applyCrop()
					.into(viewImageCategoryBackground)
		} else {
			viewImageBackgroundOverlay.visibility = View.GONE
			glide.clear(viewImageCategoryBackground)
			glide.load(R.drawable.default_category_background)
					.applyCrop()
					.into(viewImageCategoryBackground)
		}
		glide.clear(viewImageCategory)
		glide.load(categoryImageUrl)
				.applyCrop()
				.into(viewImageCategory)
	}

	override fun attach() {
		super.attach()

		// operation type 1 drives the refresh indicator
		disposeBag += viewModel.state()
				.map { state ->
					state is Operation && state.type == 1
				}
				.subscribe(viewSwipeRefreshLayout::bind)

		// operation type 2 drives the load-more item
		disposeBag += viewModel.state()
				.map { state ->
					state is Operation && state.type == 2
				}
				.subscribe(::loadMore)

		// The toolbar's navigation icon closes the screen through finish, so the exit animation
		// plays.
		disposeBag += viewToolbar.navigationClicks()
				.subscribe {
					finish()
				}

		disposeBag += viewRecycler.loadMore()
				.filter {
					// Paging is skipped before the first page arrives or after a refresh has
					// cleared the cursor. Otherwise an event would be sent with a null cursor.
					cursor != null && !dataSet.isEmpty()
				}
				.map {
					LoadMorePodcastCategoryEvent(cursor, categoryId
							?: 0)
				}
				.subscribe(::accept)

		disposeBag += viewSwipeRefreshLayout.refreshes()
				.doOnNext {
					// Cleared before the event is sent, so the refreshed page replaces the old
					// rows instead of being appended after them.
					dataSet.clear()
					cursor = null
				}
				.map {
					LoadPodcastCategoryEvent(categoryId
							?: 0)
				}
				.subscribe(::accept)

		disposeBag += viewModel.storage()
				.subscribe(::render)

		// Called last so the storage subscription already exists when the first load's model is
		// emitted.
		checkIfInitialLoadNeeded()
	}

	override fun render(model: PodcastCategoryModel) {
		when (model.state) {
			is Idle -> {
				//DO NOTHING
			}
			is Operation -> when (model.state.type) {
				// Refresh and load-more models are both appended, because the list was already
				// emptied at the start of a refresh.
				1, 2 -> {
					render(model.data, model.cursor)
				}
				else -> {
					//DO NOTHING
				}
			}
			is Failure -> {
				//DO NOTHING
			}
		}
	}

	override fun checkIfInitialLoadNeeded() {
		if (dataSet.isEmpty()) {
			accept(LoadPodcastCategoryEvent(categoryId
					?: 0))
		}
	}
	//endregion *** SETUP *** //

	//region *** LIFECYCLE *** //

	override fun onBackPressed() {
		finish()
	}

	override fun finish() {
		super.finish()
		overridePendingTransition(R.anim.scale_in, R.anim.translate_right_out)
	}
	
	//endregion *** LIFECYCLE *** //

	//region *** IMPLEMENTATION *** //
	private fun render(data: List<PodcastGroupEntity>, cursor: String?) {
		// The cursor is replaced even when data is empty, so a null cursor from the model stops
		// further paging.
		this.cursor = cursor
		if (!data.isEmpty()) {
			dataSet.addAll(data)
			// The count shown is the full dataSet size after appending, not the size of this page.
			viewTextPodcastCount.text = getString(R.string.str_podcast_format, dataSet.size)
		}
	}

	private fun loadMore(loadMore: Boolean = false) {
		// The index check keeps the placeholder unique. Example: true with no placeholder adds one
		// at the end; a later false finds it and removes it; a repeated true adds nothing.
		val index = dataSet.indexOfFirst { it == PodcastGroupEntity.EMPTY }
		if (index == -1 && loadMore) {
			dataSet.add(PodcastGroupEntity.EMPTY)
		}
		if (index != -1 && !loadMore) {
			dataSet.remove(PodcastGroupEntity.EMPTY)
		}
	}
	//endregion *** IMPLEMENTATION *** //

	override fun getLayoutRes(): Int = R.layout.view_podcast_category_activity

	companion object {

		//region *** CONSTANTS *** //
		const val BUNDLE_ARGS_TITLE = "bundle.args.title"
		/**
		 * Keys read in setUp; callers must put the values under these names.
		 */
		const val BUNDLE_ARGS_ID = "bundle.args.id"
		const val BUNDLE_ARGS_IMAGE_URL = "bundle.args.image.url"
		const val BUNDLE_ARGS_BACKGROUND_IMAGE_URL = "bundle.args.background.image.url"
		private const val RECYCLER_CACHE_SIZE = 10
		//endregion *** CONSTANTS *** //
	}
}
