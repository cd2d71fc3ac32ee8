/*
 * Shows UserArticleEntity items in a RecyclerView with two row kinds. getItemViewType tags each
 * position by comparing its item with UserArticleEntity.EMPTY, and onCreateViewHolder turns that
 * tag into the matching holder, so both must use the companion constants.
 */
package com.quanoto.medikaynak.view.adapter.user

import android.view.ViewGroup
import com.quanoto.medikaynak.model.entity.UserArticleEntity
import com.quanoto.medikaynak.view.holder.user.BaseUserArticleViewHolder
import com.quanoto.medikaynak.view.holder.user.UserArticleProgressViewHolder
import com.quanoto.medikaynak.view.holder.user.UserArticleSimpleViewHolder
import javax.inject.Inject
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

@ForActivity
class UserArticleAdapter @Inject
constructor(dataSet: ObservableList<UserArticleEntity>) :
        AbstractRecyclerViewAdapter<UserArticleEntity, BaseUserArticleViewHolder>(dataSet) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseUserArticleViewHolder {
        // Any other viewType throws IllegalArgumentException, so a new tag needs a branch here
        // too.
        return when (viewType) {
            VIEW_SIMPLE_ITEM -> UserArticleSimpleViewHolder(parent)
            VIEW_PROGRESS_ITEM -> UserArticleProgressViewHolder(parent)
            else -> throw IllegalArgumentException("we can not recognize viewType for $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Compares by equals: an item equal to EMPTY yields 2 and a progress holder, while any
        // other item yields 1.
        return if (dataSet[position] == UserArticleEntity.EMPTY) VIEW_PROGRESS_ITEM else VIEW_SIMPLE_ITEM
    }

    companion object {
        private const val VIEW_PROGRESS_ITEM = 2
        private const val VIEW_SIMPLE_ITEM = 1
    }
}
