/*
 * Declares an abstract recycler view holder base for rows bound to TreatmentArticleEntity values.
 */
package com.quanoto.medikaynak.view.holder.detail.treatment

import android.view.View

import com.quanoto.medikaynak.model.entity.TreatmentArticleEntity

import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseTreatmentArticleViewHolder(view:View)
    : AbstractRecyclerViewHolder<TreatmentArticleEntity>(view)
