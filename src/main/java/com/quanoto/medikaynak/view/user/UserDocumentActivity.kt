/*
 * Shows the active user's documents as a paged list with pull-to-refresh, swipe-to-remove and
 * download-or-open of a document. The attach method turns list scrolls, refreshes and swipes into
 * events passed to accept. The view model's storage stream comes back through render, which either
 * appends a page or removes an entry and then deletes its database row and file. The injected
 * dataSet list and the cursor field are the state these methods share. A single
 * UserDocumentEntity.EMPTY entry at the end of the list acts as the loading-more placeholder.
 */
package com.quanoto.medikaynak.view.user

import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.base.AbsPodcastPlayerHostActivity
import com.quanoto.medikaynak.common.db.dao.MagazineDaoProxy
import com.quanoto.medikaynak.common.db.entity.MagazineEntity
import com.quanoto.medikaynak.common.file.DownloadManager
import com.quanoto.medikaynak.common.file.FileManager
import com.quanoto.medikaynak.common.recyclerview.BaseRecyclerViewHolder
import com.quanoto.medikaynak.common.recyclerview.SafeLinearLayoutManager
import com.quanoto.medikaynak.common.recyclerview.SimpleTouchHelperCallback
import com.quanoto.medikaynak.model.entity.UserDocumentEntity
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.event.DocumentEvent
import com.quanoto.medikaynak.model.event.user.LoadMoreUserDocumentEvent
import com.quanoto.medikaynak.model.event.user.LoadUserDocumentEvent
import com.quanoto.medikaynak.model.event.user.RemoveUserDocumentEvent
import com.quanoto.medikaynak.model.model.UserDocumentModel
import com.quanoto.medikaynak.util.C
import com.quanoto.medikaynak.util.addDivider
import com.quanoto.medikaynak.util.async
import com.quanoto.medikaynak.util.bind
import com.quanoto.medikaynak.util.showSnackbar
import com.quanoto.medikaynak.view.adapter.user.UserDocumentAdapter
import com.quanoto.medikaynak.vm.user.UserDocumentActivityViewModel
import io.reactivex.Completable
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_user_document_activity.*
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.common.Variable
import org.fs.rx.extensions.v4.util.refreshes
import org.fs.rx.extensions.v7.util.loadMore
import org.fs.rx.extensions.v7.util.navigationClicks

class UserDocumentActivity : AbsPodcastPlayerHostActivity<UserDocumentModel, UserDocumentActivityViewModel>(), UserDocumentActivityView { // Override methods

    /**
     * The enter transition is set before super.onCreate so it applies to this activity's opening
     * animation.
     */
    override fun onCreate(savedInstanceState: Bundle?) = run {
        overridePendingTransition(R.anim.translate_right_in, R.anim.scale_out)
        super.onCreate(savedInstanceState)
    }

    override fun setUp(state: Bundle?) {
        viewRecycler.setItemViewCacheSize(RECYCLER_CACHE_SIZE)
        viewRecycler.layoutManager = SafeLinearLayoutManager(viewRecycler.context, RecyclerView.VERTICAL, false)
        viewRecycler.adapter = userDocumentAdapter
        // The divider is added only when the drawable resolves; a null drawable leaves the list
        // without dividers.
        verticalDrawable?.let { it.addDivider(viewRecycler, 1) }
        viewSwipeRefreshLayout.setColorSchemeResources(R.color.dark_blue_grey)
        // The swipe callback is attached last, once the adapter and layout manager are in place.
        callback.let(::ItemTouchHelper).attachToRecyclerView(viewRecycler)
    }

    override fun attach() {
        super.attach()
        // Only a DocumentEvent whose type is 3 reaches applyStateOrView; every other bus event is
        // ignored.
        disposeBag += BusManager.add {
            when {
                (it is DocumentEvent) && (it.type == 3) -> applyStateOrView(it.documentId, it.title, it.documentUrl)
            }
        }
        // Paging fires only when a cursor exists and the list already has rows. A refresh sets
        // cursor to null, which blocks load-more until the next page arrives.
        disposeBag += viewRecycler.loadMore()
                .filter { cursor != null && dataSet.isNotEmpty() }
                .map { LoadMoreUserDocumentEvent(cursor) }
                .subscribe(this::accept)
        disposeBag += viewSwipeRefreshLayout.refreshes()
                .map { LoadUserDocumentEvent() }
                .doOnNext {
                    // The list is cleared before the refresh event is accepted, so the fresh first
                    // page is not appended after the old rows.
                    cursor = null
                    dataSet.clear()
                }
                .subscribe(this::accept)
        disposeBag += viewToolbar.navigationClicks()
                .subscribe { finish() }
        // An Operation of type 2 adds the trailing placeholder. Any other state, Idle included,
        // removes it.
        disposeBag += viewModel.state()
                .map { (it is Operation) && (it.type == 2) }
                .subscribe(this::loadMore)
        // The refresh spinner stays visible while an Operation of type 1 or 3 is running.
        disposeBag += viewModel.state()
                .map { (it is Operation) && ((it.type == 1) || (it.type == 3)) }
                .subscribe(viewSwipeRefreshLayout::bind)
        disposeBag += viewModel.storage()
                .subscribe { render(it) }
        // A load is requested only for an empty list, so re-attaching with rows already present
        // does not fetch again.
        checkIfInitialLoadNeeded()
    }

