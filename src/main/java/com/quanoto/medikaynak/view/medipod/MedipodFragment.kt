/*
 * Shows a podcast home feed in a RecyclerView, with pull-to-refresh, cursor-based paging, a
 * toolbar menu that depends on the signed-in user, and in-place favorite updates. attach turns UI
 * gestures and bus events into view-model events through accept, and subscribes render to the view
 * model's storage. render then picks a path by state and operation type: rebuild the sections,
 * append a page, or patch a favorite row. Every path edits the injected dataSet list, together
 * with the shared cursor and sectionTitles. setUp must run before attach, since both look up views
 * with requireView, and the first load is requested only after every subscription is in place.
 */
package com.quanoto.medikaynak.view.medipod

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.SparseArray
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideApp
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.common.manager.PodcastPlayerManager
import com.quanoto.medikaynak.common.recyclerview.SafeLinearLayoutManager
import com.quanoto.medikaynak.model.entity.MedipodEntity
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.event.OpenOrCloseMenuEvent
import com.quanoto.medikaynak.model.event.medipod.FavoritePodcastEvent
import com.quanoto.medikaynak.model.event.medipod.LoadMedipodEvent
import com.quanoto.medikaynak.model.event.medipod.LoadMoreMedipodEvent
import com.quanoto.medikaynak.model.event.medipod.SelectLoadMoreMedipodEvent
import com.quanoto.medikaynak.model.event.medipod.SelectPodcastCategoryEvent
import com.quanoto.medikaynak.model.model.MedipodModel
import com.quanoto.medikaynak.util.addDivider
import com.quanoto.medikaynak.util.applyStatusBarTint
import com.quanoto.medikaynak.util.applyThemeOptions
import com.quanoto.medikaynak.util.bind
import com.quanoto.medikaynak.util.resolveActivity
import com.quanoto.medikaynak.util.showErrorSnackbar
import com.quanoto.medikaynak.util.showSnackbar
import com.quanoto.medikaynak.util.toGlideTarget
import com.quanoto.medikaynak.util.toPodcast
import com.quanoto.medikaynak.view.adapter.podcast.MedipodAdapter
import com.quanoto.medikaynak.view.detail.podcast.PodcastCategoryActivity
import com.quanoto.medikaynak.view.detail.podcast.PodcastFavoriteActivity
import com.quanoto.medikaynak.view.detail.podcast.PodcastGroupActivity
import com.quanoto.medikaynak.view.profile.ProfileActivity
import com.quanoto.medikaynak.view.search.SearchActivity
import com.quanoto.medikaynak.vm.medipod.MedipodFragmentViewModel
import io.reactivex.functions.Consumer
import javax.inject.Inject
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractFragment
import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.common.Variable
import org.fs.rx.extensions.v4.util.refreshes
import org.fs.rx.extensions.v7.util.loadMore
import org.fs.rx.extensions.v7.util.menuItemClicks
import org.fs.rx.extensions.v7.util.navigationClicks

class MedipodFragment : AbstractFragment<MedipodModel, MedipodFragmentViewModel>(), MedipodFragmentView {

    companion object {

        /**
         * Bundle key that resolveActivityForTitle reads to decide which "show more" screen to
         * open.
         */
        const val BUNDLE_ARGS_LOAD_MORE_TITLE = "bundle.args.load.more.title"

        /**
         * Passed to setItemViewCacheSize, so up to 10 off-screen rows are kept without rebinding.
         */
        private const val RECYCLER_CACHE_SIZE = 10
        /**
         * Caps how many favorites applyData puts inline, and is also the count at which it adds a
         * "show more" row.
         */
        private const val MAX_SIZE_SHOW_MORE = 3

        /**
         * Static factory method to create instance of
         * [MedipodFragment]
         * class.
         *
         * @return an instance of [MedipodFragment].
         */
        @JvmStatic
        fun newInstance() = MedipodFragment()
    }

