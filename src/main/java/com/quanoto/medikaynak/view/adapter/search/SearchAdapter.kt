/*
 * Shows search results in a RecyclerView. Any entry equal to SearchEntity.EMPTY becomes a progress
 * row, and every other entry becomes a simple row whose images load through a shared, lazily
 * created Glide request manager. getItemViewType and onCreateViewHolder share the two type codes
 * below.
 */
package com.quanoto.medikaynak.view.adapter.search

import android.content.Context
import android.view.ViewGroup
import com.quanoto.medikaynak.common.glide.GlideApp
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.model.entity.SearchEntity
import com.quanoto.medikaynak.view.holder.search.BaseSearchViewHolder
import com.quanoto.medikaynak.view.holder.search.ProgressSearchViewHolder
import com.quanoto.medikaynak.view.holder.search.SimpleSearchViewHolder
import javax.inject.Inject
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

@ForActivity
class SearchAdapter @Inject constructor(
    dataSet: ObservableList<SearchEntity>,
    context: Context
) : AbstractRecyclerViewAdapter<SearchEntity, BaseSearchViewHolder>(dataSet) {

    companion object {
        private const val TYPE_SIMPLE = 1
        private const val TYPE_PROGRESS = 2
    }

    private val glide: GlideRequests by lazy { GlideApp.with(context) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSearchViewHolder {
        return when (viewType) {
            TYPE_SIMPLE -> SimpleSearchViewHolder(parent, glide)
            TYPE_PROGRESS -> ProgressSearchViewHolder(parent)
            else -> throw IllegalArgumentException("could not resolve viewType for $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Compares with equals, so any entity equal to SearchEntity.EMPTY becomes a progress row,
        // not only that instance. For example, three results followed by EMPTY yield types 1, 1,
        // 1, 2.
        return if (dataSet[position] == SearchEntity.EMPTY) TYPE_PROGRESS else TYPE_SIMPLE
    }

}
