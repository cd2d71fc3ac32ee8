/*
 * Shows a plain category row with only the entity's title. It subscribes to nothing, so unbind has
 * nothing to release.
 */
package com.quanoto.medikaynak.view.holder.category

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.CategoryEntity

import org.fs.architecture.mvi.util.inflate

/**
 * Basic ViewHolder for Category items.
 */
internal class CategorySimpleSectionViewHolder(
    view: View
) : BaseCategoryViewHolder(view) {

    internal constructor(parent: ViewGroup) : this(
        parent.inflate(R.layout.view_category_simple_section_item)
    )

    private val viewCategoryTitle by lazy { itemView.findViewById<TextView>(R.id.viewCategoryTitle) }

    override fun bind(value: CategoryEntity) {
        viewCategoryTitle.text = value.title
    }

    /**
     * Empty because bind only sets text and holds no subscriptions.
     */
    override fun unbind() {

    }

}