    /**
     * Paging token taken from the last rendered model. When it is null, the loadMore stream in
     * attach stops sending LoadMoreMedipodEvent, and a pull-to-refresh resets it.
     */
    private var cursor: String? = null

    @Inject
    lateinit var medipodAdapter: MedipodAdapter

    @Inject
    lateinit var dataSet: ObservableList<MedipodEntity>

    @Inject
    lateinit var activeUser: Variable<UserEntity>

    @Inject
    lateinit var podcastPlayerManager: PodcastPlayerManager

    @Inject
    lateinit var appContext: Context

    /**
     * Created lazily and tied to this fragment. It loads the avatar shown in the toolbar.
     */
    private val glide: GlideRequests by lazy {
        GlideApp.with(this)
    }

    /**
     * Maps a "show more" string resource id to the section title the server sent. applyData writes
     * it and resolveActivityForTitle reads it back.
     */
    private val sectionTitles: SparseArray<String> by lazy {
        SparseArray<String>()
    }

    /**
     * Resolved with the fragment's theme. If it is null, setUp adds no divider.
     */
    private val dividerDrawable: Drawable? by lazy {
        ResourcesCompat.getDrawable(resources, R.drawable.ic_vertical_explore_divider, context?.theme)
    }

    override fun setUp(state: Bundle?) {
        val applyNoStatusBar = true
        applyThemeOptions(false)
        applyStatusBarTint(applyNoStatusBar)
        // Sets up the list: its adapter, a vertical SafeLinearLayoutManager and an optional
        // divider.
        requireView().findViewById<RecyclerView>(R.id.viewRecycler).also {
            it.setItemViewCacheSize(RECYCLER_CACHE_SIZE)
            it.adapter = medipodAdapter
            it.layoutManager = SafeLinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
            dividerDrawable?.also { drawable -> drawable.addDivider(it,
                RecyclerView.VERTICAL) }
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.viewSwipeRefreshLayout).also {
            it.setColorSchemeResources(R.color.opaque_60_dark_blue_grey, R.color.dark_blue_grey)
        }
        // Draws the toolbar menu for the current user at once, before attach subscribes to later
        // user changes.
        renderUserChange(activeUser.value)
    }

    override fun attach() {
        super.attach()
        // Handles bus events. Show-more taps open a section screen, category taps open
        // PodcastCategoryActivity, and favorite events go on to the view model.
        disposeBag += BusManager.add(Consumer<Event> { event ->
            when (event) {
                is SelectLoadMoreMedipodEvent -> {
                    resolveActivityForTitle(event.bundle)
                }
                is SelectPodcastCategoryEvent -> {
                    resolveActivity(
                        PodcastCategoryActivity::class.java,
                        event.bundle)
                }
                is FavoritePodcastEvent -> {
                    accept(event)
                }
            }
        })
        // The refresh spinner is shown only while the state is an Operation of type 1.
        disposeBag += requireView().findViewById<SwipeRefreshLayout>(R.id.viewSwipeRefreshLayout)
            .let { layout ->
                viewModel.state()
                    .map { it is Operation && it.type == 1 }
                    .subscribe(layout::bind)
            }

        // Every state emission runs loadMore: a type 2 Operation adds the loading row, and any
        // other state removes it.
        disposeBag += viewModel.state()
            .map { it is Operation && it.type == 2 }
            .subscribe(this::loadMore)

        // Clears the list and cursor before asking for a fresh load. applyData only appends, so
        // skipping this would stack a second copy of each section under the first.
        disposeBag += requireView().findViewById<SwipeRefreshLayout>(R.id.viewSwipeRefreshLayout)
            .refreshes()
            .doOnNext {
                dataSet.clear()
                cursor = null
            }
            .map { LoadMedipodEvent() }
            .subscribe(this::accept)

        // Paging fires only when there is a cursor and the list has rows, so a scroll-end on an
        // empty or last page sends nothing.
        disposeBag += requireView().findViewById<RecyclerView>(R.id.viewRecycler)
            .loadMore()
            .filter { cursor != null && dataSet.isNotEmpty() }
            .map { LoadMoreMedipodEvent(cursor = cursor) }
            .subscribe(this::accept)

        disposeBag += requireView().findViewById<Toolbar>(R.id.viewToolbar)
            .navigationClicks()
            .map { OpenOrCloseMenuEvent() }
            .subscribe { BusManager.send(it) }

        disposeBag += requireView().findViewById<Toolbar>(R.id.viewToolbar)
            .menuItemClicks()
            .map { it.itemId }
            .subscribe(this::selectMenu)

        // Every model from the view model's storage goes to render.
        disposeBag += viewModel.storage()
            .subscribe(this::render)

        disposeBag += activeUser.asObservable()
            .subscribe(this::renderUserChange)

        // Runs last so that the result of any initial load reaches the subscriptions above.
        checkIfInitialLoadNeeded()
    }

