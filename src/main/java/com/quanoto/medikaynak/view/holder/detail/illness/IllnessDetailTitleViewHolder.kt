/*
 * Shows an illness detail's title in a plain header row with no click handling.
 */
package com.quanoto.medikaynak.view.holder.detail.illness

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.IllnessDetailEntity
import org.fs.architecture.mvi.util.inflate

class IllnessDetailTitleViewHolder(view: View) :
    BaseIllnessDetailViewHolder(view) {

    constructor(parent: ViewGroup) : this(
        parent.inflate(R.layout.view_illness_detail_title_item)
    )

    /**
     * Looked up once on first use and cached for this holder's lifetime.
     */
    private val viewIllnessDetailTitle: TextView by lazy {
        itemView.findViewById<TextView>(R.id.viewIllnessDetailTitle)
    }

    override fun bind(value: IllnessDetailEntity) {
        viewIllnessDetailTitle.setText(value.title)
    }

    /**
     * Left empty because bind only sets text and subscribes to nothing, so there is nothing to
     * release.
     */
    override fun unbind() {

    }
}
