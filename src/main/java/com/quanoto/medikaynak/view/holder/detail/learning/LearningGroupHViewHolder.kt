/*
 * Renders one LearningGroupEntity as a row whose single TextView shows the entity's h value. bind
 * only sets text, so unbind has nothing to release.
 */
package com.quanoto.medikaynak.view.holder.detail.learning

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.LearningGroupEntity
import org.fs.architecture.mvi.util.inflate

class LearningGroupHViewHolder(view: View) :
    BaseLearningGroupViewHolder(view) {

    constructor(parent: ViewGroup) : this(
        parent.inflate(R.layout.view_learning_group_h_item)
    )

    /**
     * Resolved from itemView on first access and then reused for each later bind of this holder.
     */
    private val viewTitleLearningGroupText: TextView by lazy {
        itemView.findViewById<TextView>(R.id.viewTitleLearningGroupText)
    }

    override fun bind(value: LearningGroupEntity) {
        viewTitleLearningGroupText.setText(value.h)
    }

    override fun unbind() {

    }


}
