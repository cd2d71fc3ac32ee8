/*
 * Shows only a group's title in a heading row. It sets no click handling and holds no
 * subscriptions, so unbind has nothing to release.
 */
package com.quanoto.medikaynak.view.holder.detail.learning

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.LearningGroupEntity
import org.fs.architecture.mvi.util.inflate

class LearningGroupTitleViewHolder(view: View) : BaseLearningGroupViewHolder(view) {
    constructor(parent: ViewGroup) : this(
            parent.inflate(R.layout.view_learning_group_title_item))

    private val viewTitleLearningGroupText: TextView by lazy {
        itemView.findViewById<TextView>(R.id.viewTitleLearningGroupText)
    }

    override fun bind(value: LearningGroupEntity) {
        // Only the title is read, so the entity's other fields do not affect this row.
        viewTitleLearningGroupText.text = value.title
    }

    override fun unbind() {}
}
