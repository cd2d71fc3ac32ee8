/*
 * Turns a flat list of video detail entries into a RecyclerView of mixed rows, picking each row's
 * layout from which fields the entry has filled in. getItemViewType returns one of five codes, and
 * onCreateViewHolder maps that code back to a holder class, so the two must agree. The data list
 * and theme go to the base adapter, and one Glide request manager is shared by the image rows.
 */
package com.quanoto.medikaynak.view.adapter.detail.video

import android.content.Context
import android.view.ViewGroup
import com.quanoto.medikaynak.common.base.AbsRecyclerViewAdapter
import com.quanoto.medikaynak.common.glide.GlideApp
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.common.theme.ThemeEntity
import com.quanoto.medikaynak.model.entity.VideoDetailEntity
import com.quanoto.medikaynak.view.holder.detail.video.BaseVideoDetailInfoViewHolder
import com.quanoto.medikaynak.view.holder.detail.video.VideoDetailInfoParagraphViewHolder
import com.quanoto.medikaynak.view.holder.detail.video.VideoDetailInfoReferenceViewHolder
import com.quanoto.medikaynak.view.holder.detail.video.VideoDetailInfoSmallViewHolder
import com.quanoto.medikaynak.view.holder.detail.video.VideoDetailInfoSpotViewHolder
import com.quanoto.medikaynak.view.holder.detail.video.VideoDetailInfoTitleViewHolder
import javax.inject.Inject
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.util.ObservableList
import org.fs.rx.extensions.common.Variable

@ForFragment
class VideoDetailInfoAdapter @Inject constructor(
        dataSet: ObservableList<VideoDetailEntity>,
        activeTheme: Variable<ThemeEntity>,
        context: Context
) : AbsRecyclerViewAdapter<VideoDetailEntity, BaseVideoDetailInfoViewHolder>(dataSet, activeTheme) {

    companion object {
        private const val VIEW_TYPE_SPOT = 1
        private const val VIEW_TYPE_PARAGRAPH = 2
        private const val VIEW_TYPE_REFERENCE = 3
        private const val VIEW_TYPE_RELATIVE = 4
        private const val VIEW_TYPE_TITLE = 5
    }

    /**
     * Built on first access from the injected context, so Glide starts only when a relative row is
     * created, and every relative row after that reuses this one instance.
     */
    private val glide: GlideRequests by lazy { GlideApp.with(context) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseVideoDetailInfoViewHolder {
        // Any code outside the five constants throws here, including whatever the base class
        // returns for an entry that matches no rule in getItemViewType.
        return when (viewType) {
            VIEW_TYPE_TITLE -> VideoDetailInfoTitleViewHolder(parent)
            VIEW_TYPE_RELATIVE -> VideoDetailInfoSmallViewHolder(parent, glide)
            VIEW_TYPE_REFERENCE -> VideoDetailInfoReferenceViewHolder(parent)
            VIEW_TYPE_PARAGRAPH -> VideoDetailInfoParagraphViewHolder(parent)
            VIEW_TYPE_SPOT -> VideoDetailInfoSpotViewHolder(parent)
            else -> throw IllegalArgumentException("we can not recognize viewType for $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = dataSet[position]
        // The order of checks settles overlaps: an entry with title, date and type is a spot (1)
        // even if it also has p or an image, one with both p and r is a paragraph (2), and one
        // with title and imageUrl but no date is relative (4) rather than title (5).
        return when {
            item.title != null && item.date != null && item.type != null -> VIEW_TYPE_SPOT
            item.p != null -> VIEW_TYPE_PARAGRAPH
            item.r != null -> VIEW_TYPE_REFERENCE
            item.title != null && item.imageUrl != null -> VIEW_TYPE_RELATIVE
            item.title != null -> VIEW_TYPE_TITLE
            else -> super.getItemViewType(position)
        }
    }
}
