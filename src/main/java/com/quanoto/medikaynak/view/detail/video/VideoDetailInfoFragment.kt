/*
 * Shows a video's info rows in a vertical list. setUp reads back the entity list that newInstance
 * stored, and attach subscribes to the view model's model stream before sending that list as a
 * load event. The model that comes back is flattened into the injected observable list, with plain
 * entries first and one expanded group spliced in. Only an Operation state of type 1 changes the
 * rows; idle, failure and other operation types leave them as they are. If attach ran before
 * setUp, info would still be empty and no load would be requested.
 */
package com.quanoto.medikaynak.view.detail.video

import android.content.Context
import android.os.Bundle

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.recyclerview.SafeLinearLayoutManager
import com.quanoto.medikaynak.model.entity.VideoDetailEntity
import com.quanoto.medikaynak.model.event.detail.video.LoadVideoDetailInfoEvent
import com.quanoto.medikaynak.model.model.VideoDetailInfoModel
import com.quanoto.medikaynak.util.addDivider
import com.quanoto.medikaynak.view.adapter.detail.video.VideoDetailInfoAdapter
import com.quanoto.medikaynak.vm.detail.video.VideoDetailInfoFragmentViewModel

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_video_detail_info_fragment.view.*

import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractFragment
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign

class VideoDetailInfoFragment : AbstractFragment<VideoDetailInfoModel, VideoDetailInfoFragmentViewModel>(),
    VideoDetailInfoFragmentView {
    @Inject
    lateinit var appContext: Context

    @Inject
    lateinit var dataSet: ObservableList<VideoDetailEntity>

    @Inject
    lateinit var videoDetailInfoAdapter: VideoDetailInfoAdapter

    override fun getLayoutRes(): Int
        = R.layout.view_video_detail_info_fragment

    /**
     * Holds the entities from the bundle; it stays empty when the bundle or key is missing, and
     * then the initial load is skipped.
     */
    private var info: List<VideoDetailEntity> = emptyList()

    /**
     * Lazy because resources needs the fragment attached to a context; getDrawable may return
     * null, so the divider is added only when it resolves.
     */
    private val verticalDrawable by lazy {
        ResourcesCompat.getDrawable(resources, R.drawable.ic_vertical_article_detail_divider, appContext.theme)
    }

    override fun setUp(state: Bundle?) {
        // Reads the list under the same key newInstance writes; a null bundle yields an empty
        // list.
        info = state?.getParcelableArrayList<VideoDetailEntity>(BUNDLE_ARGS_DATA_SET) ?: emptyList()

        // view!! requires the fragment's view to exist when setUp runs, otherwise this throws.
        view!!.viewRecycler.apply {
            // Keeps up to 10 off-screen item views before they return to the recycled pool.
            setItemViewCacheSize(RECYCLER_CACHE_SIZE)
            adapter = videoDetailInfoAdapter
            layoutManager = SafeLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            verticalDrawable?.let {
                it.addDivider(this, RecyclerView.VERTICAL)
            }
        }
    }

    override fun attach() {
        super.attach()

        // Subscribed before the load event is sent so the model produced for it reaches render;
        // the disposable is disposed together with the bag.
        disposeBag += viewModel
            .storage()
            .subscribe(::render)

        checkIfInitialLoadNeeded()
    }

    override fun render(model: VideoDetailInfoModel) {
        when (val state = model.state) {
            is Idle, is Failure -> Unit
            is Operation -> {
                when (state.type) {
                    1 -> render(model.data)
                }
            }
        }
    }

    private fun checkIfInitialLoadNeeded() {
        // Requests a load only when there is input and the list has no rows yet, so attaching
        // again while rows remain does not append them twice.
        if (info.isNotEmpty() && dataSet.isEmpty()) {
            accept(LoadVideoDetailInfoEvent(info))
        }
    }

    // Entries without relatives are added as they are; the first entry with relatives is
    // expanded into a title row followed by its relatives, inserted at that entry's position.
    private fun render(data: List<VideoDetailEntity>) {
        val relatives = data.firstOrNull { it.relative != null } ?: VideoDetailEntity.EMPTY
        // Example starting from an empty list: for data [A, B with relatives [r1, r2], C],
        // relatives is B and relativePosition is 1. Headers [A, C] are appended, then [B's title
        // row, r1, r2] is inserted at 1, giving [A, title, r1, r2, C]. With no relatives,
        // relatives is EMPTY and the insert is skipped.
        val relativePosition = data.indexOf(relatives)
        val headers = data.filter { it.relative == null }

        if (headers.isNotEmpty()) {
            dataSet.addAll(headers)
        }

        if (relatives != VideoDetailEntity.EMPTY) {
            // The title row is a fresh entity built from only the title and placed ahead of the
            // relatives.
            val relativeList = arrayListOf(VideoDetailEntity(title = relatives.title))
            relativeList.addAll(relatives.relative ?: emptyList())
            dataSet.addAll(relativePosition, relativeList)
        }
    }

    companion object {
        private const val RECYCLER_CACHE_SIZE = 10

        private const val BUNDLE_ARGS_DATA_SET = "bundle.args.data.set"

        @JvmStatic
        fun newInstance(dataSet: ArrayList<VideoDetailEntity>) = VideoDetailInfoFragment().also {
            it.arguments = Bundle().apply {
                // Stores the list under the key setUp reads back.
                putParcelableArrayList(BUNDLE_ARGS_DATA_SET, dataSet)
            }
        }
    }
}
