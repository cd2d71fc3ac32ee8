/*
 * Shows a TreatmentDescriptionEntity as a row with a cropped image and a title in the spot layout,
 * loading the image the same way as the other rows. It attaches no click handling, so unbind has
 * nothing to release.
 */
package com.quanoto.medikaynak.view.holder.detail.treatment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.model.entity.TreatmentDescriptionEntity
import com.quanoto.medikaynak.widget.AspectImageView
import org.fs.architecture.mvi.util.inflate

class TreatmentDescriptionSpotViewHolder(view: View,
                                         private val glide: GlideRequests) :
    BaseTreatmentDescriptionViewHolder(view) {

  private val viewTreatmentDescriptionImage: AspectImageView by lazy {
    itemView.findViewById<AspectImageView>(R.id.viewTreatmentDescriptionImage)
  }

  private val viewTreatmentDescriptionTitle: TextView by lazy {
    itemView.findViewById<TextView>(R.id.viewTreatmentDescriptionTitle)
  }

  constructor(parent: ViewGroup,
              glide: GlideRequests) : this(parent.inflate(R.layout.view_treatment_description_spot_item),
                                           glide)

  override fun bind(value: TreatmentDescriptionEntity) {
    // Clearing first stops a pending load from an earlier bind of this reused holder from
    // overwriting the new image.
    glide.clear(viewTreatmentDescriptionImage)
    glide.load(value.imageUrl).applyCrop().into(viewTreatmentDescriptionImage)

    viewTreatmentDescriptionTitle.text = value.title
  }

  override fun unbind() {

  }
}
