/*
 * Inflates a paragraph row for illness info and shows the entity's p value in its single TextView.
 */
package com.quanoto.medikaynak.view.holder.detail.illness

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.IllnessDetailInfoEntity
import org.fs.architecture.mvi.util.inflate

class IllnessDetailInfoParagraphViewHolder(view: View) : BaseIllnessDetailInfoViewHolder(view) {

    /**
     * Looked up lazily on first access and then reused for every later bind of the same row.
     */
    private val viewIllnessDetailInfoParagraph by lazy { itemView.findViewById<TextView>(R.id.viewIllnessDetailInfoParagraph) }

    constructor(parent: ViewGroup) : this(
        parent.inflate(
            R.layout.view_illness_detail_info_paragraph_item
        )
    )

    override fun bind(value: IllnessDetailInfoEntity) {
        viewIllnessDetailInfoParagraph.text = value.p
    }

    override fun unbind() {
        // do nothing
    }

}
