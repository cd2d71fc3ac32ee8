/*
 * Shows ArticleEntity items in a RecyclerView and picks one of four holder layouts for each row.
 * getItemViewType checks which fields of the entity at a position are set and returns a view-type
 * constant, which the framework passes to onCreateViewHolder to build the matching holder. The
 * image holders share one lazily created Glide request manager. The progress holder, used for the
 * EMPTY placeholder entity, needs none.
 */
package com.quanoto.medikaynak.view.adapter.article

import android.content.Context
import android.view.ViewGroup
import com.quanoto.medikaynak.common.glide.GlideApp
import com.quanoto.medikaynak.model.entity.ArticleEntity
import com.quanoto.medikaynak.view.holder.article.ArticleDeeplinkViewHolder
import com.quanoto.medikaynak.view.holder.article.ArticleLargeViewHolder
import com.quanoto.medikaynak.view.holder.article.ArticleProgressViewHolder
import com.quanoto.medikaynak.view.holder.article.ArticleSmallViewHolder
import com.quanoto.medikaynak.view.holder.article.BaseArticleViewHolder
import javax.inject.Inject
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

@ForFragment
class ArticleAdapter
@Inject
constructor(dataSet: ObservableList<ArticleEntity>, context: Context)
    : AbstractRecyclerViewAdapter<ArticleEntity, BaseArticleViewHolder>(dataSet) {

    private val glide by lazy {
        return@lazy GlideApp.with(context)
    }

    companion object {
        private const val VIEW_TYPE_LARGE = 1
        private const val VIEW_TYPE_SMALL = 2
        private const val VIEW_TYPE_DEEP_LINK = 3
        private const val VIEW_TYPE_PROGRESS = 4
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseArticleViewHolder {
        return when (viewType) {
            VIEW_TYPE_LARGE -> ArticleLargeViewHolder(parent, glide)
            VIEW_TYPE_SMALL -> ArticleSmallViewHolder(parent, glide)
            VIEW_TYPE_DEEP_LINK -> ArticleDeeplinkViewHolder(parent, glide)
            // Any other value, including a superclass fallback from getItemViewType that is not
            // one of these constants, throws IllegalArgumentException.
            VIEW_TYPE_PROGRESS -> ArticleProgressViewHolder(parent)
            else ->
                throw IllegalArgumentException("we can not recognize viewType for $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        val entity = dataSet[position]
        // Branch order settles overlaps: an entity with url and imageUrl is a deep link even if
        // caption and title are also set. An entity with title and imageUrl but no url or caption
        // is small.
        return when {
            entity == ArticleEntity.EMPTY -> VIEW_TYPE_PROGRESS
            entity.url != null && entity.imageUrl != null -> VIEW_TYPE_DEEP_LINK
            entity.caption != null &&
                    entity.title != null &&
                    entity.imageUrl != null -> VIEW_TYPE_LARGE
            entity.title != null && entity.imageUrl != null -> VIEW_TYPE_SMALL
            else -> super.getItemViewType(position)
        }
    }
}
