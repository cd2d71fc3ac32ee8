/*
 * Narrows the shared recycler view holder base to UserVideoEntity, so every video list row shares
 * one parent type.
 */
package com.quanoto.medikaynak.view.holder.user

import android.view.View

import com.quanoto.medikaynak.common.recyclerview.BaseRecyclerViewHolder
import com.quanoto.medikaynak.model.entity.UserVideoEntity

abstract class BaseUserVideoViewHolder(view: View) :
        BaseRecyclerViewHolder<UserVideoEntity>(view)
