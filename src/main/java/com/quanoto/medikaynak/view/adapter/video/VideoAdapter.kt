/*
 * Maps each video entity in an injected observable list to one of four row layouts and builds the
 * matching holder for it. getItemViewType inspects the entity at a position and returns a type
 * code. onCreateViewHolder turns that code back into a holder class, so both methods must agree on
 * the constants in the companion object. The three image-showing holders share one Glide request
 * manager, created lazily from the injected context.
 */
package com.quanoto.medikaynak.view.adapter.video

import android.content.Context
import android.view.ViewGroup

import com.quanoto.medikaynak.common.glide.GlideApp
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.model.entity.VideoEntity
import com.quanoto.medikaynak.view.holder.video.BaseVideoViewHolder
import com.quanoto.medikaynak.view.holder.video.VideoGroupViewHolder
import com.quanoto.medikaynak.view.holder.video.VideoLargeViewHolder
import com.quanoto.medikaynak.view.holder.video.VideoProgressViewHolder
import com.quanoto.medikaynak.view.holder.video.VideoSmallViewHolder

import javax.inject.Inject

import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

@ForFragment
class VideoAdapter @Inject constructor(dataSet: ObservableList<VideoEntity>,
                                       context: Context
) : AbstractRecyclerViewAdapter<VideoEntity, BaseVideoViewHolder>(dataSet) {

    /**
     * Type codes shared by getItemViewType and onCreateViewHolder; a code that the first returns
     * but the second does not handle throws.
     */
    companion object {
        private const val VIEW_TYPE_SMALL = 1
        private const val VIEW_TYPE_LARGE = 2
        private const val VIEW_TYPE_GROUP = 3
        private const val VIEW_TYPE_PROGRESS = 4
    }

    /**
     * Built on first use, so no request manager exists until a small, large or group holder is
     * created; the progress holder never receives it.
     */
    private val glide: GlideRequests by lazy {
        GlideApp.with(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseVideoViewHolder = when (viewType) {
        VIEW_TYPE_SMALL -> VideoSmallViewHolder(parent, glide)
        VIEW_TYPE_LARGE -> VideoLargeViewHolder(parent, glide)
        VIEW_TYPE_GROUP -> VideoGroupViewHolder(parent, glide)
        VIEW_TYPE_PROGRESS -> VideoProgressViewHolder(parent)
        else -> throw IllegalArgumentException("we can not recognize viewType for $viewType")
    }

    /**
     * The checks run in order and the first match wins. The EMPTY placeholder shows progress, an
     * entity with a caption is a group, one with only a videoCount is large, and anything else is
     * small. For example, caption "x" with videoCount 5 gives VIEW_TYPE_GROUP.
     */
    override fun getItemViewType(position: Int) = with(dataSet[position]) {
        when {
            this == VideoEntity.EMPTY -> VIEW_TYPE_PROGRESS
            caption != null -> VIEW_TYPE_GROUP
            videoCount != null -> VIEW_TYPE_LARGE
            else -> VIEW_TYPE_SMALL
        }
    }

}
