/*
 * Declares an abstract recycler view holder base for rows bound to TreatmentIllnessEntity values.
 */
package com.quanoto.medikaynak.view.holder.detail.treatment

import android.view.View

import com.quanoto.medikaynak.model.entity.TreatmentIllnessEntity

import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseTreatmentIllnessViewHolder(view: View)
    : AbstractRecyclerViewHolder<TreatmentIllnessEntity>(view)
