/*
 * Shows a paged list of user video entries that supports pull-to-refresh, loading more on scroll,
 * and swipe-to-remove. Gestures are turned into events and passed to accept. Three streams push
 * results back into the injected dataSet: the view model's state stream drives the refresh spinner
 * and a trailing placeholder row, and its storage stream feeds render. The cursor kept from the
 * last render decides whether another page may be requested. setUp prepares the list first, attach
 * then subscribes everything, and attach ends by requesting a first load if the list is empty.
 */
package com.quanoto.medikaynak.view.user

import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.base.AbsPodcastPlayerHostActivity
import com.quanoto.medikaynak.common.recyclerview.BaseRecyclerViewHolder
import com.quanoto.medikaynak.common.recyclerview.SafeLinearLayoutManager
import com.quanoto.medikaynak.common.recyclerview.SimpleTouchHelperCallback
import com.quanoto.medikaynak.model.entity.UserVideoEntity
import com.quanoto.medikaynak.model.event.SelectVideoEvent
import com.quanoto.medikaynak.model.event.user.LoadMoreUserVideoEvent
import com.quanoto.medikaynak.model.event.user.LoadUserVideoEvent
import com.quanoto.medikaynak.model.event.user.RemoveUserVideoEvent
import com.quanoto.medikaynak.model.model.UserVideoModel
import com.quanoto.medikaynak.util.addDivider
import com.quanoto.medikaynak.util.bind
import com.quanoto.medikaynak.util.resolveActivity
import com.quanoto.medikaynak.util.showSnackbar
import com.quanoto.medikaynak.view.adapter.user.UserVideoAdapter
import com.quanoto.medikaynak.view.detail.video.VideoDetailActivity
import com.quanoto.medikaynak.vm.user.UserVideoActivityViewModel
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_user_video_activity.*
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.v4.util.refreshes
import org.fs.rx.extensions.v7.util.loadMore
import org.fs.rx.extensions.v7.util.navigationClicks

class UserVideoActivity : AbsPodcastPlayerHostActivity<UserVideoModel, UserVideoActivityViewModel>(), UserVideoActivityView {

    companion object {
        /**
         * Number of off-screen item views the recycler keeps without rebinding them.
         */
        private const val RECYCLER_CACHE_SIZE = 10
    }

    @Inject lateinit var userVideoAdapter: UserVideoAdapter

    @Inject lateinit var dataSet: ObservableList<UserVideoEntity>

    /**
     * Swipes toward START are routed to onViewHolderSwiped, which turns them into remove requests.
     */
    private val callback by lazy {
        SimpleTouchHelperCallback(0, ItemTouchHelper.START, ::onViewHolderSwiped)
    }

    private val verticalDrawable: Drawable? by lazy {
        ResourcesCompat.getDrawable(resources, R.drawable.ic_vertical_explore_divider, theme)
    }

    /**
     * Paging token from the latest load result. While it is null, scrolling to the end sends no
     * load-more event. A refresh resets it.
     */
    private var cursor: String? = null

    override fun getLayoutRes() = R.layout.view_user_video_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        // The enter transition is set before super.onCreate so it applies to this activity's
        // opening.
        overridePendingTransition(R.anim.translate_right_in, R.anim.scale_out)

