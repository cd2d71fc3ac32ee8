/*
 * Shows the treatment articles for one treatment id in a vertical list with pull-to-refresh. setUp
 * reads the id and configures the RecyclerView, and attach then wires three streams. The view
 * model's state toggles the refresh spinner. Refresh gestures clear the injected list and send a
 * load event. Stored models flow into render, which appends loaded entities. attach finishes by
 * requesting an initial load only when nothing is loaded yet.
 */
package com.quanoto.medikaynak.view.detail.treatment

import android.os.Bundle
import android.graphics.drawable.Drawable

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.recyclerview.SafeLinearLayoutManager
import com.quanoto.medikaynak.model.entity.TreatmentArticleEntity
import com.quanoto.medikaynak.model.event.detail.treatment.LoadTreatmentArticleEvent
import com.quanoto.medikaynak.model.model.TreatmentArticleModel
import com.quanoto.medikaynak.util.addDivider
import com.quanoto.medikaynak.util.bind
import com.quanoto.medikaynak.view.adapter.detail.treatment.TreatmentArticleAdapter
import com.quanoto.medikaynak.vm.detail.treatment.TreatmentArticleFragmentViewModel

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_treatment_article_fragment.view.*

import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractFragment
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.v4.util.refreshes

class TreatmentArticleFragment :
    AbstractFragment<TreatmentArticleModel, TreatmentArticleFragmentViewModel>(),
    TreatmentArticleFragmentView {

    @Inject
    lateinit var dataSet: ObservableList<TreatmentArticleEntity>

    @Inject
    lateinit var treatmentArticleAdapter: TreatmentArticleAdapter

    /**
     * Lazy, so resources and theme are read on first use rather than at construction; a null
     * result means no divider is added.
     */
    private val dividerDrawable: Drawable? by lazy {
        ResourcesCompat.getDrawable(resources, R.drawable.ic_vertical_explore_divider, context?.theme)
    }

    /**
     * -1 marks a missing id and blocks the initial load in checkIfInitialLoadNeeded.
     */
    private var treatmentId: Long = -1

    override fun getLayoutRes(): Int = R.layout.view_treatment_article_fragment

    override fun setUp(state: Bundle?) {
        // Falls back to -1 when no bundle is given or the bundle lacks the key.
        treatmentId = state?.getLong(BUNDLE_ARGS_ID, -1L) ?: -1

        requireView().viewRecycler.apply {
            // Keeps up to 10 off-screen item views before they are recycled.
            setItemViewCacheSize(RECYCLER_CACHE_SIZE)

            adapter = treatmentArticleAdapter

            val recyclerLayoutManager = SafeLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            layoutManager = recyclerLayoutManager

            dividerDrawable?.let {
                it.addDivider(this, DividerItemDecoration.VERTICAL)
            }
        }

        requireView().viewSwipeRefreshLayout.setColorSchemeResources(R.color.dark_blue_grey)
    }

    override fun attach() {
        super.attach()

        // Maps each state to a spinner flag: an Operation of type 1 gives true, while Idle,
        // Failure or any other operation type gives false.
        disposeBag += viewModel.state()
            .map {
                when (it) {
                    is Operation -> it.type == 1
                    else -> false
                }
            }
            .subscribe(requireView().viewSwipeRefreshLayout::bind)
        // doOnNext clears the list before accept sends the event, so reloaded entities replace the
        // old ones instead of being appended after them.
        disposeBag += requireView().viewSwipeRefreshLayout.refreshes()
            .map { LoadTreatmentArticleEvent(treatmentId) }
            .doOnNext { dataSet.clear() }
            .subscribe(this::accept)
        disposeBag += viewModel.storage()
            .subscribe(this::render)

        // Runs after the subscriptions above, so the storage stream is already subscribed when the
        // first load event goes out.
        checkIfInitialLoadNeeded()
    }

    override fun render(model: TreatmentArticleModel) {
        when (model.state) {
            is Idle, is Failure -> Unit
            is Operation -> {
                // Only type 1 carries article data; other operation types are ignored.
                when (model.state.type) {
                    1 -> render(model.data)
                }
            }
        }
    }

    private fun render(data: List<TreatmentArticleEntity>) {
        // An empty result leaves the current list untouched.
        if (data.isNotEmpty()) {
            dataSet.addAll(data)
        }
    }

    private fun checkIfInitialLoadNeeded() {
        // Skips the load when the list already holds items, for example on a second attach, or
        // when no valid id was given.
        if (dataSet.isEmpty() && treatmentId != -1L) {
            accept(LoadTreatmentArticleEvent(treatmentId))
        }
    }

    companion object {

        private const val BUNDLE_ARGS_ID = "bundle.args.id"

        private const val RECYCLER_CACHE_SIZE = 10

        /**
         * Lets Java callers invoke it as a static method on the class.
         */
        @JvmStatic
        fun newInstance(treatmentId: Long): TreatmentArticleFragment {
            return TreatmentArticleFragment().also {
                val bundle = Bundle()
                bundle.putLong(BUNDLE_ARGS_ID, treatmentId)
                it.arguments = bundle
            }
        }
    }
}
