/*
 * Shows the user's articles in a RecyclerView backed by an injected observable list, and turns
 * gestures into events passed to accept: pull-to-refresh, scrolling to the end, and swiping a row
 * toward start. The view model's state stream shows or hides a load-more row and the refresh
 * spinner, while its storage stream delivers models that render either appends as a page or uses
 * to drop a removed article by id. The cursor field is set on each page render and cleared on
 * refresh, and paging only happens while it is non-null. The EMPTY entity is the row that marks
 * more loading.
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
import com.quanoto.medikaynak.model.entity.UserArticleEntity
import com.quanoto.medikaynak.model.event.SelectArticleEvent
import com.quanoto.medikaynak.model.event.user.LoadMoreUserArticleEvent
import com.quanoto.medikaynak.model.event.user.LoadUserArticleEvent
import com.quanoto.medikaynak.model.event.user.RemoveUserArticleEvent
import com.quanoto.medikaynak.model.model.UserArticleModel
import com.quanoto.medikaynak.util.addDivider
import com.quanoto.medikaynak.util.bind
import com.quanoto.medikaynak.util.resolveActivity
import com.quanoto.medikaynak.util.showSnackbar
import com.quanoto.medikaynak.view.adapter.user.UserArticleAdapter
import com.quanoto.medikaynak.view.detail.article.ArticleDetailActivity
import com.quanoto.medikaynak.vm.user.UserArticleActivityViewModel
import io.reactivex.functions.Consumer
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_user_article_activity.*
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

class UserArticleActivity : AbsPodcastPlayerHostActivity<UserArticleModel, UserArticleActivityViewModel>(), UserArticleActivityView {

    @Inject lateinit var dataSet: ObservableList<UserArticleEntity>
    @Inject lateinit var userArticleAdapter: UserArticleAdapter

    /**
     * Null means no next page is known, so load-more scrolls are filtered out until a page render
     * stores a cursor.
     */
    private var cursor: String? = null

    private val verticalDrawable: Drawable? by lazy {
        ResourcesCompat.getDrawable(resources, R.drawable.ic_vertical_explore_divider, theme)
    }

    // swipe towards start removes the article
    private val callback: SimpleTouchHelperCallback by lazy {
        SimpleTouchHelperCallback(0, ItemTouchHelper.START, this::onViewHolderSwiped)
    }

    override fun getLayoutRes(): Int = R.layout.view_user_article_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate as the enter animation, paired with the exit animation in
        // finish.
        overridePendingTransition(R.anim.translate_right_in, R.anim.scale_out)
        super.onCreate(savedInstanceState)
    }

    override fun setUp(state: Bundle?) {
        viewRecycler.run {
            setItemViewCacheSize(RECYCLER_CACHE_SIZE)
            layoutManager = SafeLinearLayoutManager(context = context, orientation = RecyclerView.VERTICAL, reverseLayout = false)
            adapter = userArticleAdapter
            // The divider is added only when the drawable resolves.
            verticalDrawable?.let { it.addDivider(viewRecycler = this, gravity = RecyclerView.VERTICAL) }
        }
        viewSwipeRefreshLayout.setColorSchemeResources(R.color.dark_blue_grey)
        // Routes swipes to onViewHolderSwiped, which asks for the removal instead of changing the
        // list directly.
        ItemTouchHelper(callback).attachToRecyclerView(viewRecycler)
    }

    override fun attach() {
        super.attach()
        // Any SelectArticleEvent on the bus opens the detail screen with the event's bundle.
        disposeBag += BusManager.add(Consumer<Event> { event ->
            if (event is SelectArticleEvent) {
                resolveActivity(ArticleDetailActivity::class.java, event.bundle)
            }
        })
        // Needs both a cursor and a non-empty list, so no page request goes out before the first
        // page or after a page that returned no cursor.
        disposeBag += viewRecycler
                .loadMore()
                .filter { cursor != null && dataSet.isNotEmpty() }
                .map { LoadMoreUserArticleEvent(cursor = cursor) }
                .subscribe(this::accept)
        // Clearing the cursor and list before the event is accepted makes the reloaded first page
        // replace the old rows instead of being appended to them.
        disposeBag += viewSwipeRefreshLayout
                .refreshes()
                .map { LoadUserArticleEvent() }
                .doOnNext {
                    cursor = null
                    dataSet.clear()
                }
                .subscribe(this::accept)
        disposeBag += viewToolbar.navigationClicks().subscribe { finish() }
        // Only a type 2 Operation shows the load-more row; any other state hides it.
        disposeBag += viewModel.state().map { it is Operation && it.type == 2 }.subscribe(this::loadMore)
        // Type 1 and type 3 Operations keep the swipe-refresh spinner on.
        disposeBag += viewModel.state().map { (it is Operation && it.type == 1) || (it is Operation && it.type == 3) }.subscribe(viewSwipeRefreshLayout::bind)
        disposeBag += viewModel.storage().subscribe(this::render)

        // A list that already holds rows is kept, and no reload is requested.
        checkIfInitialLoadNeeded()
    }

    override fun onBackPressed() {
        // Goes through finish so the exit animation also plays on back.
        finish()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.scale_in, R.anim.translate_right_out)
    }

    override fun render(model: UserArticleModel) {
        // Idle and Failure leave the list untouched; other Operation types are ignored.
        when (model.state) {
            is Idle, is Failure -> Unit
            is Operation -> {
                when (model.state.type) {
                    1, 2 -> render(data = model.data, cursor = model.cursor)
                    3 -> remove(data = model.data)
                }
            }
        }
    }

    /* -- region -- Render --- */
    private fun render(data: List<UserArticleEntity>, cursor: String?) {
        // The cursor is stored even for an empty page, so a last page with a null cursor stops
        // further paging.
        this.cursor = cursor
        if (data.isNotEmpty()) {
            dataSet.addAll(data)
        }
    }

    private fun remove(data: List<UserArticleEntity>) {
        // Only the first entity counts; the EMPTY row is skipped, and the snackbar shows only when
        // a row with that id was found and removed.
        data.firstOrNull()?.let { article ->
            if (article == UserArticleEntity.EMPTY) return@let

            val index = dataSet.indexOfFirst { it.id == article.id }
            if (index != -1) {
                dataSet.removeAt(index)
                showSnackbar(title = R.string.str_user_article_removed, icon = R.drawable.ic_remove_white)
            }
        }
    }

    private fun loadMore(loadMore: Boolean) {
        // Keeps at most one EMPTY row. With true and none present it is appended at the end; with
        // false and one present it is removed.
        val index = dataSet.indexOfFirst { it == UserArticleEntity.EMPTY }
        if (index == -1 && loadMore) dataSet.add(UserArticleEntity.EMPTY)
        if (index != -1 && !loadMore) dataSet.remove(UserArticleEntity.EMPTY)
    }
    /* -- endregion -- Render --- */

    private fun checkIfInitialLoadNeeded() {
        if (dataSet.isEmpty()) LoadUserArticleEvent().run(this::accept)
    }

    private fun onViewHolderSwiped(holder: BaseRecyclerViewHolder<*>, direction: Int, position: Int) {
        // The position indexes dataSet directly, and a null id is sent as 0.
        accept(RemoveUserArticleEvent(dataSet[position].id ?: 0L))
    }

    companion object {
        private const val RECYCLER_CACHE_SIZE = 10
    }
}
