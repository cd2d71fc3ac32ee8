/*
 * Shows UserVideoEntity items in a RecyclerView with two row kinds. getItemViewType tags each
 * position by comparing its item with UserVideoEntity.EMPTY, and onCreateViewHolder maps that tag
 * to the matching holder, so the two methods must agree on the companion constants.
 */
package com.quanoto.medikaynak.view.adapter.user

import android.view.ViewGroup
import com.quanoto.medikaynak.model.entity.UserVideoEntity
import com.quanoto.medikaynak.view.holder.user.BaseUserVideoViewHolder
import com.quanoto.medikaynak.view.holder.user.UserVideoProgressViewHolder
import com.quanoto.medikaynak.view.holder.user.UserVideoSimpleViewHolder
import javax.inject.Inject
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

@ForActivity
class UserVideoAdapter @Inject
constructor(dataSet: ObservableList<UserVideoEntity>) :
        AbstractRecyclerViewAdapter<UserVideoEntity, BaseUserVideoViewHolder>(dataSet) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseUserVideoViewHolder {
        // Any other viewType throws IllegalArgumentException, so a new tag needs its own branch
        // here.
        return when (viewType) {
            VIEW_SIMPLE_ITEM -> UserVideoSimpleViewHolder(parent)
            VIEW_PROGRESS_ITEM -> UserVideoProgressViewHolder(parent)
            else -> throw IllegalArgumentException("we can not recognize viewType for $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Compares by equals: an item equal to EMPTY yields 2 and a progress holder, while any
        // other item yields 1.
        return if (dataSet[position] == UserVideoEntity.EMPTY) VIEW_PROGRESS_ITEM else VIEW_SIMPLE_ITEM
    }

    companion object {
        private const val VIEW_PROGRESS_ITEM = 2
        private const val VIEW_SIMPLE_ITEM = 1
    }
}
