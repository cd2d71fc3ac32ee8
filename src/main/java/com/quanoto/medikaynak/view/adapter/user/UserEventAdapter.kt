/*
 * Shows UserEventEntity items in a RecyclerView with two row kinds. getItemViewType tags each
 * position by comparing its item with UserEventEntity.EMPTY, and onCreateViewHolder turns that tag
 * into the matching holder, so both rely on the companion constants.
 */
package com.quanoto.medikaynak.view.adapter.user

import android.view.ViewGroup
import com.quanoto.medikaynak.model.entity.UserEventEntity
import com.quanoto.medikaynak.view.holder.user.BaseUserEventViewHolder
import com.quanoto.medikaynak.view.holder.user.UserEventProgressViewHolder
import com.quanoto.medikaynak.view.holder.user.UserEventSimpleViewHolder
import javax.inject.Inject
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

@ForActivity
class UserEventAdapter @Inject
constructor(dataSet: ObservableList<UserEventEntity>) :
        AbstractRecyclerViewAdapter<UserEventEntity, BaseUserEventViewHolder>(dataSet) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseUserEventViewHolder {
        // Any other viewType throws IllegalArgumentException, so adding a tag means adding a
        // branch here.
        return when (viewType) {
            VIEW_SIMPLE_ITEM -> UserEventSimpleViewHolder(parent)
            VIEW_PROGRESS_ITEM -> UserEventProgressViewHolder(parent)
            else -> throw IllegalArgumentException("we can not recognize viewType for $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Compares by equals: an item equal to EMPTY yields 2 and a progress holder, while any
        // other item yields 1.
        return if (dataSet[position] == UserEventEntity.EMPTY) VIEW_PROGRESS_ITEM else VIEW_SIMPLE_ITEM
    }

    companion object {
        private const val VIEW_PROGRESS_ITEM = 2
        private const val VIEW_SIMPLE_ITEM = 1
    }
}