    override fun onBackPressed() = finish()
    /**
     * The exit transition is set after super.finish, so the back button and toolbar navigation
     * both animate the same way.
     */
    override fun finish() = run {
        super.finish()
        overridePendingTransition(R.anim.scale_in, R.anim.translate_right_out)
    }

    override fun getLayoutRes(): Int = R.layout.view_user_document_activity

    override fun render(model: UserDocumentModel) {
        when (model.state) {
            is Operation -> {
                // Types 1 and 2 append a page and type 3 applies a removal. Idle and Failure leave
                // the list untouched.
                when (model.state.type) {
                    1,
                    2 -> {
                        render(model.data, model.cursor)
                    }
                    3 -> {
                        remove(model.data)
                    }
                    else -> Unit
                }
            }
            is Idle,
            is Failure -> Unit
        }
    }

    // Private methods

    private var cursor: String? = null


    private fun render(data: List<UserDocumentEntity>, cursor: String?) = run {
        // The cursor is stored even for an empty page. An empty last page with a null cursor
        // therefore stops further load-more requests.
        this.cursor = cursor
        if (data.isNotEmpty()) dataSet.addAll(data)
    }

    private fun remove(data: List<UserDocumentEntity>) = run<Unit?> {
        // Only the first entry of the result is used, and the EMPTY placeholder is ignored.
        data.firstOrNull()?.takeIf { it != UserDocumentEntity.EMPTY }?.run {
            val result = dataSet.indexOfFirst { it.id == id }
            // The row and snackbar change only if the id is still in the list, but the database
            // and file deletion below run either way.
            if (result != -1) {
                dataSet.removeAt(result)
                this@UserDocumentActivity.showSnackbar(R.string.str_user_document_removed, R.drawable.ic_remove_white)
            }
            // A null id becomes 0. The file is deleted only after the database delete completes,
            // and any failure is just printed.
            val completable = proxy.deleteById(id?:0).andThen(Completable.fromAction {
                val magazineEntity = MagazineEntity.Builder().documentId(id?:0).build()
                fileManager.createIfNeeded(magazineEntity).delete()
            })
            disposeBag += completable.async().subscribe({ }, { error -> error.printStackTrace() })
        }
    }

    private fun loadMore(loadMore: Boolean) {
        // This keeps at most one placeholder. For example, an Operation of type 2 with no
        // placeholder adds one, and the next Idle state removes it.
        var result = dataSet.indexOfFirst { it == UserDocumentEntity.EMPTY }
        if ((result == -1) && (loadMore)) dataSet.add(UserDocumentEntity.EMPTY)
        if ((result != -1) && (!loadMore)) dataSet.remove(UserDocumentEntity.EMPTY)
    }

    private fun checkIfInitialLoadNeeded() {
        if (dataSet.isEmpty()) accept(LoadUserDocumentEvent())
    }

    private val verticalDrawable: Drawable? by lazy { ResourcesCompat.getDrawable(resources, R.drawable.ic_vertical_explore_divider, theme) }

    @Suppress("unused")
    private fun onViewHolderSwiped(viewHolder: BaseRecyclerViewHolder<*>, direction: Int, position: Int) = accept(RemoveUserDocumentEvent(dataSet[position].id?:0))

    /**
     * Dragging is disabled (0), and only swipes toward START remove a document.
     */
    private val callback by lazy { SimpleTouchHelperCallback(0, ItemTouchHelper.START, this::onViewHolderSwiped) }

    /**
     * The record starts idle with zero progress and an unknown content length, and it is tied to
     * the active user (0 when that user has no id).
     */
    private fun applyStateOrView(documentId: Long, title: String?, documentUrl: String?) {
        val magazine = MagazineEntity.Builder()
                .documentId(documentId)
                .documentUrl(documentUrl)
                .contentSize(C.CONTENT_LENGTH_NOT_AVAILABLE)
                .progress(0)
                .title(title)
                .state(C.STATE_IDLE)
                .userId(activeUser.value.id?:0)
                .build()
        // A document that downloadManager reports as available is shown. Otherwise its database
        // row is created first, and the download is enqueued only after that insert completes.
        if (downloadManager.checkIfAvailable(magazine)) {
            downloadManager.showIfAvailable(magazine, this)
        } else {
            val completable = proxy.create(magazine).andThen(magazine.download())
            disposeBag += completable.async().subscribe({ }, { error -> error.printStackTrace() })
        }
    }

    /**
     * Enqueues the receiver with downloadManager, using this activity's context.
     */
    private fun MagazineEntity.download(): Completable? = downloadManager.enqueue(context(), this)

    // Injected dependencies

    @Inject
    lateinit var dataSet: ObservableList<UserDocumentEntity>

    @Inject
    lateinit var downloadManager: DownloadManager

    @Inject
    lateinit var userDocumentAdapter: UserDocumentAdapter

    @Inject
    lateinit var proxy: MagazineDaoProxy

    @Inject
    lateinit var activeUser: Variable<UserEntity>

    @Inject
    lateinit var fileManager: FileManager

    // Inner classes/interfaces

    companion object {
        /**
         * Keeps up to ten off-screen rows bound, so scrolling back does not rebind them.
         */
        private const val RECYCLER_CACHE_SIZE = 10
    }
}
