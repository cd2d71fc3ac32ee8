/*
 * Shows a single title line in an article detail: bind copies the entity's title, and
 * applyThemeChange sets its size to the base value from the companion table times the theme's font
 * scale.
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

class ArticleTitleDetailViewHolder(view: View) : BaseArticleDetailViewHolder(view) {

    private val viewArticleTitle by lazy { itemView.findViewById<TextView>(R.id.viewArticleTitle) }

    constructor(parent: ViewGroup) : this(parent.inflate(R.layout.view_article_detail_title_item))

    override fun bind(value: ArticleDetailEntity) {
        viewArticleTitle.text = value.title
    }

    /**
     * With fontScale 1.2 the title becomes 14 × 1.2 = 16.8sp.
     */
    override fun applyThemeChange(newTheme: ThemeEntity) {
        viewArticleTitle.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            newTheme.fontScale * (fontMetrics[R.id.viewArticleTitle] ?: 1f)
        )
    }

    override fun unbind() {}

    companion object {
        @JvmField
        val fontMetrics = SparseArray<Float>().apply {
            // This table is separate from the header holder's, so the same view id has a base of
            // 14sp here.
            put(R.id.viewArticleTitle, 14f)
        }
    }
}
