/*
 * Shared base type for user note row holders, fixing the bound value to UserNoteEntity.
 */
package com.quanoto.medikaynak.view.holder.detail.digipath

import android.view.View

import com.quanoto.medikaynak.common.recyclerview.BaseRecyclerViewHolder
import com.quanoto.medikaynak.model.entity.UserNoteEntity

abstract class BaseUserNoteViewHolder(view: View) : BaseRecyclerViewHolder<UserNoteEntity>(view)
