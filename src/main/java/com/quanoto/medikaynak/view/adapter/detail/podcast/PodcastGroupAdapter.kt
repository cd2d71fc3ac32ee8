/*
 * Renders PodcastGroupEntity rows with the same rule as the category adapter: an entry equal to
 * PodcastGroupEntity.EMPTY gets a progress holder, and any other entry gets a simple holder given
 * a shared Glide request manager. RecyclerView calls getItemViewType, then onCreateViewHolder with
 * the returned id, so the two constants must match in both methods.
 */
package com.quanoto.medikaynak.view.adapter.detail.podcast

import android.content.Context
import android.view.ViewGroup
import com.quanoto.medikaynak.common.glide.GlideApp
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.model.entity.PodcastGroupEntity
import com.quanoto.medikaynak.view.holder.detail.podcast.BasePodcastGroupViewHolder
import com.quanoto.medikaynak.view.holder.detail.podcast.ProgressPodcastGroupViewHolder
import com.quanoto.medikaynak.view.holder.detail.podcast.SimplePodcastGroupViewHolder
import javax.inject.Inject
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

@ForActivity
class PodcastGroupAdapter @Inject constructor(
    dataSet: ObservableList<PodcastGroupEntity>,
    context: Context
) : AbstractRecyclerViewAdapter<PodcastGroupEntity, BasePodcastGroupViewHolder>(dataSet) {

    companion object {
        private const val TYPE_PROGRESS = 1
        private const val TYPE_SIMPLE = 2
    }

    /**
     * This is created lazily from the captured Context when the first simple holder is built, and
     * every later simple holder reuses it.
     */
    private val glide: GlideRequests by lazy { GlideApp.with(context) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasePodcastGroupViewHolder {
        // An id other than 1 or 2 throws, and getItemViewType here never returns such an id.
        return when (viewType) {
            TYPE_PROGRESS -> ProgressPodcastGroupViewHolder(parent)
            TYPE_SIMPLE -> SimplePodcastGroupViewHolder(parent, glide)
            else -> throw IllegalArgumentException("can not resolve viewType for $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = dataSet[position]
        return if (item == PodcastGroupEntity.EMPTY) TYPE_PROGRESS else TYPE_SIMPLE
    }
}
