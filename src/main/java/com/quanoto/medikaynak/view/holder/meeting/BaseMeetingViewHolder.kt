/*
 * Shared base for meeting row holders, fixing the bound item type to MeetingEntity.
 */
package com.quanoto.medikaynak.view.holder.meeting

import android.view.View

import com.quanoto.medikaynak.model.entity.MeetingEntity

import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseMeetingViewHolder(view: View) : AbstractRecyclerViewHolder<MeetingEntity>(view)