        super.onCreate(savedInstanceState)
    }

    override fun setUp(state: Bundle?) {
        viewRecycler.apply {
            setItemViewCacheSize(RECYCLER_CACHE_SIZE)

            layoutManager = SafeLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = userVideoAdapter

            // The divider is added only when the drawable resource resolves.
            verticalDrawable?.let { it.addDivider(this, 1) }
        }

        viewSwipeRefreshLayout.apply {
            setColorSchemeResources(R.color.dark_blue_grey)
        }

        ItemTouchHelper(callback)
                .attachToRecyclerView(viewRecycler)
    }

    override fun attach() {
        super.attach()

        disposeBag += BusManager
                .add { event: Event ->
                    when (event) {
                        is SelectVideoEvent -> resolveActivity(VideoDetailActivity::class.java, event.bundle)
                    }
                }

        // Load more needs both a cursor and existing rows. The event carries the current cursor so
        // the next page follows on from the last one.
        disposeBag += viewRecycler.loadMore()
                .filter { cursor != null && !dataSet.isEmpty() }
                .map { LoadMoreUserVideoEvent(cursor) }
                .subscribe(::accept)

        // doOnNext runs before accept, so the old rows and cursor are cleared before the reload
        // request goes out. Otherwise the fresh first page would be appended to stale rows.
        disposeBag += viewSwipeRefreshLayout.refreshes()
                .map { LoadUserVideoEvent() }
                .doOnNext {
                    cursor = null
                    dataSet.clear()
                }
                .subscribe(::accept)

        disposeBag += viewToolbar.navigationClicks()
                .subscribe { finish() }

        // Type 2 means a load more is in progress. true adds the placeholder row and false removes
        // it.
        disposeBag += viewModel.state()
                .map { it is Operation && it.type == 2 }
                .subscribe(::loadMore)

        // The spinner shows during a load (type 1) or a remove (type 3).
        disposeBag += viewModel.state()
                .map { it is Operation && (it.type == 1 || it.type == 3) }
                .subscribe(viewSwipeRefreshLayout::bind)

        disposeBag += viewModel.storage()
                .subscribe(::render)

        // If the list already holds rows, no load is requested.
        checkIfInitialLoadNeeded()
    }

    override fun onBackPressed() {
        // Back uses finish so it gets the same exit animation as the toolbar's navigation click.
        finish()
    }

    override fun finish() {
        super.finish()

        overridePendingTransition(R.anim.scale_in, R.anim.translate_right_out)
    }

    override fun render(model: UserVideoModel) {
        when (model.state) {
            is Idle, is Failure -> Unit
            // operation types: 1 load, 2 load more, 3 remove
            is Operation -> when (model.state.type) {
                // Both load and load more append, because a refresh has already emptied the list
                // before its results arrive.
                1, 2 -> render(model.data, model.cursor)
                3 -> remove(model.data)
            }
        }
    }

    private fun render(data: List<UserVideoEntity>, cursor: String?) {
        this.cursor = cursor

        // An empty page still updates the cursor. A null cursor there stops further paging.
        if (data.isNotEmpty()) {
            dataSet += data
        }
    }

    private fun remove(data: List<UserVideoEntity>) {
        // Only the first element is treated as the removed item, and the EMPTY placeholder is
        // ignored.
        val video = data.firstOrNull() ?: return
        if (video == UserVideoEntity.EMPTY) return

        val index = dataSet.indexOfFirst { it.id == video.id }
        // Rows are matched by id. If no row matches, nothing is removed and no snackbar is shown.
        if (index != -1) {
            dataSet.removeAt(index)

            showSnackbar(R.string.str_user_video_removed, R.drawable.ic_remove_white)
        }
    }

    private fun loadMore(loadMore: Boolean) {
        // The EMPTY entity is the placeholder row and is kept at most once. For example, state
        // Operation(2) gives true and appends it, and a following Idle gives false and removes it.
        val index = dataSet.indexOfFirst { it == UserVideoEntity.EMPTY }

        if (index == -1 && loadMore) {
            dataSet += UserVideoEntity.EMPTY
        }

        if (index != -1 && !loadMore){
            dataSet -= UserVideoEntity.EMPTY
        }
    }

    private fun checkIfInitialLoadNeeded() {
        if (dataSet.isEmpty()) {
            accept(LoadUserVideoEvent())
        }
    }

    fun onViewHolderSwiped(viewHolder: BaseRecyclerViewHolder<*>, direction: Int, position: Int) {
        // position indexes dataSet directly, and a null id is sent as 0.
        val item = dataSet[position]
        accept(RemoveUserVideoEvent(item.id ?: 0L))
    }
}
