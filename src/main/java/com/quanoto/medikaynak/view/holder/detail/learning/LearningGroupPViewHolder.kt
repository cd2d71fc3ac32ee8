/*
 * Renders one LearningGroupEntity as a paragraph row by writing its p value into a single
 * TextView. unbind is empty because bind holds no subscriptions.
 */
package com.quanoto.medikaynak.view.holder.detail.learning

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.LearningGroupEntity
import org.fs.architecture.mvi.util.inflate

class LearningGroupPViewHolder(view: View) :
    BaseLearningGroupViewHolder(view) {

    constructor(parent: ViewGroup) : this(
        parent.inflate(R.layout.view_learning_group_p_item)
    )

    /**
     * Found once on first access, so rebinding a recycled holder skips the lookup.
     */
    private val viewParagraphLearningGroupText: TextView by lazy {
        itemView.findViewById<TextView>(R.id.viewParagrahpLearningGroupText)
    }

    override fun bind(value: LearningGroupEntity) {
        viewParagraphLearningGroupText.setText(value.p)
    }

    override fun unbind() {

    }


}
