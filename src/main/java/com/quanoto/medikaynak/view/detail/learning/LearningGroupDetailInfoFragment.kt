/*
 * Shows a learning group's detail entries in a vertical list with dividers, and loads them through
 * the view model only when needed. newInstance stores the entries in the arguments, and setUp
 * reads them back from its bundle and wires the RecyclerView. attach subscribes render to the view
 * model's storage, then asks for a load if there is input and the injected dataSet is still empty.
 * Each rendered batch is appended to dataSet.
 */
package com.quanoto.medikaynak.view.detail.learning

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle

import androidx.annotation.LayoutRes
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.recyclerview.SafeLinearLayoutManager
import com.quanoto.medikaynak.model.entity.LearningGroupDetailEntity
import com.quanoto.medikaynak.model.event.detail.learning.LoadLearningGroupDetailInfoEvent
import com.quanoto.medikaynak.model.model.LearningGroupDetailInfoModel
import com.quanoto.medikaynak.util.addDivider
import com.quanoto.medikaynak.view.adapter.detail.learning.LearningGroupDetailInfoAdapter
import com.quanoto.medikaynak.vm.detail.learning.LearningGroupDetailInfoFragmentViewModel

import javax.inject.Inject

import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractFragment
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign

class LearningGroupDetailInfoFragment : AbstractFragment<LearningGroupDetailInfoModel, LearningGroupDetailInfoFragmentViewModel>(), LearningGroupDetailInfoFragmentView {

    companion object {
        private const val BUNDLE_ARGS_DATA = "bundle.args.data"
        /**
         * Passed to setItemViewCacheSize, so up to 10 off-screen rows are kept for reuse without
         * rebinding.
         */
        private const val RECYCLER_CACHE_SIZE = 10

        /**
         * Learning detail info fragment instance.
         *
         * @return learning detail info fragment object.
         */
        @JvmStatic
        fun newInstance(data: ArrayList<LearningGroupDetailEntity>) =
            LearningGroupDetailInfoFragment().apply {
                Bundle().apply { putParcelableArrayList(BUNDLE_ARGS_DATA, data) }.also {
                    arguments = it
                }
            }
    }

    private var info: List<LearningGroupDetailEntity> = emptyList()

    @Inject
    lateinit var appContext: Context

    @Inject
    lateinit var dataSet: ObservableList<LearningGroupDetailEntity>

    @Inject
    lateinit var learningDetailInfoAdapter: LearningGroupDetailInfoAdapter

    /**
     * This is resolved on first use in setUp, so appContext must already be injected by then. A
     * null drawable leaves the list without a divider.
     */
    private val verticalDrawable: Drawable? by lazy {
        ResourcesCompat.getDrawable(resources, R.drawable.ic_vertical_article_detail_divider, appContext.theme)
    }

    @LayoutRes
    override fun getLayoutRes() = R.layout.view_learning_detail_info_fragment

    override fun setUp(state: Bundle?) {
        // The key must match the one newInstance writes. A null bundle or a missing key gives an
        // empty list, which suppresses the initial load.
        info = state?.getParcelableArrayList(BUNDLE_ARGS_DATA) ?: emptyList()
        // view!! throws if the layout is not yet inflated, so setUp may run only after the view
        // exists.
        view!!.findViewById<RecyclerView>(R.id.viewRecycler).apply {
            setItemViewCacheSize(RECYCLER_CACHE_SIZE)
            adapter = learningDetailInfoAdapter
            layoutManager = SafeLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            verticalDrawable?.addDivider(this, RecyclerView.VERTICAL)
        }
    }

    override fun attach() {
        super.attach()
        // Subscribing before the load check means render is already listening when the load event
        // is accepted.
        disposeBag += viewModel.storage().subscribe(this::render)
        checkIfInitialLoadNeeded()
    }

    private fun checkIfInitialLoadNeeded() {
        // Both conditions are needed. With no input there is nothing to load, and a non-empty
        // dataSet means entries were already rendered, so a second load would append duplicates.
        if (info.isNotEmpty() && dataSet.isEmpty()) {
            accept(LoadLearningGroupDetailInfoEvent(info))
        }
    }

    override fun render(model: LearningGroupDetailInfoModel) {
        when (model.state) {
            is Idle -> {
                /* Do nothing. */
            }
            is Operation -> {
                // Only an Operation of type 1 carries entries to show. Idle, Failure and other
                // operation types leave the list untouched.
                if (model.state.type == 1) {
                    render(model.data)
                }
            }
            is Failure -> {
                /* Do nothing. */
            }
        }
    }

    private fun render(data: List<LearningGroupDetailEntity>) {
        // Entries are appended rather than replaced, so each accepted model adds after the
        // existing ones. An empty list is ignored.
        if (data.isNotEmpty()) {
            dataSet.addAll(data)
        }
    }
}
