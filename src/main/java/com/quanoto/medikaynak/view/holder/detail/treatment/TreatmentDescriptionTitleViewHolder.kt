/*
 * Shows only a heading line for a TreatmentDescriptionEntity, with no image or listeners, so
 * unbind does nothing.
 */
package com.quanoto.medikaynak.view.holder.detail.treatment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.TreatmentDescriptionEntity
import org.fs.architecture.mvi.util.inflate

class TreatmentDescriptionTitleViewHolder(view: View) : BaseTreatmentDescriptionViewHolder(view) {

  private val viewTreatmentDescriptionTitle: TextView by lazy {
    itemView.findViewById<TextView>(R.id.viewTreatmentDescriptionTitle)
  }

  constructor(parent: ViewGroup) : this(parent.inflate(R.layout.view_treatment_description_title_item))

  override fun bind(value: TreatmentDescriptionEntity) {
    // Falls back to h when title is null; if both are null, the TextView gets null and shows no
    // text.
    viewTreatmentDescriptionTitle.text = value.title ?: value.h
  }

  override fun unbind() {

  }
}
