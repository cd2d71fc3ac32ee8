/*
 * Renders a list of PodcastEntity, with a progress holder for any entry equal to
 * PodcastEntity.EMPTY and a simple holder for every other entry. getItemViewType maps each
 * position to one of two ids, which RecyclerView passes back to onCreateViewHolder. Every simple
 * holder receives the same lazily built Glide request manager and the flag false.
 */
package com.quanoto.medikaynak.view.adapter.detail.podcast

import android.content.Context
import android.view.ViewGroup
import com.quanoto.medikaynak.common.glide.GlideApp
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.model.entity.PodcastEntity
import com.quanoto.medikaynak.view.holder.detail.podcast.BasePodcastFavoriteViewHolder
import com.quanoto.medikaynak.view.holder.detail.podcast.ProgressPodcastFavoriteViewHolder
import com.quanoto.medikaynak.view.holder.detail.podcast.SimplePodcastFavoriteViewHolder
import javax.inject.Inject
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

@ForActivity
class PodcastFavoriteAdapter @Inject constructor(
        dataSet: ObservableList<PodcastEntity>,
        context: Context
) : AbstractRecyclerViewAdapter<PodcastEntity, BasePodcastFavoriteViewHolder>(dataSet) {

    companion object {
        private const val TYPE_PROGRESS = 1
        private const val TYPE_SIMPLE = 2
    }

    /**
     * This is built once, when the first simple holder is created, from the constructor's Context
     * captured by the lambda.
     */
    private val glide: GlideRequests by lazy { GlideApp.with(context) }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): BasePodcastFavoriteViewHolder {
        return when (viewType) {
            TYPE_PROGRESS -> ProgressPodcastFavoriteViewHolder(parent)
            // The playlist adapter builds its simple holders with true in this position.
            TYPE_SIMPLE -> SimplePodcastFavoriteViewHolder(parent, glide, false)
            else -> throw IllegalArgumentException("can not recognize viewType for $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        val podcast = this.dataSet[position]
        return if (podcast == PodcastEntity.EMPTY)
            TYPE_PROGRESS else TYPE_SIMPLE
    }
}
