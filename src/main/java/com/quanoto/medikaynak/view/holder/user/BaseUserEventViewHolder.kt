/*
 * Narrows the shared recycler view holder base to UserEventEntity, so every event list row shares
 * one parent type.
 */
package com.quanoto.medikaynak.view.holder.user

import android.view.View

import com.quanoto.medikaynak.common.recyclerview.BaseRecyclerViewHolder
import com.quanoto.medikaynak.model.entity.UserEventEntity

abstract class BaseUserEventViewHolder(view: View) :
        BaseRecyclerViewHolder<UserEventEntity>(view)