    /**
     * Idle draws nothing, and Failure only shows an error snackbar. For an Operation, types 1 and
     * 2 render the feed (2 appends a page), and types 31 and 47 patch a favorite row; other types
     * are ignored.
     */
    override fun render(model: MedipodModel) {
        when (model.state) {
            is Idle -> {

            }
            is Failure -> {
                showErrorSnackbar(model.state.error)
            }
            is Operation -> {
                val operationType = model.state.type
                when (operationType) {
                    1,
                    2 -> {
                        render(model.data,
                            model.cursor,
                            operationType == 2)
                    }
                    31,
                    47 -> {
                        renderFavorite(model.data, operationType)
                    }
                }
            }
        }
    }

    /**
     * Stores the cursor even when data is empty, so an empty page with a null cursor ends paging.
     * Appended rows are retyped as "most-recent" with favorited cleared, so renderFavorite never
     * treats them as favorites-section rows.
     */
    private fun render(data: List<MedipodEntity>,
               cursor: String? = null,
               loadMore: Boolean = false) {
        this.cursor = cursor
        if (data.isNotEmpty()) {
            if (loadMore) {
                val loadMorePodcast = data.map { it.copy(type = "most-recent", favorited = null) }
                dataSet.addAll(loadMorePodcast)
            } else {
                applyData(data)
            }
        }
    }

    /**
     * Requests the first load only when the list is empty, so a reattach with rows already present
     * sends nothing.
     */
    override fun checkIfInitialLoadNeeded() {
        if (dataSet.isEmpty()) {
            accept(LoadMedipodEvent())
        }
    }

    /**
     * Menu ids other than profile and search are ignored.
     */
    private fun selectMenu(@IdRes menuId: Int) {
        when (menuId) {
            R.id.ic_action_profile -> resolveActivity(ProfileActivity::class.java)
            R.id.ic_action_search -> resolveActivity(SearchActivity::class.java)
        }
    }

    // An EMPTY entry at the end of the list stands for the loading row.
    private fun loadMore(loadMore: Boolean = false) {
        // Looks for the EMPTY loading row, so it is added at most once and removed only if
        // present. remove drops the first EMPTY entry.
        val indexOfLoadMore = dataSet.indexOfFirst { it == MedipodEntity.EMPTY }
        if (indexOfLoadMore == -1 && loadMore) {
            dataSet.add(MedipodEntity.EMPTY)
        }
        if (indexOfLoadMore != -1 && !loadMore) {
            dataSet.remove(MedipodEntity.EMPTY)
        }
    }

