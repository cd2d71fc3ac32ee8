/*
 * Builds a profile list from ProfileEntity items, picking each row's layout from which fields of
 * the entity are set. getItemViewType maps an entity to one of seven type codes, and
 * onCreateViewHolder maps each code back to a holder, so both must agree on the constants. Some
 * holders get shared state: the active user Variable, the current tag list, or a lazily created
 * Glide request manager.
 */
package com.quanoto.medikaynak.view.adapter.profile

import android.content.Context
import android.view.ViewGroup
import com.quanoto.medikaynak.common.glide.GlideApp
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.model.entity.ProfileEntity
import com.quanoto.medikaynak.model.entity.TagEntity
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.view.holder.profile.BaseProfileViewHolder
import com.quanoto.medikaynak.view.holder.profile.ProfileArticleViewHolder
import com.quanoto.medikaynak.view.holder.profile.ProfileImageViewHolder
import com.quanoto.medikaynak.view.holder.profile.ProfileInfoViewHolder
import com.quanoto.medikaynak.view.holder.profile.ProfileTagsViewHolder
import com.quanoto.medikaynak.view.holder.profile.ProfileTitleViewHolder
import com.quanoto.medikaynak.view.holder.profile.ProfileUserViewHolder
import com.quanoto.medikaynak.view.holder.profile.ProfileVideoViewHolder
import javax.inject.Inject
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList
import org.fs.rx.extensions.common.Variable

@ForActivity
class ProfileAdapter @Inject constructor(
    dataSet: ObservableList<ProfileEntity>,
    private val activeUser: Variable<UserEntity>,
    private val tags: Variable<List<TagEntity>>,
    context: Context
) : AbstractRecyclerViewAdapter<ProfileEntity, BaseProfileViewHolder>(dataSet) {

    /**
     * Type codes passed from getItemViewType to onCreateViewHolder; each must be distinct and must
     * have a branch in both methods.
     */
    companion object {
        private const val VIEW_TYPE_ARTICLE = 1
        private const val VIEW_TYPE_VIDEO = 2
        private const val VIEW_TYPE_USER = 3
        private const val VIEW_TYPE_TITLE = 4
        private const val VIEW_TYPE_TAGS = 5
        private const val VIEW_TYPE_INFO = 6
        private const val VIEW_TYPE_IMAGE = 7
    }

    private val glide: GlideRequests by lazy { GlideApp.with(context) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseProfileViewHolder {
        return when (viewType) {
            VIEW_TYPE_ARTICLE -> ProfileArticleViewHolder(parent)
            VIEW_TYPE_VIDEO -> ProfileVideoViewHolder(parent)
            VIEW_TYPE_USER -> ProfileUserViewHolder(parent)
            VIEW_TYPE_TITLE -> ProfileTitleViewHolder(parent)
            // The tags holder gets the list held in the Variable at creation time, whereas the
            // info and image holders get the activeUser Variable itself.
            VIEW_TYPE_TAGS -> ProfileTagsViewHolder(parent, tags.value)
            VIEW_TYPE_INFO -> ProfileInfoViewHolder(parent, activeUser)
            VIEW_TYPE_IMAGE -> ProfileImageViewHolder(parent, activeUser, glide)
            else -> throw IllegalArgumentException("we can not resolve viewType for $viewType")
        }
    }

    /**
     * Checks run in order and the first non-null field wins. For example, an entity with both
     * articles and imageUrl set maps to VIEW_TYPE_TITLE, never VIEW_TYPE_ARTICLE. An entity with
     * none of these fields falls back to the base class's type.
     */
    override fun getItemViewType(position: Int): Int {
        val entity = dataSet[position]
        return when {
            entity.articleCount != null -> VIEW_TYPE_USER
            entity.firstName != null -> VIEW_TYPE_INFO
            entity.tags != null -> VIEW_TYPE_TAGS
            entity.articles != null || entity.videos != null -> VIEW_TYPE_TITLE
            entity.imageSmallUrl != null -> VIEW_TYPE_IMAGE
            entity.videoUrl != null -> VIEW_TYPE_VIDEO
            entity.imageUrl != null -> VIEW_TYPE_ARTICLE
            else -> super.getItemViewType(position)
        }
    }

}
