/*
 * Shows the info entries for one illness detail in a vertical list, loaded by the id passed in the
 * bundle. setUp reads the id and both titles and prepares the recycler and refresh layout. attach
 * then subscribes to pull-to-refresh, view model state and storage, and sends the first load.
 * Results are appended to the injected dataSet. A refresh clears that list before asking again, so
 * rows from the earlier load don't remain.
 */
package com.quanoto.medikaynak.view.detail.illness

import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.WindowManager

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.base.AbsPodcastPlayerHostActivity
import com.quanoto.medikaynak.common.recyclerview.SafeLinearLayoutManager
import com.quanoto.medikaynak.common.scale.ImageZoomHelper
import com.quanoto.medikaynak.model.entity.IllnessDetailInfoEntity
import com.quanoto.medikaynak.model.event.detail.illness.LoadIllnessDetailInfoEvent
import com.quanoto.medikaynak.model.model.IllnessDetailInfoModel
import com.quanoto.medikaynak.util.addDivider
import com.quanoto.medikaynak.util.bind
import com.quanoto.medikaynak.view.adapter.detail.illness.IllnessDetailInfoAdapter
import com.quanoto.medikaynak.vm.detail.illness.IllnessDetailInfoActivityViewModel

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_illness_detail_info_activity.*

import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.v4.util.refreshes
import org.fs.rx.extensions.v7.util.navigationClicks

class IllnessDetailInfoActivity : AbsPodcastPlayerHostActivity<IllnessDetailInfoModel, IllnessDetailInfoActivityViewModel>(),
    IllnessDetailInfoActivityView {

    @Inject
    lateinit var dataSet: ObservableList<IllnessDetailInfoEntity>

    @Inject
    lateinit var illnessDetailInfoAdapter: IllnessDetailInfoAdapter

    @Inject
    lateinit var imageZoomHelper: ImageZoomHelper

    private val verticalDivider by lazy { ResourcesCompat.getDrawable(resources, R.drawable.ic_vertical_explore_divider, theme) }

    private var illnessDetailId = -1L
    private var illnessTitle = String.EMPTY
    private var illnessDetailTitle = String.EMPTY

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.translate_right_in, R.anim.scale_out)
        super.onCreate(savedInstanceState)
        imageZoomHelper.init(this)
    }

    override fun setUp(state: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        // A null bundle or a missing key gives -1, which checkIfInitialLoadNeeded treats as no id,
        // so no load is ever sent.
        illnessDetailId = state?.getLong(BUNDLE_ARGS_ID, -1L) ?: -1
        illnessTitle = state?.getString(BUNDLE_ARGS_TITLE) ?: String.EMPTY
        illnessDetailTitle = state?.getString(BUNDLE_ARGS_DETAIL_TITLE) ?: String.EMPTY
        viewRecycler.setItemViewCacheSize(RECYCLER_CACHE_SIZE)
        viewRecycler.adapter = illnessDetailInfoAdapter
        viewRecycler.layoutManager = SafeLinearLayoutManager(viewRecycler.context, RecyclerView.VERTICAL, false)
        verticalDivider?.apply { addDivider(viewRecycler, 1) }

        viewSwipeRefreshLayout.setColorSchemeResources(R.color.dark_blue_grey)

        viewTextTitle.text = illnessTitle
        viewIllnessDetailInfoTitle.text = illnessDetailTitle
    }

    override fun attach() {
        super.attach()
        // Each pull becomes a load event for the same id, and dataSet is cleared before accept, so
        // the new result doesn't land after the old rows.
        disposeBag += viewSwipeRefreshLayout.refreshes()
            .map { LoadIllnessDetailInfoEvent(illnessDetailId) }
            .doOnNext { dataSet.clear() }
            .subscribe(::accept)

        // The spinner is bound to true only while state is an Operation whose type is 1; every
        // other state maps to false.
        disposeBag += viewModel.state()
            .map { it is Operation && it.type == 1 }
            .subscribe(viewSwipeRefreshLayout::bind)

        disposeBag += viewToolbar.navigationClicks().subscribe { finish() }
        disposeBag += viewModel.storage().subscribe(::render)

        // Runs after the subscriptions above, so the storage stream already feeds render when the
        // first load is sent.
        checkIfInitialLoadNeeded()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The zoom helper gets each touch first; normal dispatch runs only when it returns false.
        return imageZoomHelper.dispatchTouchEvent(ev) || super.dispatchTouchEvent(ev)
    }

    /**
     * Routing back through finish makes the back button play the same exit animation.
     */
    override fun onBackPressed() = finish()

    override fun finish() {
        super.finish()
        // Called after super.finish so the scale-in and slide-right pair replaces the default exit
        // transition.
        overridePendingTransition(R.anim.scale_in, R.anim.translate_right_out)
    }

    override fun getLayoutRes() = R.layout.view_illness_detail_info_activity

    /**
     * Only an Operation of type 1 adds data; Idle, Failure and other types leave the list as it
     * is.
     */
    override fun render(model: IllnessDetailInfoModel): Unit = when (model.state) {
        is Idle, is Failure -> Unit
        is Operation -> when (model.state.type) {
            1 -> render(model.data)
            else -> Unit
        }
    }

    /**
     * Skips the load when dataSet already holds rows or when no valid id arrived, for example an
     * id of -1.
     */
    private fun checkIfInitialLoadNeeded() {
        if (dataSet.isEmpty() && illnessDetailId != -1L) {
            illnessDetailId.let(::LoadIllnessDetailInfoEvent).let(::accept)
        }
    }

    private fun render(data: List<IllnessDetailInfoEntity>) {
        // Appends only and ignores empty results; rows are removed only by the clear on refresh.
        if (data.isNotEmpty()) dataSet.addAll(data)
    }

    companion object {
        private const val RECYCLER_CACHE_SIZE = 10

        /**
         * setUp reads these keys, so the id must be stored as a Long and the titles as Strings.
         */
        const val BUNDLE_ARGS_ID = "bundle.args.id"
        const val BUNDLE_ARGS_TITLE = "bundle.args.title"
        const val BUNDLE_ARGS_DETAIL_TITLE = "bundle.args.detail.title"
    }
}
