/*
 * Inflates a headline row for illness info and, on each bind, puts the entity's h value into its
 * single TextView.
 */
package com.quanoto.medikaynak.view.holder.detail.illness

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.IllnessDetailInfoEntity
import org.fs.architecture.mvi.util.inflate

class IllnessDetailInfoHeadlineViewHolder(view: View) : BaseIllnessDetailInfoViewHolder(view) {

    private val viewIllnessDetailInfoHeadline by lazy { itemView.findViewById<TextView>(R.id.viewIllnessDetailInfoHeadline) }

    constructor(parent: ViewGroup) : this(
        parent.inflate(
            R.layout.view_illness_detail_info_title_item
        )
    )

    override fun bind(value: IllnessDetailInfoEntity) {
        viewIllnessDetailInfoHeadline.text = value.h
    }

    /**
     * Nothing is cleared here, because the next bind overwrites the text and a recycled row does
     * not keep an earlier item's headline.
     */
    override fun unbind() {
        // do nothing
    }

}
