/*
 * Shows a paged list of podcast groups with pull-to-refresh and scroll-to-load-more. setUp
 * configures the window, list and title, and attach then links view-model state, storage and user
 * gestures through disposeBag. Results from storage are appended to the shared dataSet, and the
 * paging cursor is stored with them. Load-more and refresh events read and reset that cursor.
 * While a page is loading, a PodcastGroupEntity.EMPTY placeholder is kept in dataSet, and it is
 * taken out once that state ends.
 */
package com.quanoto.medikaynak.view.detail.podcast

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.base.AbsPodcastPlayerHostActivity
import com.quanoto.medikaynak.common.recyclerview.SafeLinearLayoutManager
import com.quanoto.medikaynak.model.entity.PodcastGroupEntity
import com.quanoto.medikaynak.model.event.detail.podcast.LoadMorePodcastGroupEvent
import com.quanoto.medikaynak.model.event.detail.podcast.LoadPodcastGroupEvent
import com.quanoto.medikaynak.model.model.PodcastGroupModel
import com.quanoto.medikaynak.util.addDivider
import com.quanoto.medikaynak.util.bind
import com.quanoto.medikaynak.view.adapter.detail.podcast.PodcastGroupAdapter
import com.quanoto.medikaynak.vm.detail.podcast.PodcastGroupActivityViewModel
import javax.inject.Inject
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.v4.util.refreshes
import org.fs.rx.extensions.v7.util.loadMore
import org.fs.rx.extensions.v7.util.navigationClicks

