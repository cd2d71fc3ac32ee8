/*
 * Shows the entity's p text in one TextView and sizes it from the theme. applyThemeChange sets the
 * size in sp to fontScale times the 16 sp base kept in fontMetrics.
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

class ArticleParagraphDetailViewHolder : BaseArticleDetailViewHolder {

    constructor(parent: ViewGroup) : this(parent.inflate(R.layout.view_article_detail_paragraph_item))

    constructor(view: View) : super(view)

    private val viewArticleParagraph by lazy { itemView.findViewById<TextView>(R.id.viewArticleParagraph) }

    override fun bind(value: ArticleDetailEntity) {
        viewArticleParagraph.text = value.p
    }

    override fun unbind() {
    }

    override fun applyThemeChange(newTheme: ThemeEntity) {
        viewArticleParagraph.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                newTheme.fontScale * (fontMetrics[R.id.viewArticleParagraph] ?: 1f))
    }

    companion object {
        @JvmField
        val fontMetrics: SparseArray<Float> = SparseArray<Float>().apply {
            put(R.id.viewArticleParagraph, 16f)
        }
    }

}
