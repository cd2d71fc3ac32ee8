/*
 * Shows a learning group's playlist as a numbered vertical list without dividers. It follows the
 * same load flow as the info fragment: arguments are written by newInstance and read in setUp.
 * attach subscribes render before requesting a load when there is input and dataSet is empty.
 * Rendered entries are copied with a 1-based position and then appended.
 */
package com.quanoto.medikaynak.view.detail.learning

import android.content.Context
import android.os.Bundle

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.recyclerview.SafeLinearLayoutManager
import com.quanoto.medikaynak.model.entity.LearningGroupDetailEntity
import com.quanoto.medikaynak.model.event.detail.learning.LoadLearningGroupDetailPlaylistEvent
import com.quanoto.medikaynak.model.model.LearningGroupDetailPlaylistModel
import com.quanoto.medikaynak.view.adapter.detail.learning.LearningGroupDetailPlaylistAdapter
import com.quanoto.medikaynak.vm.detail.learning.LearningGroupDetailPlaylistFragmentViewModel

import javax.inject.Inject

import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractFragment
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign

/**
 * Learning detail playlist fragment class.
 */
class LearningGroupDetailPlaylistFragment : AbstractFragment<LearningGroupDetailPlaylistModel, LearningGroupDetailPlaylistFragmentViewModel>(), LearningGroupDetailPlaylistFragmentView {

    companion object {

        private const val BUNDLE_ARGS_DATA = "bundle.args.data"
        /**
         * Up to 10 off-screen rows stay cached for reuse without rebinding.
         */
        private const val RECYCLER_CACHE_SIZE = 10

        /**
         * Learning detail playlist fragment instance.
         *
         * @return learning detail playlist fragment object.
         */
        @JvmStatic
        fun newInstance(data: ArrayList<LearningGroupDetailEntity>) =
            LearningGroupDetailPlaylistFragment().apply {
                Bundle().apply { putParcelableArrayList(BUNDLE_ARGS_DATA, data) }.also {
                    arguments = it
                }
            }
    }

    private var playlist: List<LearningGroupDetailEntity> = emptyList()

    @Inject
    lateinit var appContext: Context

    @Inject
    lateinit var dataSet: ObservableList<LearningGroupDetailEntity>

    @Inject
    lateinit var learningDetailPlaylistAdapter: LearningGroupDetailPlaylistAdapter

    @LayoutRes
    override fun getLayoutRes() = R.layout.view_learning_detail_playlist_fragment

    override fun setUp(state: Bundle?) {
        // A missing bundle or key gives an empty playlist, which keeps checkIfInitialLoadNeeded
        // from sending an event.
        playlist = state?.getParcelableArrayList(BUNDLE_ARGS_DATA) ?: emptyList()
        // Requires the inflated view, because view!! throws otherwise.
        view!!.findViewById<RecyclerView>(R.id.viewRecycler).apply {
            setItemViewCacheSize(RECYCLER_CACHE_SIZE)
            adapter = learningDetailPlaylistAdapter
            layoutManager = SafeLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
    }

    override fun attach() {
        super.attach()
        // The subscription is made first so render is listening when the load event below is
        // accepted.
        disposeBag += viewModel.storage().subscribe(this::render)
        checkIfInitialLoadNeeded()
    }

    private fun checkIfInitialLoadNeeded() {
        // The empty-dataSet check stops a re-attach from loading and appending the same entries a
        // second time.
        if (playlist.isNotEmpty() && dataSet.isEmpty()) {
            accept(LoadLearningGroupDetailPlaylistEvent(playlist))
        }
    }

    override fun render(model: LearningGroupDetailPlaylistModel) {
        when (model.state) {
            is Idle -> {
                /* Do nothing. */
            }
            is Operation -> {
                // Only Operation type 1 delivers entries. Every other state leaves the list as it
                // is.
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
        if (data.isNotEmpty()) {
            // Each entry is copied with its 1-based position, so three entries get index 1, 2 and
            // 3. Numbering restarts at 1 for every batch, because mapIndexed counts only within
            // data.
            dataSet.addAll(data.mapIndexed { index, learningGroupDetailEntity -> learningGroupDetailEntity.copy(index = index + 1) })
        }
    }
}
