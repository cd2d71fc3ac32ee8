/*
 * Narrows the shared recycler view holder base to UserArticleEntity, so every article list row
 * shares one parent type.
 */
package com.quanoto.medikaynak.view.holder.user

import android.view.View

import com.quanoto.medikaynak.common.recyclerview.BaseRecyclerViewHolder
import com.quanoto.medikaynak.model.entity.UserArticleEntity

abstract class BaseUserArticleViewHolder(view: View) :
        BaseRecyclerViewHolder<UserArticleEntity>(view)
