/*
 * Shows the active user's events in a list that can be swiped to refresh, loads further pages with
 * a cursor, and deletes a row when it is swiped away. Gestures become events passed to accept. The
 * view model answers through storage, and render acts on the operation type: types 1 and 2 append
 * rows and store the next cursor, and type 3 removes the matching row. State changes drive two
 * things separately: a trailing EMPTY placeholder row during type 2, and the refresh spinner
 * during types 1 and 3. attach subscribes every stream before checkIfInitialLoadNeeded sends the
 * first load.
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
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.entity.UserEventEntity
import com.quanoto.medikaynak.model.event.SelectEventEvent
import com.quanoto.medikaynak.model.event.user.LoadMoreUserEventEvent
import com.quanoto.medikaynak.model.event.user.LoadUserEventEvent
import com.quanoto.medikaynak.model.event.user.RemoveUserEventEvent
import com.quanoto.medikaynak.model.model.UserEventModel
import com.quanoto.medikaynak.util.addDivider
import com.quanoto.medikaynak.util.bind
import com.quanoto.medikaynak.util.resolveActivity
import com.quanoto.medikaynak.util.showSnackbar
import com.quanoto.medikaynak.view.adapter.user.UserEventAdapter
import com.quanoto.medikaynak.view.detail.event.EventDetailActivity
import com.quanoto.medikaynak.vm.user.UserEventActivityViewModel

import kotlinx.android.synthetic.main.view_user_event_activity.*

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

import io.reactivex.functions.Consumer

import javax.inject.Inject

class UserEventActivity
    : AbsPodcastPlayerHostActivity<UserEventModel, UserEventActivityViewModel>(), UserEventActivityView {

    companion object {

        /**
         * Number of off-screen item views the recycler keeps ready before it must bind them again.
         */
        private const val RECYCLER_CACHE_SIZE = 10
    }

    // Read once in setUp to fill the title; an EMPTY user leaves the title untouched.
    @Inject
    lateinit var activeUser: Variable<UserEntity>

    //Cursor.
    private var cursor: String? = null

    //Recycler
    @Inject
    lateinit var dataSet: ObservableList<UserEventEntity>
    @Inject
    lateinit var userEventAdapter: UserEventAdapter

    //Drawable.
    private val verticalDrawable: Drawable? by lazy {
        ResourcesCompat.getDrawable(resources, R.drawable.ic_vertical_explore_divider, theme)
    }

    //Callback.
    private val callback: SimpleTouchHelperCallback by lazy {
        // Allows no drag directions (0), and a swipe toward START calls onViewHolderSwiped.
        SimpleTouchHelperCallback(0, ItemTouchHelper.START, ::onViewHolderSwiped)
    }

    override fun getLayoutRes(): Int = R.layout.view_user_event_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        //Assign right animation.
        overridePendingTransition(R.anim.translate_right_in, R.anim.scale_out)
        super.onCreate(savedInstanceState)
    }

    override fun setUp(state: Bundle?) {
        //Cache.
        viewRecycler.setItemViewCacheSize(RECYCLER_CACHE_SIZE)
        //Recycler.
        viewRecycler.layoutManager = SafeLinearLayoutManager(viewRecycler.context, RecyclerView.VERTICAL, false)
        viewRecycler.adapter = userEventAdapter
        // The divider is added only when the drawable resolves; a null result skips it.
        verticalDrawable?.addDivider(viewRecycler, 1)
        //Swipe.
        viewSwipeRefreshLayout.setColorSchemeResources(R.color.dark_blue_grey)
        //Swipe to remove.
        ItemTouchHelper(callback).attachToRecyclerView(viewRecycler)
        //Active user.
        val user = activeUser.value
        if (user != UserEntity.EMPTY) {
            viewTextTitle.text = "${user.firstName} ${user.lastName}"
        }
    }

    override fun attach() {
        super.attach()
        //Listen select events.
        disposeBag += BusManager.add(Consumer {
            if (it is SelectEventEvent) {
                resolveActivity(EventDetailActivity::class.java, it.bundle)
            }
        })
        //Detect load more.
        disposeBag += viewRecycler.loadMore()
                .filter { cursor != null && !dataSet.isEmpty() }
                .map { (LoadMoreUserEventEvent(cursor)) }
                .subscribe(::accept)
        //Swipe to refresh.
        disposeBag += viewSwipeRefreshLayout.refreshes()
                .map { LoadUserEventEvent() }
                .doOnNext {
                    // doOnNext runs before subscribe's accept, so the cursor and rows are cleared
                    // before the reload reaches the view model, and the type 1 response fills an
                    // empty list instead of appending duplicates.
                    cursor = null
                    dataSet.clear()
                }
                .subscribe(::accept)
        //Close.
        disposeBag += viewToolbar.navigationClicks()
                .subscribe({ finish() })
        //Load more.
        disposeBag += viewModel.state()
                .map { it is Operation && it.type == 2 }
                .subscribe(::loadMore)
        //Bind.
        disposeBag += viewModel.state()
                .map {
                    // The spinner shows for refresh (1) and removal (3); load more (2) is shown by
                    // the placeholder row instead.
                    it is Operation && (it.type == 1 || it.type == 3)
                }
                .subscribe(viewSwipeRefreshLayout::bind)
        //Listen storage.
        disposeBag += viewModel.storage()
                .subscribe(::render)
        //Load data if needed.
        checkIfInitialLoadNeeded()
    }

    override fun onBackPressed() {
        // Goes straight to finish so the exit transition set there is applied.
        finish()
    }

    override fun finish() {
        // The exit animation has to be set after super.finish for it to apply to this close.
        super.finish()
        //Assign right animation.
        overridePendingTransition(R.anim.scale_in, R.anim.translate_right_out)
    }

    override fun render(model: UserEventModel) {
        when (model.state) {
            is Idle -> Unit
            is Failure -> Unit
            is Operation -> {
                when (model.state.type) {
                    // Refresh and load more share this path; a refresh does not append to old rows
                    // because the refresh stream already emptied the list.
                    1,
                    2 -> render(model.data, model.cursor)

                    // remove looks only at the first entity in data.
                    3 -> remove(model.data)
                }
            }
        }
    }

    // The cursor is overwritten even when data is empty; a null cursor stops the load-more filter
    // in attach from sending further requests.
    private fun render(data: List<UserEventEntity>, cursor: String?) {
        //Cursor.
        this.cursor = cursor
        //Render.
        if (data.isNotEmpty()) {
            dataSet.addAll(data)
        }
    }

    private fun remove(data: List<UserEventEntity>) {
        //Remove.
        val event = data.firstOrNull() ?: return
        if (event != UserEventEntity.EMPTY) {
            //Find position.
            val position = dataSet.indexOfFirst { it.id == event.id }
            // -1 means the row is already gone, and then no snackbar is shown.
            if (position != -1) {
                dataSet.removeAt(position)
                //Snack.
                showSnackbar(R.string.str_user_event_removed, R.drawable.ic_remove_white)
            }

        }
    }

    private fun loadMore(loadMore: Boolean) {
        //Position.
        var position = dataSet.indexOfFirst { it == UserEventEntity.EMPTY }
        if (position == -1 && loadMore) {
            //Add.
            dataSet.add(UserEventEntity.EMPTY)
        }
        if (position != -1 && !loadMore) {
            //Remove.
            dataSet.remove(UserEventEntity.EMPTY)
        }
    }

    private fun checkIfInitialLoadNeeded() {
        //Check data for initial load.
        if (dataSet.isEmpty()) {
            // Loads only when the list is empty, so reattaching while rows are kept does not
            // reload.
            accept(LoadUserEventEvent())
        }
    }

    internal fun onViewHolderSwiped(holder: BaseRecyclerViewHolder<*>, direction: Int, position: Int) {
        //Remove.
        val id = dataSet[position].id ?: 0L
        accept(RemoveUserEventEvent(id))
    }

}
