/*
 * Binds one related-article row of an article detail list: it loads the entity's imageUrl through
 * the injected GlideRequests, shows its title, and posts a SelectArticleEvent on BusManager for
 * every tap on the row. The click subscription lives in disposeBag from bind until unbind clears
 * it. applyThemeChange only resizes the title.
 */
package com.quanoto.medikaynak.view.holder.detail.article

import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.common.theme.ThemeEntity
import com.quanoto.medikaynak.model.entity.ArticleDetailEntity
import com.quanoto.medikaynak.model.event.SelectArticleEvent
import com.quanoto.medikaynak.util.toArticleDetailBundle
import com.quanoto.medikaynak.widget.AspectImageView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks

class ArticleRelativeDetailViewHolder(view: View, private val glide: GlideRequests) : BaseArticleDetailViewHolder(view) {

    companion object {
        // base text sizes in sp, scaled by the theme's font scale
        @JvmField
        val fontMetrics = SparseArray<Float>().apply {
            put(R.id.viewArticleTitle, 16f)
        }
    }

    constructor(parent: ViewGroup, glide: GlideRequests): this(parent.inflate(R.layout.view_article_detail_related_item), glide)

    private val disposeBag by lazy { CompositeDisposable() }
    private val viewArticleImage by lazy { itemView.findViewById<AspectImageView>(R.id.viewArticleImage) }
    private val viewArticleTitle by lazy { itemView.findViewById<TextView>(R.id.viewArticleTitle) }

    override fun bind(value: ArticleDetailEntity) {
        // Clearing first cancels any Glide load still pending for this recycled view, so an
        // earlier row's image cannot land after the new one.
        glide.clear(viewArticleImage)
        glide.load(value.imageUrl).applyCrop().into(viewArticleImage)
        viewArticleTitle.text = value.title
        // The event carries the entity captured here, so unbind has to clear this subscription
        // before the holder is reused.
        disposeBag += bindSelectArticleEvent(value).subscribe(BusManager.Companion::send)
    }

    override fun unbind() {
        disposeBag.clear()
    }

    override fun applyThemeChange(newTheme: ThemeEntity) {
        // With fontScale 0.75 the title becomes 16 × 0.75 = 12sp; a missing entry would fall back
        // to 1f.
        viewArticleTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, (fontMetrics[R.id.viewArticleTitle] ?: 1f) * newTheme.fontScale)
    }

    private fun bindSelectArticleEvent(value: ArticleDetailEntity): Observable<SelectArticleEvent> {
        // toArticleDetailBundle is built on each click from the bound entity.
        return itemView.clicks().map { SelectArticleEvent(value.toArticleDetailBundle()) }
    }
}
