/*
 * Renders one LearningGroupDetailEntity as a paragraph row, putting its p value into a single
 * TextView. Nothing is subscribed, so unbind stays empty.
 */
package com.quanoto.medikaynak.view.holder.detail.learning

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.LearningGroupDetailEntity
import org.fs.architecture.mvi.util.inflate

class LearningGroupInfoParagraphViewHolder(view: View) :
    BaseLearningGroupInfoViewHolder(view) {

    constructor(parent: ViewGroup) : this(
        parent.inflate(R.layout.view_learning_info_paragraph_item)
    )

    /**
     * The type is inferred as TextView from findViewById. The view is resolved once, on first
     * bind, and then reused.
     */
    private val viewLearningDetailInfoParagraph by lazy {
        itemView.findViewById<TextView>(R.id.viewLearningDetailInfoParagraph)
    }

    override fun bind(value: LearningGroupDetailEntity) {
        viewLearningDetailInfoParagraph.setText(value.p)
    }

    override fun unbind() {

    }
}
