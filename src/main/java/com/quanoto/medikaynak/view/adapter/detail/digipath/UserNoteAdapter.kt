/*
 * Chooses a RecyclerView row layout for each note in an injected observable list. getItemViewType
 * sorts each entry into a type by its content, and onCreateViewHolder maps that type to a holder,
 * so the two must agree on the constants in the companion object.
 */
package com.quanoto.medikaynak.view.adapter.detail.digipath

import android.view.ViewGroup

import com.quanoto.medikaynak.model.entity.UserNoteEntity
import com.quanoto.medikaynak.view.holder.detail.digipath.BaseUserNoteViewHolder
import com.quanoto.medikaynak.view.holder.detail.digipath.UserNoteProgressViewHolder
import com.quanoto.medikaynak.view.holder.detail.digipath.UserNoteSimpleViewHolder

import javax.inject.Inject

import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

@ForActivity
class UserNoteAdapter @Inject constructor(dataSet: ObservableList<UserNoteEntity>) :
    AbstractRecyclerViewAdapter<UserNoteEntity, BaseUserNoteViewHolder>(dataSet) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseUserNoteViewHolder {
        return when (viewType) {
            VIEW_TYPE_PROGRESS -> UserNoteProgressViewHolder(parent)
            VIEW_TYPE_SIMPLE -> UserNoteSimpleViewHolder(parent)
            else -> throw IllegalArgumentException("we can not recognize viewType for $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int = when {
        // This test runs before the title test, so a row equal to the EMPTY entity always gets the
        // progress holder, whatever title EMPTY holds.
        dataSet[position] == UserNoteEntity.EMPTY -> VIEW_TYPE_PROGRESS
        dataSet[position].title != null -> VIEW_TYPE_SIMPLE
        else -> super.getItemViewType(position)
    }

    companion object {
        private const val VIEW_TYPE_PROGRESS = 1
        private const val VIEW_TYPE_SIMPLE = 2
    }
}