class PodcastGroupActivity : AbsPodcastPlayerHostActivity<PodcastGroupModel, PodcastGroupActivityViewModel>(),
        PodcastGroupActivityView {

    companion object {
        /**
         * This is the key that setUp reads the screen title from, in the bundle it receives.
         */
        const val BUNDLE_ARGS_TITLE = "bundle.args.title"
        private const val RECYCLER_CACHE_SIZE = 10
    }

    /** Fields */
    private var title: String? = null
    /**
     * This holds the paging token returned with the last result. Load-more events are sent only
     * while it is non-null, and a refresh resets it to null.
     */
    private var cursor: String? = null
    @Inject lateinit var dataSet: ObservableList<PodcastGroupEntity>

    /** Components */
    @Inject public lateinit var podcastGroupAdapter: PodcastGroupAdapter
    /**
     * The divider is created lazily because it needs resources and theme from a live activity. If
     * it resolves to null, no divider is added.
     */
    private val verticalDivider: Drawable? by lazy { ResourcesCompat.getDrawable(resources, R.drawable.ic_vertical_explore_divider, theme) }

    override fun getLayoutRes(): Int = R.layout.view_podcast_group_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must be set before super.onCreate so that the screen slides in from the right.
        // finish plays the reverse animation.
        overridePendingTransition(R.anim.translate_right_in, R.anim.scale_out)
        super.onCreate(savedInstanceState)
    }

    override fun setUp(state: Bundle?) {
        /** Set status bar color */
        with(window) {
            // Without this flag, the transparent statusBarColor below has no effect.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
        }

        // When there is no bundle or no title key, for example when the bundle is null, the title
        // falls back to String.EMPTY.
        title = state?.getString(BUNDLE_ARGS_TITLE) ?: String.EMPTY

        findViewById<RecyclerView>(R.id.viewRecycler).apply {
            setItemViewCacheSize(RECYCLER_CACHE_SIZE)
            layoutManager = SafeLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = podcastGroupAdapter
            verticalDivider?.addDivider(this, 1)
        }

        findViewById<SwipeRefreshLayout>(R.id.viewSwipeRefreshLayout).apply {
            setColorSchemeResources(R.color.dark_blue_grey)
        }

        findViewById<TextView>(R.id.viewTextTitle).apply {
            text = title
        }
    }

    override fun attach() {
        super.attach()

        val swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.viewSwipeRefreshLayout)
        val recyclerView = findViewById<RecyclerView>(R.id.viewRecycler)

        /** Observe states */
        disposeBag += viewModel
                .state()
                .map { it is Operation && it.type == 1 }
                .subscribe {
                    // bind receives true only while the state is an Operation of type 1, the full
                    // load or refresh. It receives false for every other state.
                    swipeRefreshLayout.bind(it)
                }

        disposeBag += viewModel
                .state()
                .map { it is Operation && it.type == 2 }
                .subscribe {
                    // Operation type 2 is the paging load. true adds the loading placeholder, and
                    // any other state removes it.
                    loadMore(it)
                }

        /** Observe interactions */
        disposeBag += findViewById<Toolbar>(R.id.viewToolbar)
                .navigationClicks()
                .subscribe {
                    finish()
                }

        // Load-more is ignored while cursor is null, meaning no next page is known, or while
        // dataSet is empty, meaning the first page has not arrived. Each event carries the current
        // cursor.
        disposeBag += recyclerView
                .loadMore()
                .filter { cursor != null && !dataSet.isEmpty() }
                .map { LoadMorePodcastGroupEvent(cursor) }
                .subscribe(::accept)

        disposeBag += swipeRefreshLayout
                .refreshes()
                .doOnNext {
                    // The list and cursor are cleared before the fresh load. render only appends,
                    // so otherwise the new first page would be added after the old rows.
                    dataSet.clear()
                    cursor = null
                }
                .map { LoadPodcastGroupEvent() }
                .subscribe(::accept)

        /** Observe model */
        disposeBag += viewModel
                .storage()
                .subscribe(::render)

        // This runs last, after every subscription exists, so the states and results of this load
        // are observed. If dataSet already has items, no load is sent.
        checkIfInitialLoadNeeded()
    }

    override fun render(model: PodcastGroupModel) {
        // Only Operation types 1 and 2 change the list. Idle and Failure leave it as it is.
        when(model.state) {
            is Idle -> { /* no op */ }
            /** Show data from the operation result */
            is Operation -> {
                when(model.state.type) {
                    // Initial, refreshed and paged results all use the same append path.
                    1, 2 -> render(model.data, model.cursor)
                }
            }
            is Failure -> { /* no op */ }
        }

    }

    override fun checkIfInitialLoadNeeded() {
        if (dataSet.isEmpty()) {
            accept(LoadPodcastGroupEvent())
        }
    }

    override fun onBackPressed() {
        // This calls finish directly so that the custom exit animation runs.
        finish()
    }

    override fun finish() {
        super.finish()
        // This is the reverse of the entry animation set in onCreate.
        overridePendingTransition(R.anim.scale_in, R.anim.translate_right_out)
    }

    /** Helper methods */
    private fun render(data: List<PodcastGroupEntity>, cursor: String?) {
        // The cursor is stored even when data is empty. A final page with a null cursor then stops
        // further load-more events.
        this.cursor = cursor

        if (data.isNotEmpty()) {
            /** Update adapter */
            dataSet.apply {
                addAll(data)
                with(findViewById<TextView>(R.id.viewTextPodcastCount)) {
                    // The count is the list size after the append: 20 existing rows plus 10 new
                    // ones shows 30.
                    text = getString(R.string.str_podcast_format, dataSet.size)
                }
            }
        }
    }

    /**
     * This keeps at most one PodcastGroupEntity.EMPTY placeholder in dataSet. true appends it if
     * it is absent, and false removes it if it is present.
     */
    private fun loadMore(loadMore: Boolean = false) {
        /** Find index of the PodcastGroupEntity.EMPTY element */
        val removeIndex = run {
            // The labeled return exits run at the first match. -1 means that no placeholder is
            // present.
            dataSet.forEachIndexed { index, element ->
                if (element == PodcastGroupEntity.EMPTY) {
                    return@run index
                }
            }
            return@run -1
        }

        // The add is guarded, so repeated true states never add a second placeholder.
        if (removeIndex == -1 && loadMore) {
            dataSet.add(PodcastGroupEntity.EMPTY)
        }

        if (removeIndex != -1 && !loadMore) {
            // remove drops the first element equal to PodcastGroupEntity.EMPTY.
            dataSet.remove(PodcastGroupEntity.EMPTY)
        }
    }
}
