/*
 * Shows the header block of an article detail: a category label, the title and a formatted date,
 * and resizes those three texts when the theme changes. bind copies the entity's values into the
 * views. applyThemeChange multiplies each view's base size in sp from the companion table by the
 * theme's font scale. unbind has nothing to release.
 */
package com.quanoto.medikaynak.view.holder.detail.article

import android.content.Context
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.theme.ThemeEntity
import com.quanoto.medikaynak.model.entity.ArticleDetailEntity
import org.fs.architecture.mvi.util.inflate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ArticleSpotDetailViewHolder(view: View) : BaseArticleDetailViewHolder(view) {

    /**
     * Taken lazily from itemView and used only to look up the fallback category string.
     */
    private val context: Context by lazy { itemView.context }

    private val viewArticleType by lazy { itemView.findViewById<TextView>(R.id.viewArticleType) }
    private val viewArticleTitle by lazy { itemView.findViewById<TextView>(R.id.viewArticleTitle) }
    private val viewArticleDate by lazy { itemView.findViewById<TextView>(R.id.viewArticleDate) }

    /**
     * Formats as day, full month name and year in the device's default locale; each holder lazily
     * creates its own instance.
     */
    private val dateFormat by lazy { SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()) }

    constructor(parent: ViewGroup) : this(parent.inflate(R.layout.view_article_detail_spot_item))

    override fun bind(value: ArticleDetailEntity) {
        viewArticleTitle.text = value.title
        // A null category falls back to the generic article label.
        viewArticleType.text = value.categoryType ?: context.getString(R.string.str_article)

        // A null date becomes 0 ms, so the view shows the epoch instant's day in the local time
        // zone rather than staying empty.
        val date = Date(value.date ?: 0L)
        viewArticleDate.text = dateFormat.format(date)
    }

    override fun applyThemeChange(newTheme: ThemeEntity) {
        // With fontScale 1.5, type and date become 14 × 1.5 = 21sp and the title 24 × 1.5 = 36sp;
        // a view id missing from the table would give 1sp × scale.
        viewArticleType.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            newTheme.fontScale * (fontMetrics[R.id.viewArticleType] ?: 1f)
        )

        viewArticleTitle.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            newTheme.fontScale * (fontMetrics[R.id.viewArticleTitle] ?: 1f)
        )

        viewArticleDate.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            newTheme.fontScale * (fontMetrics[R.id.viewArticleDate] ?: 1f)
        )
    }

    override fun unbind() {}

    companion object {
        /**
         * Base text sizes in sp keyed by view id, exposed as a static field; the ids must match
         * the views resized in applyThemeChange.
         */
        @JvmField
        val fontMetrics = SparseArray<Float>().apply {
            put(R.id.viewArticleType, 14f)
            put(R.id.viewArticleTitle, 24f)
            put(R.id.viewArticleDate, 14f)
        }
    }
}