    /**
     * Clears the menu and inflates it again on every user change. A non-EMPTY user gets the main
     * menu, and their image is cropped to a circle and set on the profile item. The EMPTY user
     * gets the menu without a profile.
     */
    private fun renderUserChange(user: UserEntity) {
        requireView().findViewById<Toolbar>(R.id.viewToolbar).also {
            it.menu?.clear()
            if (user != UserEntity.EMPTY) {
                requireView().findViewById<Toolbar>(R.id.viewToolbar).inflateMenu(
                    R.menu.ic_main_menu)
                requireView().findViewById<Toolbar>(R.id.viewToolbar).menu
                    .findItem(R.id.ic_action_profile)
                    .also { menuItem ->
                        glide.load(user.imageUrl)
                            .applyCircularCrop()
                            .into(menuItem.toGlideTarget(appContext, true))
                    }
            } else {
                requireView().findViewById<Toolbar>(R.id.viewToolbar).inflateMenu(
                    R.menu.ic_main_menu_wo_user)
            }
        }
    }

    /**
     * Builds the sections in a fixed order: slider, featured, favorites, categories, most-recent.
     * For each type, only the first entry in data is used. Title and show-more rows are synthetic
     * entries with id Long.MIN_VALUE, and the result is appended to dataSet rather than replacing
     * it.
     */
    private fun applyData(data: List<MedipodEntity>) {

        val medipodItems = mutableListOf<MedipodEntity>()

        val slider = data.firstOrNull { it.type == "slider" } ?: MedipodEntity.EMPTY
        if (slider != MedipodEntity.EMPTY) {
            medipodItems.add(slider)
        }

        val featured = data.firstOrNull { it.type == "featured" } ?: MedipodEntity.EMPTY
        if (featured != MedipodEntity.EMPTY) {
            // Featured gets a title row, the featured entry itself, and a show-more row whose
            // server title is saved for the screen that row opens.
            medipodItems.add(MedipodEntity(id = Long.MIN_VALUE, title = featured.title, type = "title"))
            medipodItems.add(featured)
            medipodItems.add(MedipodEntity(id = Long.MIN_VALUE,
                title = getString(R.string.str_show_more_featured),
                type = "show-more"))
            sectionTitles.put(R.string.str_show_more_featured,
                featured.title)
        }

        val favorites = data.firstOrNull { it.type == "favorites" } ?: MedipodEntity.EMPTY
        if (favorites != MedipodEntity.EMPTY) {
            medipodItems.add(MedipodEntity(id = Long.MIN_VALUE, title = favorites.title, type = "title"))
            // Favorites keep their favorited value, which is what renderFavorite uses to find
            // them. For example, 5 favorites show 3 rows plus show-more, exactly 3 show 3 plus
            // show-more, and 2 show only 2.
            val favoritesList = favorites.items?.map { it.copy(type = "favorites") }.orEmpty()
            if (favoritesList.isNotEmpty()) {
                if (favoritesList.size > MAX_SIZE_SHOW_MORE) {
                    medipodItems.addAll(favoritesList.take(MAX_SIZE_SHOW_MORE))
                } else {
                    medipodItems.addAll(favoritesList)
                }
            }
            if (favoritesList.size >= MAX_SIZE_SHOW_MORE) {
                medipodItems.add(MedipodEntity(id = Long.MIN_VALUE,
                    title = getString(R.string.str_show_more_favorite),
                    type = "show-more"))
                sectionTitles.put(R.string.str_show_more_favorite,
                    favorites.title)
            }
        }

        val categories = data.firstOrNull { it.type == "categories" } ?: MedipodEntity.EMPTY
        if (categories != MedipodEntity.EMPTY) {
            // Categories stay a single entry under a title row.
            medipodItems.add(MedipodEntity(id = Long.MIN_VALUE, title = categories.title, type = "title"))
            medipodItems.add(categories)
        }

        val mostRecent = data.firstOrNull { it.type == "most-recent" } ?: MedipodEntity.EMPTY
        if (mostRecent != MedipodEntity.EMPTY) {
            medipodItems.add(MedipodEntity(id = Long.MIN_VALUE, title = mostRecent.title, type = "title"))
            // Most-recent items have favorited set to null so they are kept apart from
            // favorites-section rows.
            val mostRecentList = mostRecent.items?.map { it.copy(type = "most-recent", favorited = null) }.orEmpty()
            if (mostRecentList.isNotEmpty()) {
                medipodItems.addAll(mostRecentList)
            }
        }

        // Nothing is appended when no known section type is present.
        if (medipodItems.isNotEmpty()) {
            dataSet.addAll(medipodItems)
        }
    }

