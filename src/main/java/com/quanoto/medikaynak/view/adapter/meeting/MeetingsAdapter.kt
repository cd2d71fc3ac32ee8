/*
 * Backs a RecyclerView of meetings with the injected observable list of MeetingEntity. Every row
 * is created as a SimpleMeetingViewHolder whatever view type is requested, so there is a single
 * holder kind to change.
 */
package com.quanoto.medikaynak.view.adapter.meeting

import android.view.ViewGroup

import com.quanoto.medikaynak.model.entity.MeetingEntity
import com.quanoto.medikaynak.view.holder.meeting.BaseMeetingViewHolder
import com.quanoto.medikaynak.view.holder.meeting.SimpleMeetingViewHolder

import javax.inject.Inject

import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

@ForFragment
class MeetingsAdapter @Inject constructor(dataSet: ObservableList<MeetingEntity>)
    : AbstractRecyclerViewAdapter<MeetingEntity, BaseMeetingViewHolder>(dataSet) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseMeetingViewHolder = SimpleMeetingViewHolder(parent)
}
