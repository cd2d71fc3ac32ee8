/*
 * Shows the user's media in a pull-to-refresh grid and returns the item they pick to the calling
 * screen. attach wires the event bus, toolbar, refresh gesture and view model streams into
 * disposeBag, then starts the first load. Loading needs READ_EXTERNAL_STORAGE:
 * checkIfInitialLoadNeeded asks for it, and the permission result either closes the screen or
 * repeats the check after a short delay. Models from storage go to render, which appends their
 * items to the injected dataSet. A SelectedMediaEvent on the bus ends the screen with RESULT_OK
 * and the media under BUNDLE_ARGS_MEDIA, while back and toolbar navigation end it with
 * RESULT_CANCELED.
 */
package com.quanoto.medikaynak.view.profile

import android.Manifest.permission
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.recyclerview.SafeStaggeredGridLayoutManager
import com.quanoto.medikaynak.model.entity.MediaEntity
import com.quanoto.medikaynak.model.event.profile.LoadMediaEvent
import com.quanoto.medikaynak.model.event.profile.SelectedMediaEvent
import com.quanoto.medikaynak.model.model.MediaModel
import com.quanoto.medikaynak.util.addDivider
import com.quanoto.medikaynak.view.adapter.profile.MediaAdapter
import com.quanoto.medikaynak.vm.profile.MediaActivityViewModel
import io.reactivex.functions.Consumer
import javax.inject.Inject
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.common.ThreadManager
import org.fs.architecture.mvi.core.AbstractActivity
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.v4.util.refreshes
import org.fs.rx.extensions.v7.util.navigationClicks

/**
 * Media activity
 *
 * @constructor Create empty Media activity
 */
class MediaActivity : AbstractActivity<MediaModel, MediaActivityViewModel>(), MediaActivityView {

    /**
     * Data set
     */
    @Inject lateinit var dataSet: ObservableList<MediaEntity>

    /**
     * Media adapter
     */
    @Inject lateinit var mediaAdapter: MediaAdapter

    /**
     * Each drawable is resolved once, with the activity theme; if one comes back null, setUp
     * simply skips that divider.
     */
    private val verticalDrawable: Drawable? by lazy { ResourcesCompat.getDrawable(resources, R.drawable.ic_ver_grid, theme) }
    private val horizontalDrawable: Drawable? by lazy { ResourcesCompat.getDrawable(resources, R.drawable.ic_hor_grid, theme) }
    /**
     * One lazily built instance, so the Runnable posted after the permission result is the same
     * one ThreadManager.clear removes in detach.
     */
    private val callback: Runnable by lazy { Runnable { checkIfInitialLoadNeeded() } }

    override fun getLayoutRes(): Int = R.layout.view_media_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        // The status bar color only takes effect when the window draws the system bar backgrounds,
        // so the flag is added before the color is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        // The enter animation here is mirrored by the exit animation that finish applies.
        overridePendingTransition(R.anim.translate_bottom_in, R.anim.scale_out)
        super.onCreate(savedInstanceState)
    }

    override fun setUp(state: Bundle?) {
        findViewById<RecyclerView>(R.id.viewRecycler).apply {
            setItemViewCacheSize(RECYCLER_CACHE_SIZE)
            adapter = mediaAdapter
            setLayoutManager(SafeStaggeredGridLayoutManager(3, 1))
            verticalDrawable?.let { it.addDivider(this, DividerItemDecoration.VERTICAL) }
            horizontalDrawable?.let { it.addDivider(this, DividerItemDecoration.HORIZONTAL) }
        }
        findViewById<SwipeRefreshLayout>(R.id.viewSwipeRefreshLayout).setColorSchemeResources(R.color.dark_blue_grey)
    }

    override fun attach() {
        super.attach()

        // Events of any other type are ignored; only a selection closes the screen with a result.
        disposeBag += BusManager.add(Consumer<Event> { event ->
            if (event is SelectedMediaEvent) {
                setResultAndFinish(Intent().apply {
                    putExtra(BUNDLE_ARGS_MEDIA, event.media)
                })
            }
        })

        disposeBag += findViewById<Toolbar>(R.id.viewToolbar).navigationClicks().subscribe { setResultAndFinish() }

        // refresh indicator follows the media load operation (type 1)
        disposeBag += viewModel.state()
            .map { s -> s is Operation && s.type == 1 }
            .subscribe(findViewById<SwipeRefreshLayout>(R.id.viewSwipeRefreshLayout)::setRefreshing)

        // The list is cleared before the load event is dispatched, so the items render appends
        // replace the old ones instead of stacking after them.
        disposeBag += findViewById<SwipeRefreshLayout>(R.id.viewSwipeRefreshLayout).refreshes()
            .map { LoadMediaEvent() }
            .doOnNext { dataSet.clear() }
            .subscribe(this::accept)

        disposeBag += viewModel.storage().subscribe(this::render)

        // This runs on every attach, but it only loads while dataSet is empty, so returning with
        // items already shown does not reload them.
        checkIfInitialLoadNeeded()

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The permission is checked again rather than read from grantResults; on denial the screen
        // closes, otherwise the check repeats after 300 ms through callback.
        if (REQUEST_READ_PERMS == requestCode) {
            if (ContextCompat.checkSelfPermission(this, permission.READ_EXTERNAL_STORAGE) == PERMISSION_DENIED) {
                finish()
            } else {
                ThreadManager.runOnUiThreadDelayed(callback, 300)
            }
        }
    }

    override fun onBackPressed() {
        setResultAndFinish()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.scale_in, R.anim.translate_bottom_out)
    }

    override fun render(model: MediaModel) {
        // Only an Operation of type 1 carries media to show; Idle, Failure and any other operation
        // type leave the list unchanged.
        when (val state = model.state) {
            is Idle -> Unit
            is Failure -> Unit
            is Operation -> when (state.type) {
                1 -> render(data = model.data)
            }
        }
    }

    override fun detach() {
        super.detach()
        // Removing the pending callback keeps a delayed load check from running after the view is
        // detached.
        ThreadManager.clear(callback)
    }

    /**
     * Render
     *
     * @param data
     */
    private fun render(data: List<MediaEntity>) {
        // Data is only ever appended, and an empty list adds nothing; the old items are dropped
        // only by the clear in the refresh stream.
        if (data.isNotEmpty()) {
            dataSet.addAll(data)
        }
    }

    internal fun checkIfInitialLoadNeeded() {
        // With the permission denied, a request is made and its answer arrives in
        // onRequestPermissionsResult; when it is granted, a load is sent only if nothing is shown
        // yet.
        if (ContextCompat.checkSelfPermission(this, permission.READ_EXTERNAL_STORAGE) == PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, arrayOf(permission.READ_EXTERNAL_STORAGE), REQUEST_READ_PERMS)
        } else if (dataSet.isEmpty()) accept(LoadMediaEvent())
    }

    /**
     * Set result and finish
     *
     * @param data
     */
    private fun setResultAndFinish(data: Intent? = null) {
        // With no intent, as on back press or toolbar navigation, the caller gets RESULT_CANCELED
        // and no extras.
        if (data != null) setResult(RESULT_OK, data)
        else setResult(RESULT_CANCELED)
        finish()
    }

    companion object {
        /**
         * Key under which the selected media is put into the result intent.
         */
        const val BUNDLE_ARGS_MEDIA = "bundle.args.media"

        private const val RECYCLER_CACHE_SIZE = 10
        /**
         * Request code that onRequestPermissionsResult matches to recognise the storage permission
         * answer.
         */
        private const val REQUEST_READ_PERMS = 153
    }
}
