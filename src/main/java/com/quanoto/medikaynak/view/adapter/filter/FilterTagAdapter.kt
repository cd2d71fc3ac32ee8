/*
 * Supplies tag rows to a RecyclerView filter list from the injected observable list of TagEntity,
 * and every row is created as a FilterTagViewHolder whatever view type is requested.
 */
package com.quanoto.medikaynak.view.adapter.filter

import android.view.ViewGroup

import com.quanoto.medikaynak.model.entity.TagEntity
import com.quanoto.medikaynak.view.holder.filter.BaseFilterViewHolder
import com.quanoto.medikaynak.view.holder.filter.FilterTagViewHolder

import javax.inject.Inject

import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

@ForActivity
class FilterTagAdapter @Inject constructor(dataSet: ObservableList<TagEntity>) : AbstractRecyclerViewAdapter<TagEntity, BaseFilterViewHolder>(dataSet) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseFilterViewHolder = FilterTagViewHolder(parent)
}
