/*
 * Narrows AbstractRecyclerViewHolder to MediaEntity values, giving media list holders a shared
 * base.
 */
package com.quanoto.medikaynak.view.holder.product

import android.view.View
import com.quanoto.medikaynak.model.entity.MediaEntity
import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseMediaViewHolder(view: View)
    : AbstractRecyclerViewHolder<MediaEntity>(view)
