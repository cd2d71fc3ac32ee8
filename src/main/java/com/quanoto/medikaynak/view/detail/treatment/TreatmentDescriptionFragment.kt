/*
 * Shows a treatment's description as a vertical list of entries. Loads are requested by sending a
 * treatment id event to the view model. Results arrive through the view model's storage and are
 * appended to an injected observable list that backs the injected adapter. attach relies on
 * treatmentId and the views prepared in setUp. A swipe-refresh clears the list and requests a new
 * load, while the spinner follows the view model's state.
 */
package com.quanoto.medikaynak.view.detail.treatment

import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.recyclerview.SafeLinearLayoutManager
import com.quanoto.medikaynak.common.recyclerview.SelectiveDividerItemDecoration
import com.quanoto.medikaynak.model.entity.TreatmentDescriptionEntity
import com.quanoto.medikaynak.model.event.detail.treatment.LoadTreatmentDescriptionEvent
import com.quanoto.medikaynak.model.model.TreatmentDescriptionModel
import com.quanoto.medikaynak.util.addSelectiveDivider
import com.quanoto.medikaynak.util.bind
import com.quanoto.medikaynak.view.adapter.detail.treatment.TreatmentDescriptionAdapter
import com.quanoto.medikaynak.vm.detail.treatment.TreatmentDescriptionFragmentViewModel
import javax.inject.Inject
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractFragment
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.v4.util.refreshes

class TreatmentDescriptionFragment
    : AbstractFragment<TreatmentDescriptionModel, TreatmentDescriptionFragmentViewModel>(),
    TreatmentDescriptionFragmentView {

    companion object {

        private const val BUNDLE_ARGS_ID = "bundle.args.id"
        private const val RECYCLER_CACHE_SIZE = 10

        /**
         * Stores the id in the arguments bundle under BUNDLE_ARGS_ID, the same key setUp reads it
         * back from.
         */
        @JvmStatic
        fun newInstance(treatmentId: Long) = TreatmentDescriptionFragment()
            .apply {
                arguments = Bundle().apply {
                    putLong(BUNDLE_ARGS_ID, treatmentId)
                }
            }
    }

    @Inject
    lateinit var dataSet: ObservableList<TreatmentDescriptionEntity>

    @Inject
    lateinit var treatmentDescriptionAdapter: TreatmentDescriptionAdapter

    // Lazy, so resources and the theme are read only when the divider provider first asks for a
    // drawable, which needs the fragment to be attached.
    private val simpleDividerDrawable by lazy {
        ResourcesCompat.getDrawable(
            resources,
            R.drawable.ic_vertical_explore_divider,
            context?.theme
        )
    }

    private val illnessDividerDrawable by lazy {
        ResourcesCompat.getDrawable(
            resources,
            R.drawable.ic_vertical_product_divider,
            context?.theme
        )
    }

    // -1 marks a missing id, and checkIfInitialLoadNeeded sends no load in that case.
    private var treatmentId: Long = -1

    override fun getLayoutRes() = R.layout.view_treatment_description_fragment

    override fun setUp(state: Bundle?) {
        // -1 is used when no bundle is passed or the bundle lacks the key.
        treatmentId = state?.getLong(BUNDLE_ARGS_ID, -1L) ?: -1
        requireView().findViewById<RecyclerView>(R.id.viewRecycler)
            .apply {
                setItemViewCacheSize(RECYCLER_CACHE_SIZE)
                adapter = treatmentDescriptionAdapter
                layoutManager = SafeLinearLayoutManager(context, RecyclerView.VERTICAL, false)
                addSelectiveDivider(
                    RecyclerView.VERTICAL,
                    SelectiveDividerItemDecoration.DividerProvider {
                        // view type 4 gets the illness divider, every other type the simple one
                        when (it) {
                            4 -> illnessDividerDrawable
                            else -> simpleDividerDrawable
                        }
                    }
                )
            }
        requireView().findViewById<SwipeRefreshLayout>(R.id.viewSwipeRefreshLayout)
            .setColorSchemeResources(R.color.dark_blue_grey)
    }

    override fun attach() {
        super.attach()
        // The spinner shows only while the state is an Operation of type 1. Every other state,
        // including Failure, hides it.
        disposeBag += viewModel.state()
            .map { it is Operation && it.type == 1 }
            .subscribe(requireView().findViewById<SwipeRefreshLayout>(R.id.viewSwipeRefreshLayout)::bind)

        // Each pull clears dataSet before sending the event, because render appends to whatever
        // the list already holds.
        disposeBag += requireView().findViewById<SwipeRefreshLayout>(R.id.viewSwipeRefreshLayout)
            .refreshes()
            .map { LoadTreatmentDescriptionEvent(treatmentId) }
            .doOnNext { dataSet.clear() }
            .subscribe(::accept)

        disposeBag += viewModel.storage()
            .subscribe(::render)

        // Runs after the storage subscription is set up. It loads only when the list is empty and
        // an id is known.
        checkIfInitialLoadNeeded()
    }

    // Only Operation type 1 draws data. Idle, Failure and any other operation type leave the list
    // unchanged.
    override fun render(model: TreatmentDescriptionModel) {
        when (val state = model.state) {
            is Idle,
            is Failure -> {
                /* Ignore */
            }
            is Operation -> {
                when (state.type) {
                    1 -> render(model.data)
                }
            }
        }
    }

    // Appends rather than replaces, so start records where this batch begins in dataSet.
    private fun render(data: List<TreatmentDescriptionEntity>) {
        if (data.isEmpty()) {
            return
        }
        // Simple entries are those with neither an illness list nor a relative list, and they keep
        // their order.
        val simpleItems = data.filter { it.illness == null }.filter { it.relative == null }
        val start = dataSet.size
        dataSet.addAll(simpleItems)

        // Only the first entry with an illness list is expanded. Any later ones are dropped.
        var index = data.indexOfFirst { it.illness != null }
        if (index != -1) {
            // The group header is a new entry that carries only the source entry's title.
            val divider = TreatmentDescriptionEntity(title = data[index].title)
            val items = arrayListOf<TreatmentDescriptionEntity>()
                .apply {
                    add(divider)
                    addAll(data[index].illness ?: emptyList())
                }
            // The illness group goes where the illness entry stood among the simple
            // items. Example: data [A, B(illness), C] becomes [A, header B, illnesses…, C].
            dataSet.addAll(start + data.subList(0, index).count { it.illness == null && it.relative == null }, items)
        }

        // The relative group always goes last. Example: data [A, R(relative), B] becomes [A, B,
        // header R, relatives…]. Only the first entry with a relative list is used.
        index = data.indexOfFirst { it.relative != null }
        if (index != -1) {
            val divider = TreatmentDescriptionEntity(title = data[index].title)
            val items = arrayListOf<TreatmentDescriptionEntity>()
                .apply {
                    add(divider)
                    addAll(data[index].relative ?: emptyList())
                }
            dataSet.addAll(items)
        }
    }

    private fun checkIfInitialLoadNeeded() {
        if (dataSet.isEmpty() && treatmentId != -1L) {
            accept(LoadTreatmentDescriptionEvent(treatmentId))
        }
    }
}
