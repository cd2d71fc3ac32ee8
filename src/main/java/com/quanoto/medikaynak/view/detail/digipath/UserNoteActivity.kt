/*
 * Shows a paged list of notes for one digipath id, with pull-to-refresh, scroll-to-load-more,
 * swipe-to-delete and a detail screen opened for a result. setUp configures the recycler, divider,
 * refresh colours and swipe handling, and attach then turns each gesture into an event passed to
 * accept. attach also subscribes to the view model's state and storage. render applies each
 * Operation to the injected dataSet: type 1 replaces the list, type 2 appends to it and type 3
 * removes from it. The cursor from the last render decides whether more pages are requested, and
 * an EMPTY entry sits at the list end while a type 2 operation runs.
 */
package com.quanoto.medikaynak.view.detail.digipath

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.recyclerview.BaseRecyclerViewHolder
import com.quanoto.medikaynak.common.recyclerview.SafeLinearLayoutManager
import com.quanoto.medikaynak.common.recyclerview.SimpleTouchHelperCallback
import com.quanoto.medikaynak.model.entity.UserNoteEntity
import com.quanoto.medikaynak.model.event.detail.digipath.LoadMoreUserNoteEvent
import com.quanoto.medikaynak.model.event.detail.digipath.LoadUserNoteEvent
import com.quanoto.medikaynak.model.event.detail.digipath.RemoveUserNoteEvent
import com.quanoto.medikaynak.model.event.detail.digipath.SelectNoteEvent
import com.quanoto.medikaynak.model.model.UserNoteModel
import com.quanoto.medikaynak.util.addDivider
import com.quanoto.medikaynak.util.bind
import com.quanoto.medikaynak.util.resolveActivityForResult
import com.quanoto.medikaynak.util.showSnackbar
import com.quanoto.medikaynak.view.adapter.detail.digipath.UserNoteAdapter
import com.quanoto.medikaynak.vm.detail.digipath.UserNoteActivityViewModel
import io.reactivex.functions.Consumer
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_user_note_activity.*
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractActivity
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.v4.util.refreshes
import org.fs.rx.extensions.v7.util.loadMore
import org.fs.rx.extensions.v7.util.navigationClicks

