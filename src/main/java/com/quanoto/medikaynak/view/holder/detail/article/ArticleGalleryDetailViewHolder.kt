/*
 * Renders an article's title and its gallery as a vertical stack of rows, each holding at most
 * three items. bind clears the container, splits the gallery into rows and adds one
 * GalleryRowLayout per row, giving each row its own slice in dataSet and the whole gallery list in
 * galleryDataSet. applyThemeChange resizes only the title, multiplying the theme's fontScale by
 * the base size stored in fontMetrics.
 */
package com.quanoto.medikaynak.view.holder.detail.article

import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.theme.ThemeEntity
import com.quanoto.medikaynak.model.entity.ArticleDetailEntity
import com.quanoto.medikaynak.widget.GalleryRowLayout

import org.fs.architecture.mvi.util.inflate

import kotlin.math.min

class ArticleGalleryDetailViewHolder : BaseArticleDetailViewHolder {

    constructor(parent: ViewGroup) : this(parent.inflate(R.layout.view_article_detail_gallery_item))

    constructor(view: View) : super(view)

    private val viewArticleTitle by lazy { itemView.findViewById<TextView>(R.id.viewArticleTitle) }

    private val viewArticleGallery by lazy { itemView.findViewById<LinearLayout>(R.id.viewGalleryLayout) }

    private val context by lazy { itemView.context }

    private val resources by lazy { context.resources }

    private val lp by lazy { LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT) }

    /**
     * Every row after the first uses these params, so consecutive rows are separated by the dp4
     * dimension while the first row sits flush at the top.
     */
    private val lpMarginTop by lazy {
        LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
            topMargin = resources.getDimensionPixelSize(R.dimen.dp4)
        }
    }

    override fun bind(value: ArticleDetailEntity) {
        viewArticleTitle.text = value.title
        // Clearing first stops rows from an earlier bound entity from piling up when this holder
        // is reused. A null gallery becomes an empty list, which adds no rows.
        viewArticleGallery.removeAllViews()
        val gallery = value.gallery ?: emptyList()
        val list = gallery.chunks()
        for (i in list.indices) {
            val layout = GalleryRowLayout(context)
            if (i == 0) {
                viewArticleGallery.addView(layout, lp)
            } else {
                viewArticleGallery.addView(layout, lpMarginTop)
            }
            layout.dataSet = list[i]
            layout.galleryDataSet = gallery
        }
    }

    override fun unbind() {
    }

    override fun applyThemeChange(newTheme: ThemeEntity) {
        viewArticleTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                newTheme.fontScale * (fontMetrics[R.id.viewArticleTitle] ?: 1f))
    }

    // splits the list into rows of at most three items
    private fun <T> List<T>.chunks(): List<List<T>> {
        // For example, seven items give start indices 0, 3 and 6, producing rows of sizes 3, 3 and
        // 1.
        return arrayListOf<List<T>>().also { chunks ->
            (0 until size step 3).mapTo(chunks) { start ->
                subList(start, min(size, start + 3))
            }
        }
    }

    companion object {
        @JvmField
        val fontMetrics: SparseArray<Float> = SparseArray<Float>().apply {
            put(R.id.viewArticleTitle, 14f)
        }
    }

}
