/*
 * Shows UserDocumentEntity items in a RecyclerView with two row kinds and keeps an injected
 * MagazineDaoProxy. getItemViewType tags each position by comparing its item with
 * UserDocumentEntity.EMPTY, and onCreateViewHolder turns that tag into the matching holder. Only
 * the simple holder receives the proxy.
 */
package com.quanoto.medikaynak.view.adapter.user

import android.view.ViewGroup
import com.quanoto.medikaynak.common.db.dao.MagazineDaoProxy
import com.quanoto.medikaynak.model.entity.UserDocumentEntity
import com.quanoto.medikaynak.view.holder.user.BaseUserDocumentViewHolder
import com.quanoto.medikaynak.view.holder.user.UserDocumentProgressViewHolder
import com.quanoto.medikaynak.view.holder.user.UserDocumentSimpleViewHolder
import javax.inject.Inject
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

@ForActivity
class UserDocumentAdapter @Inject
constructor(private val proxy: MagazineDaoProxy, dataSet: ObservableList<UserDocumentEntity>) :
        AbstractRecyclerViewAdapter<UserDocumentEntity, BaseUserDocumentViewHolder>(dataSet) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseUserDocumentViewHolder {
        // Any other viewType throws IllegalArgumentException, so a new tag needs a branch here
        // too.
        return when (viewType) {
            VIEW_SIMPLE_ITEM -> UserDocumentSimpleViewHolder(parent, proxy)
            VIEW_PROGRESS_ITEM -> UserDocumentProgressViewHolder(parent)
            else -> throw IllegalArgumentException("we can not recognize viewType for $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Compares by equals: an item equal to EMPTY yields 2 and a progress holder, while any
        // other item yields 1.
        return if (dataSet[position] == UserDocumentEntity.EMPTY) VIEW_PROGRESS_ITEM else VIEW_SIMPLE_ITEM
    }

    companion object {
        private const val VIEW_PROGRESS_ITEM = 2
        private const val VIEW_SIMPLE_ITEM = 1
    }
}