class UserNoteActivity : AbstractActivity<UserNoteModel, UserNoteActivityViewModel>(),
    UserNoteActivityView {

    companion object {

        const val BUNDLE_ARGS_ID = "bundle.args.id"

        private const val REQUEST_NOTE_DETAIL_CODE = 153

        private const val RECYCLER_CACHE_SIZE = 10
    }

    @Inject
    lateinit var dataSet: ObservableList<UserNoteEntity>

    @Inject
    lateinit var userNoteAdapter: UserNoteAdapter

    private var digiPathId: Long = 0

    private var cursor: String? = null

    private val verticalDrawable: Drawable? by lazy {
        ResourcesCompat.getDrawable(resources, R.drawable.ic_vertical_explore_divider, theme)
    }

    private val callback: SimpleTouchHelperCallback by lazy {
        // Swipes are forwarded to onViewHolderSwiped, which only asks for removal and leaves the
        // list change to render.
        SimpleTouchHelperCallback(0, 16, this::onViewHolderSwiped)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.translate_right_in, R.anim.scale_out)
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutRes() = R.layout.view_user_note_activity

    override fun setUp(state: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.statusBarColor = Color.TRANSPARENT

        // getLong returns 0 when the key is absent, and a null bundle also leaves the id at 0, so
        // events are then sent with id 0.
        digiPathId = state?.getLong("bundle.args.digi.path.id") ?: 0L

        viewRecycler.run {
            setItemViewCacheSize(RECYCLER_CACHE_SIZE)
            layoutManager = SafeLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = userNoteAdapter
            // The divider is added only when the drawable resolves; otherwise the list has no
            // separators.
            verticalDrawable?.let { it.addDivider(this, DividerItemDecoration.VERTICAL) }
        }

        viewSwipeRefreshLayout.run {
            setColorSchemeResources(R.color.dark_blue_grey)
        }

        // Attached after the adapter and layout manager are set, so swipe positions map to dataSet
        // indexes.
        ItemTouchHelper(callback).attachToRecyclerView(viewRecycler)
    }

    override fun attach() {
        super.attach()
        // Opens the detail screen for a result; onActivityResult applies the returned edit or
        // delete.
        disposeBag += BusManager.add(Consumer<Event> {
            when (it) {
                is SelectNoteEvent -> {
                    this@UserNoteActivity.resolveActivityForResult(
                        UserNoteDetailActivity::class.java,
                        it.bundle,
                        REQUEST_NOTE_DETAIL_CODE
                    )
                }
            }
        })

        // A null cursor after the last render, or an empty list, blocks further page requests;
        // otherwise the stored cursor is sent with the digipath id.
        disposeBag += viewRecycler.loadMore()
            .filter { cursor != null && !dataSet.isEmpty() }
            .map { LoadMoreUserNoteEvent(digiPathId, cursor) }
            .subscribe(this::accept)

        disposeBag += viewSwipeRefreshLayout.refreshes()
            .map { LoadUserNoteEvent(digiPathId) }
            .subscribe(this::accept)

        disposeBag += viewToolbar.navigationClicks()
            .subscribe { finish() }

        // Emits true only while a type 2 (append) operation is the state, so loadMore shows the
        // trailing EMPTY row and hides it again afterwards.
        disposeBag += viewModel.state()
            .map { it is Operation && it.type == 2 }
            .subscribe(this::loadMore)

        // The refresh spinner follows type 1 and type 3 operations, so a swipe-removal also shows
        // it.
        disposeBag += viewModel.state()
            .map { it is Operation && it.type in listOf(1, 3) }
            .subscribe(viewSwipeRefreshLayout::bind)

        disposeBag += viewModel.storage()
            .subscribe(this::render)

        // Runs after the storage subscription, so the first load's result reaches render.
        checkIfInitialLoadNeeded()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.scale_in, R.anim.translate_right_out)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results from other requests, cancelled results or results without data are ignored.
        if (requestCode != REQUEST_NOTE_DETAIL_CODE || resultCode != RESULT_OK || data == null) return
        val note = data.getParcelableExtra<UserNoteEntity>(UserNoteDetailActivity.BUNDLE_ARGS_DATA) ?: return
        // Action 3 deletes the note locally and action 8 replaces the matching entry by id; any
        // other value, including the default 0, changes nothing.
        when (data.getIntExtra(UserNoteDetailActivity.BUNDLE_ARGS_ACTION, 0)) {
            3 -> remove(listOf(note))
            8 -> dataSet.indexOfFirst { it.id == note.id }.takeIf { it != -1 }?.let { dataSet[it] = note }
        }
    }

    override fun onBackPressed() {
        finish()
    }

    override fun render(model: UserNoteModel) {
        when (model.state) {
            is Idle, is Failure -> Unit // do nothing
            is Operation -> when (model.state.type) {
                // Type 1 replaces the list; type 2 appends to it.
                1 -> {
                    // Clearing first keeps a refresh from duplicating entries already shown.
                    dataSet.clear()
                    render(model.data, model.cursor)
                }
                2 -> render(model.data, model.cursor)
                3 -> remove(model.data)
            }
        }
    }

    private fun render(
            data: List<UserNoteEntity>, cursor: String?
    ) {
        // The cursor is overwritten even when data is empty, so a null cursor in an empty page
        // stops further load-more requests.
        this.cursor = cursor

        if (data.isNotEmpty()) {
            dataSet.addAll(data)
        }
    }

    private fun remove(data: List<UserNoteEntity>) {
        // Only the first entry is used; an EMPTY entry or an id not in the list does nothing and
        // shows no snackbar.
        data.firstOrNull()
            ?.takeIf { it != UserNoteEntity.EMPTY }
            ?.let { noteEntity ->
                dataSet.indexOfFirst { it.id == noteEntity.id }
                    .takeIf { it != -1 }
                    ?.let { index ->
                        dataSet.removeAt(index)

                        showSnackbar(
                            R.string.str_user_video_removed, R.drawable.ic_remove_white
                        )
                    }
            }
    }

    private fun checkIfInitialLoadNeeded() {
        // Skipped when entries are already present, so the list is not fetched again.
        if (dataSet.isEmpty()) {
            accept(LoadUserNoteEvent(digiPathId))
        }
    }

    private fun loadMore(loadMore: Boolean) {
        // Adds one placeholder only if none exists and removes it only if present. For example,
        // true, true adds nothing more, and false with no EMPTY present does nothing.
        val index = dataSet.indexOfFirst { it == UserNoteEntity.EMPTY }

        if (index == -1 && loadMore) {
            dataSet.add(UserNoteEntity.EMPTY)
        }

        if (index != -1 && !loadMore) {
            dataSet.remove(UserNoteEntity.EMPTY)
        }
    }

    private fun onViewHolderSwiped(
            viewHolder: BaseRecyclerViewHolder<*>,
            @SuppressWarnings("UNUSED_PARAMETER") direction: Int,
            position: Int
    ) {
        val noteEntity = dataSet[position] // get entity by position
        // A null id is sent as 0.
        val id = noteEntity.id ?: 0L

        accept(RemoveUserNoteEvent(digiPathId, id))
    }
}
