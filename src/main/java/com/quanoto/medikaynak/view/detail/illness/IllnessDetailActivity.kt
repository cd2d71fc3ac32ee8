/*
 * Shows an illness's detail entries in a pull-to-refresh list, loaded by the id that setUp reads.
 * setUp reads the id and titles and configures the list. attach then wires subscriptions into
 * disposeBag: refresh gestures clear dataSet and emit a LoadIllnessDetailEvent, the view model's
 * state drives the refresh spinner, and each stored model is rendered by appending its entries to
 * dataSet. A SelectIllnessDetailEvent on the bus opens IllnessDetailInfoActivity with the illness
 * title added to its bundle. attach ends by sending the first load only when dataSet is empty and
 * an id was given.
 */
package com.quanoto.medikaynak.view.detail.illness

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.WindowManager

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.base.AbsPodcastPlayerHostActivity
import com.quanoto.medikaynak.common.recyclerview.SafeLinearLayoutManager
import com.quanoto.medikaynak.model.entity.IllnessDetailEntity
import com.quanoto.medikaynak.model.event.detail.illness.LoadIllnessDetailEvent
import com.quanoto.medikaynak.model.event.detail.illness.SelectIllnessDetailEvent
import com.quanoto.medikaynak.model.model.IllnessDetailModel
import com.quanoto.medikaynak.util.addDivider
import com.quanoto.medikaynak.util.bind
import com.quanoto.medikaynak.util.resolveActivity
import com.quanoto.medikaynak.view.adapter.detail.illness.IllnessDetailAdapter
import com.quanoto.medikaynak.vm.detail.illness.IllnessDetailActivityViewModel

import io.reactivex.functions.Consumer

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_illness_detail_activity.*

import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.v4.util.refreshes
import org.fs.rx.extensions.v7.util.navigationClicks

class IllnessDetailActivity :
    AbsPodcastPlayerHostActivity<IllnessDetailModel, IllnessDetailActivityViewModel>(),
    IllnessDetailActivityView {

    companion object {
        /**
         * Bundle keys read in setUp; BUNDLE_ARGS_TITLE is also written into the bundle passed to
         * IllnessDetailInfoActivity.
         */
        const val BUNDLE_ARGS_ID = "bundle.args.id"
        const val BUNDLE_ARGS_TITLE = "bundle.args.title"
        const val BUNDLE_ARGS_DETAIL_TITLE = "bundle.args.detail.title"
        /**
         * Number of off-screen item views the list keeps before recycling them.
         */
        private const val RECYCLER_CACHE_SIZE = 10
    }

    /**
     * Only render appends to this and only pull-to-refresh clears it; its emptiness decides
     * whether attach triggers a load.
     */
    @Inject lateinit var dataSet: ObservableList<IllnessDetailEntity>

    @Inject lateinit var illnessDetailAdapter: IllnessDetailAdapter

    /**
     * Resolved on first use with the activity theme; a null result means the list gets no divider.
     */
    private val verticalDivider: Drawable? by lazy {
        ResourcesCompat.getDrawable(
            resources,
            R.drawable.ic_illness_detail_divider,
            theme
        )
    }

    /**
     * -1 means no id was supplied, which suppresses the initial load in checkIfInitialLoadNeeded.
     */
    private var illnessId: Long = -1
    private var illnessTitle: String = String.EMPTY
    private var illnessDetailTitle: String = String.EMPTY

    override fun onCreate(savedInstanceState: Bundle?) {
        // The enter animation is set before super.onCreate; finish applies the matching reverse
        // pair.
        overridePendingTransition(R.anim.translate_right_in, R.anim.scale_out)
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutRes(): Int {
        return R.layout.view_illness_detail_activity
    }

    override fun setUp(state: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        // A missing bundle or key falls back to -1 and empty titles, e.g. a null state leaves
        // illnessId at -1, so no load is ever requested.
        illnessId = state?.getLong(BUNDLE_ARGS_ID, -1L) ?: -1
        illnessTitle = state?.getString(BUNDLE_ARGS_TITLE) ?: String.EMPTY
        illnessDetailTitle = state?.getString(BUNDLE_ARGS_DETAIL_TITLE) ?: String.EMPTY
        with(viewRecycler) {
            setItemViewCacheSize(RECYCLER_CACHE_SIZE)
            layoutManager = SafeLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = illnessDetailAdapter
            verticalDivider?.let {
                it.addDivider(this, 1)
            }
        }
        viewSwipeRefreshLayout.setColorSchemeResources(R.color.dark_blue_grey)
        viewTextTitle.text = illnessTitle
        viewIllnessDetailTitle.text = illnessDetailTitle
    }

    override fun attach() {
        super.attach()
        // Only SelectIllnessDetailEvent is handled, and other bus events are ignored; the event's
        // own bundle is modified in place to carry the title to the info screen.
        disposeBag += BusManager.add(Consumer<Event> {
            when (it) {
                is SelectIllnessDetailEvent -> resolveActivity(
                    IllnessDetailInfoActivity::class.java,
                    it.bundle.apply {
                        putString(
                            BUNDLE_ARGS_TITLE,
                            illnessTitle
                        )
                    })
            }
        })
        disposeBag += viewToolbar.navigationClicks()
            .subscribe { finish() }
        // Clearing dataSet before the load is dispatched keeps reloaded entries from being
        // appended after the old ones.
        disposeBag += viewSwipeRefreshLayout
            .refreshes()
            .map { LoadIllnessDetailEvent(illnessId) }
            .doOnNext { dataSet.clear() }
            .subscribe(::accept)
        // The state is mapped to a Boolean that is true only for an Operation of type 1, the same
        // type render treats as loaded data.
        disposeBag += viewModel.state()
            .map { it is Operation && it.type == 1 }
            .subscribe(viewSwipeRefreshLayout::bind)
        disposeBag += viewModel.storage()
            .subscribe { render(it) }
        // Runs last so the subscriptions already exist when the load's results arrive;
        // re-attaching while entries are kept sends no new load.
        checkIfInitialLoadNeeded()
    }

    /**
     * Finish transition
     */
    override fun finish() {
        super.finish()
        // Called right after super.finish so this pair replaces the default exit animation.
        overridePendingTransition(R.anim.scale_in, R.anim.translate_right_out)
    }

    override fun onBackPressed() {
        // Back goes through finish so the exit animation is applied.
        finish()
    }

    override fun render(model: IllnessDetailModel) {
        // Idle and Failure change nothing on screen; only an Operation of type 1 carries entries
        // to append.
        when (model.state) {
            is Idle, is Failure -> {
            }
            is Operation -> {
                when (model.state.type) {
                    1 -> render(model.data)
                }
            }
        }
    }

    /**
     * Adds the loaded entries to the data set
     *
     * @param data loaded entries
     */
    private fun render(data: List<IllnessDetailEntity>) {
        // Appends rather than replaces; an empty list leaves dataSet untouched.
        if (data.isNotEmpty()) dataSet.addAll(data)
    }

    /**
     * Loads the details if nothing is loaded yet and an id is known
     */
    private fun checkIfInitialLoadNeeded() {
        if (dataSet.isEmpty()) {
            if (illnessId != -1L) {
                accept(LoadIllnessDetailEvent(illnessId))
            }
        }
    }
}
