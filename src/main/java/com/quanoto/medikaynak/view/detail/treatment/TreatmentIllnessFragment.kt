/*
 * Shows the illnesses of one treatment in a vertical list with swipe-to-refresh, driven by a view
 * model. newInstance puts the id into the arguments, and setUp reads it from the bundle it
 * receives and sets up the list and the spinner colours. attach links the view model state to the
 * spinner, turns each swipe into a load event that first clears the list, and sends storage output
 * to render. It then asks for a first load only when nothing is held yet. Data from an Operation
 * of type 1 is appended to the injected observable list.
 */
package com.quanoto.medikaynak.view.detail.treatment

import android.os.Bundle

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.recyclerview.SafeLinearLayoutManager
import com.quanoto.medikaynak.model.entity.TreatmentIllnessEntity
import com.quanoto.medikaynak.model.event.detail.treatment.LoadTreatmentIllnessEvent
import com.quanoto.medikaynak.model.model.TreatmentIllnessModel
import com.quanoto.medikaynak.util.addDivider
import com.quanoto.medikaynak.util.bind
import com.quanoto.medikaynak.view.adapter.detail.treatment.TreatmentIllnessAdapter
import com.quanoto.medikaynak.vm.detail.treatment.TreatmentIllnessFragmentViewModel

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_treatment_illness_fragment.view.*

import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractFragment
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.v4.util.refreshes

/**
 * @see [TreatmentIllnessFragmentView]
 * @see [TreatmentIllnessFragmentViewModel]
 * @see [LoadTreatmentIllnessEvent]
 * @see [TreatmentIllnessModel]
 */
class TreatmentIllnessFragment
    : AbstractFragment<TreatmentIllnessModel, TreatmentIllnessFragmentViewModel>(), TreatmentIllnessFragmentView {

    companion object {

        private const val BUNDLE_ARGS_ID: String = "bundle.args.id"
        /**
         * This is how many off-screen item views the RecyclerView keeps before it recycles them.
         */
        private const val RECYCLER_CACHE_SIZE: Int = 10

        @JvmStatic
        fun newInstance(treatmentId: Long): TreatmentIllnessFragment {
            val fragment = TreatmentIllnessFragment()
            fragment.arguments = Bundle().apply {
                putLong(BUNDLE_ARGS_ID, treatmentId)
            }
            return fragment
        }
    }

    @Inject
    lateinit var dataSet: ObservableList<TreatmentIllnessEntity>
    @Inject
    lateinit var treatmentIllnessAdapter: TreatmentIllnessAdapter

    // The drawable is lazy so resources and the theme are read only when first needed. If it
    // resolves to null, no divider is added.
    private val dividerDrawable by lazy {
        ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_vertical_product_divider,
                context?.theme
        )
    }

    // -1L means no id, and no load event is sent automatically while it holds.
    private var treatmentId = -1L

    override fun getLayoutRes(): Int
        = R.layout.view_treatment_illness_fragment

    override fun setUp(state: Bundle?) {
        // A null bundle or an absent key gives -1L, which blocks the initial load; the default
        // is passed since Bundle.getLong would otherwise return 0.
        treatmentId = state?.getLong(BUNDLE_ARGS_ID, -1L) ?: -1L
        view!!.viewRecycler.apply {
            setItemViewCacheSize(RECYCLER_CACHE_SIZE)
            adapter = treatmentIllnessAdapter
            layoutManager = SafeLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            dividerDrawable?.let { it.addDivider(this, RecyclerView.VERTICAL) }
        }
        view!!.viewSwipeRefreshLayout.setColorSchemeResources(R.color.dark_blue_grey)
    }

    override fun attach() {
        super.attach()
        // The spinner shows while the state is an Operation of type 1 and hides for every other
        // state.
        disposeBag += viewModel.state()
                .map { it is Operation && it.type == 1 }
                .subscribe(view!!.viewSwipeRefreshLayout::bind)
        disposeBag += view!!.viewSwipeRefreshLayout.refreshes()
                .map { LoadTreatmentIllnessEvent(treatmentId) }
                .doOnNext { dataSet.clear() }
                .subscribe(::accept)
        disposeBag += viewModel.storage()
                .subscribe(::render)
        // This runs after the subscriptions above, so the result of the first load reaches render
        // and the spinner.
        checkIfInitialLoadNeeded()
    }

    override fun render(model: TreatmentIllnessModel) {
        when (model.state) {
            is Idle -> Unit
            is Operation -> {
                // Only type-1 operations add rows here, and Idle and Failure leave the list
                // untouched.
                if (model.state.type == 1) render(model.data)
            }
            is Failure -> Unit
        }
    }

    private fun render(data: List<TreatmentIllnessEntity>) {
        // An empty result skips the append, so the list's observers get no change.
        if (data.isNotEmpty()) {
            dataSet += data
        }
    }

    private fun checkIfInitialLoadNeeded() {
        // No load is sent when rows are already held, so a repeated attach keeps the current list.
        if (dataSet.isEmpty()) {
            if (treatmentId != -1L) {
                accept(LoadTreatmentIllnessEvent(treatmentId))
            }
        }
    }

}
