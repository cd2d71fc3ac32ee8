/*
 * Base type shared by the event list row holders, each bound to an EventEntity.
 */
package com.quanoto.medikaynak.view.holder.event

import android.view.View

import com.quanoto.medikaynak.model.entity.EventEntity

import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseEventViewHolder(view: View) : AbstractRecyclerViewHolder<EventEntity>(view)
