/*
 * Shows the entity's h text in a single TextView whose size follows the theme. applyThemeChange
 * sets that size in sp to the theme's fontScale times the 24 sp base held in fontMetrics.
 */
package com.quanoto.medikaynak.view.holder.detail.article

import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.theme.ThemeEntity
import com.quanoto.medikaynak.model.entity.ArticleDetailEntity

import org.fs.architecture.mvi.util.inflate

class ArticleHeadlineDetailViewHolder : BaseArticleDetailViewHolder {

    constructor(parent: ViewGroup) : this(parent.inflate(R.layout.view_article_detail_headline_item))

    constructor(view: View) : super(view)

    private val viewArticleHeadline by lazy { itemView.findViewById<TextView>(R.id.viewArticleHeadline) }

    override fun bind(value: ArticleDetailEntity) {
        viewArticleHeadline.text = value.h
    }

    override fun unbind() {
    }

    /**
     * With a fontScale of 1.5 the headline becomes 36 sp. If the id were missing from fontMetrics,
     * the base would fall back to 1.
     */
    override fun applyThemeChange(newTheme: ThemeEntity) {
        viewArticleHeadline.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                newTheme.fontScale * (fontMetrics[R.id.viewArticleHeadline] ?: 1f))
    }

    companion object {
        @JvmField
        val fontMetrics: SparseArray<Float> = SparseArray<Float>().apply {
            put(R.id.viewArticleHeadline, 24f)
        }
    }

}
