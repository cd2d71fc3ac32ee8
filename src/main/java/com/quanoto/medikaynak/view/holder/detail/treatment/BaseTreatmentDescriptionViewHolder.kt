/*
 * Declares the abstract recycler view holder base that all rows showing a
 * TreatmentDescriptionEntity build on.
 */
package com.quanoto.medikaynak.view.holder.detail.treatment

import android.view.View

import com.quanoto.medikaynak.model.entity.TreatmentDescriptionEntity

import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseTreatmentDescriptionViewHolder(view: View)
    : AbstractRecyclerViewHolder<TreatmentDescriptionEntity>(view)
