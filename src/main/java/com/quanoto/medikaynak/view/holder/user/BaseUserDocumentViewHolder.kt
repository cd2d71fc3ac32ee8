/*
 * Narrows the shared recycler view holder base to UserDocumentEntity, so every document list row
 * shares one parent type.
 */
package com.quanoto.medikaynak.view.holder.user

import android.view.View

import com.quanoto.medikaynak.common.recyclerview.BaseRecyclerViewHolder
import com.quanoto.medikaynak.model.entity.UserDocumentEntity

abstract class BaseUserDocumentViewHolder(view: View) :
        BaseRecyclerViewHolder<UserDocumentEntity>(view)