    /**
     * Picks the target screen by comparing the bundle title with the two localized show-more
     * labels. A missing title becomes EMPTY, and an unmatched title opens nothing. The title
     * passed on comes from sectionTitles, which is null if applyData never stored it.
     */
    private fun resolveActivityForTitle(bundle: Bundle) {
        val bundleTitle = bundle.getString(BUNDLE_ARGS_LOAD_MORE_TITLE) ?: String.EMPTY
        when (bundleTitle) {
            getString(R.string.str_show_more_featured) -> {
                val argsFeatured = Bundle().also {
                    it.putString("bundle.args.title",
                        sectionTitles.get(R.string.str_show_more_featured))
                }
                resolveActivity(PodcastGroupActivity::class.java, argsFeatured)
            }
            getString(R.string.str_show_more_favorite) -> {
                val argsFavorites = Bundle().also {
                    it.putString("bundle.args.title",
                        sectionTitles.get(R.string.str_show_more_favorite))
                }
                resolveActivity(PodcastFavoriteActivity::class.java, argsFavorites)
            }
        }
    }

    /**
     * Only the first element of data is applied. Matching needs the same id and contentType and a
     * non-null favorited, so only favorites-section rows are touched.
     */
    private fun renderFavorite(data: List<MedipodEntity>,
                               operationType: Int) {
        if (data.isNotEmpty()) {
            val favorite = data.firstOrNull() ?: MedipodEntity.EMPTY
            if (favorite != MedipodEntity.EMPTY) {
                val indexOfSelectedItem = dataSet.indexOfFirst {
                    it.id == favorite.id &&
                        it.contentType == favorite.contentType &&
                        it.favorited != null
                }
                // Type 47 removes the matched row. If no row matches, nothing is removed.
                if (indexOfSelectedItem != -1 && operationType == 47) {
                    dataSet.removeAt(indexOfSelectedItem)
                }
                // Type 31 inserts after the last favorited row. For example, with favorited rows
                // at indices 2 to 4 in a list of 10, it inserts at index 5. If no favorited row
                // exists, nothing is inserted.
                if (operationType == 31) {
                    // insert right after the last item of the favorites section
                    val indexOfLastFavorite = dataSet.indexOfLast { it.favorited != null }
                    if (indexOfLastFavorite != -1) {
                        val nextIndex = indexOfLastFavorite + 1
                        if (nextIndex < dataSet.size) {
                            dataSet.add(nextIndex,
                                favorite)
                        } else {
                            dataSet.add(favorite)
                        }
                    }
                }
                // The player receives the changed item only while it has content playing.
                if (podcastPlayerManager.hasPlayingContent()) {
                    podcastPlayerManager.applyDataChange(listOf(favorite.toPodcast()))
                }
                // A null favorited counts as removed, so the removal message and icon are shown.
                val isFavorite = favorite.favorited ?: false
                showSnackbar(
                    if (isFavorite) R.string.str_success_added_favorite else R.string.str_success_removeded_favorite,
                    if (isFavorite) R.drawable.ic_done_all else R.drawable.ic_remove_white)
            }
        }
    }

    /**
     * Layout inflated for this fragment. setUp and attach look up viewRecycler,
     * viewSwipeRefreshLayout and viewToolbar inside it.
     */
    @LayoutRes
    override fun getLayoutRes(): Int = R.layout.view_medipod_fragment
}
