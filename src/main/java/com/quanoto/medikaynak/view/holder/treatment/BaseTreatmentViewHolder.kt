/*
 * Declares the common abstract row holder type for lists whose items are TreatmentEntity values.
 */
package com.quanoto.medikaynak.view.holder.treatment

import android.view.View

import com.quanoto.medikaynak.model.entity.TreatmentEntity

import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseTreatmentViewHolder(view: View) : AbstractRecyclerViewHolder<TreatmentEntity>(view)
