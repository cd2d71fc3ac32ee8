/*
 * Shows a video's playlist in a vertical list. setUp reads the entity list that newInstance put
 * into the bundle, and attach subscribes to the view model's model stream, then sends that list as
 * a load event. An Operation state of type 1 appends the returned entities unchanged to the
 * injected observable list. Idle, failure and other operation types leave the rows untouched.
 */
package com.quanoto.medikaynak.view.detail.video

import android.content.Context
import android.os.Bundle

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.recyclerview.SafeLinearLayoutManager
import com.quanoto.medikaynak.model.entity.VideoDetailEntity
import com.quanoto.medikaynak.model.event.detail.video.LoadVideoDetailPlaylistEvent
import com.quanoto.medikaynak.model.model.VideoDetailPlaylistModel
import com.quanoto.medikaynak.util.addDivider
import com.quanoto.medikaynak.view.adapter.detail.video.VideoDetailPlaylistAdapter
import com.quanoto.medikaynak.vm.detail.video.VideoDetailPlaylistFragmentViewModel

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_video_detail_playlist_fragment.view.*

import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractFragment
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign

class VideoDetailPlaylistFragment : AbstractFragment<VideoDetailPlaylistModel, VideoDetailPlaylistFragmentViewModel>(),
    VideoDetailPlaylistFragmentView {
    @Inject
    lateinit var appContext: Context

    @Inject
    lateinit var dataSet: ObservableList<VideoDetailEntity>

    @Inject
    lateinit var videoDetailPlaylistAdapter: VideoDetailPlaylistAdapter

    override fun getLayoutRes(): Int
        = R.layout.view_video_detail_playlist_fragment

    /**
     * Entities from the bundle; empty when the bundle or key is absent, which suppresses the load
     * request.
     */
    private var playlist: List<VideoDetailEntity> = emptyList()

    /**
     * Deferred until first use because reading resources throws while the fragment is detached; a
     * null drawable means no divider.
     */
    private val verticalDrawable by lazy {
        ResourcesCompat.getDrawable(resources, R.drawable.ic_vertical_article_detail_divider, appContext.theme)
    }

    override fun setUp(state: Bundle?) {
        // Same key as newInstance uses when filling arguments; a null bundle falls back to an
        // empty list.
        playlist = state?.getParcelableArrayList<VideoDetailEntity>(BUNDLE_ARGS_DATA_SET) ?: emptyList()

        // Assumes the fragment's view has been created before setUp; a null view throws here.
        view!!.viewRecycler.apply {
            setItemViewCacheSize(RECYCLER_CACHE_SIZE)
            adapter = videoDetailPlaylistAdapter
            layoutManager = SafeLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            verticalDrawable?.let {
                it.addDivider(this, RecyclerView.VERTICAL)
            }
        }
    }

    override fun attach() {
        super.attach()

        // Subscribing before checkIfInitialLoadNeeded lets render receive the model answering the
        // load event; the bag disposes the subscription.
        disposeBag += viewModel
            .storage()
            .subscribe(::render)

        checkIfInitialLoadNeeded()
    }

    override fun render(model: VideoDetailPlaylistModel) {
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
        // Skips the request when there is nothing to load or rows are already present, so a
        // repeated attach does not duplicate entries.
        if (playlist.isNotEmpty() && dataSet.isEmpty()) {
            accept(LoadVideoDetailPlaylistEvent(playlist))
        }
    }

    private fun render(data: List<VideoDetailEntity>) {
        // An empty result adds nothing, so existing rows stay as they are.
        if (data.isNotEmpty()) {
            dataSet.addAll(data)
        }
    }

    companion object {
        private const val RECYCLER_CACHE_SIZE = 10

        private const val BUNDLE_ARGS_DATA_SET = "bundle.args.data.set"

        @JvmStatic
        fun newInstance(dataSet: ArrayList<VideoDetailEntity>) = VideoDetailPlaylistFragment().also {
            it.arguments = Bundle().apply {
                // Saves the playlist under the key that setUp reads.
                putParcelableArrayList(BUNDLE_ARGS_DATA_SET, dataSet)
            }
        }
    }
}
