/*
 * Fills a description row with the entity's paragraph text and nothing else; the row has no click
 * handling.
 */
package com.quanoto.medikaynak.view.holder.detail.treatment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.TreatmentDescriptionEntity
import org.fs.architecture.mvi.util.inflate

class TreatmentDescriptionParagraphViewHolder(view: View) :
    BaseTreatmentDescriptionViewHolder(view) {

    constructor(parent: ViewGroup) : this(
        parent.inflate(R.layout.view_treatment_description_paragraph_item)
    )

    private val viewTreatmentDescriptionParagraph: TextView by lazy { itemView.findViewById<TextView>(R.id.viewTreatmentDescriptionParagraph) }

    override fun bind(value: TreatmentDescriptionEntity) {
        viewTreatmentDescriptionParagraph.text = value.p
    }

    /**
     * bind subscribes to nothing, so there is nothing to release when the row is recycled.
     */
    override fun unbind() = Unit

}
