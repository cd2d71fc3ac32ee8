/*
 * Feeds a RecyclerView playlist in which every row uses the same small layout showing an entry's
 * image and title. All holders share one Glide request manager, created on first use.
 * getItemViewType recognises only entries that have both imageUrl and title. Any other entry gets
 * the base class's type, which onCreateViewHolder rejects with an exception unless that type
 * equals 1.
 */
package com.quanoto.medikaynak.view.adapter.detail.video

import android.content.Context
import android.view.ViewGroup
import com.quanoto.medikaynak.common.base.AbsRecyclerViewAdapter
import com.quanoto.medikaynak.common.glide.GlideApp
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.common.theme.ThemeEntity
import com.quanoto.medikaynak.model.entity.VideoDetailEntity
import com.quanoto.medikaynak.view.holder.detail.video.BaseVideoDetailPlaylistViewHolder
import com.quanoto.medikaynak.view.holder.detail.video.VideoDetailPlaylistSmallViewHolder
import javax.inject.Inject
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.util.ObservableList
import org.fs.rx.extensions.common.Variable

@ForFragment
class VideoDetailPlaylistAdapter @Inject constructor(
        dataSet: ObservableList<VideoDetailEntity>,
        activeTheme: Variable<ThemeEntity>,
        context: Context
) : AbsRecyclerViewAdapter<VideoDetailEntity, BaseVideoDetailPlaylistViewHolder>(dataSet, activeTheme) {

    companion object {
        private const val VIEW_TYPE_SMALL = 1
    }

    /**
     * This is created from the injected context when the first row is created rather than in the
     * constructor, and every small holder reuses it.
     */
    private val glide: GlideRequests by lazy { GlideApp.with(context) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseVideoDetailPlaylistViewHolder {
        return when (viewType) {
            VIEW_TYPE_SMALL -> VideoDetailPlaylistSmallViewHolder(parent, glide)
            else -> throw IllegalArgumentException("we can not recognize viewType for $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = dataSet[position]
        return when {
            item.imageUrl != null && item.title != null -> VIEW_TYPE_SMALL
            else -> super.getItemViewType(position)
        }
    }
}
