/*
 * Binds one reference row of an article detail list: it shows the entity's r text and turns every
 * tap on the whole row into a SelectLiteraturePaperEvent posted on BusManager. bind and unbind
 * must be paired, since bind adds a click subscription to disposeBag and unbind drops it.
 * applyThemeChange sizes the three text views from fontMetrics, independently of bind.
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
import com.quanoto.medikaynak.model.event.SelectLiteraturePaperEvent
import com.quanoto.medikaynak.util.toLiteraturePaperBundle
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks

class ArticleReferenceDetailViewHolder(view: View) : BaseArticleDetailViewHolder(view) {

    companion object {
        // base text sizes in sp, scaled by the theme's font scale
        @JvmField
        val fontMetrics = SparseArray<Float>().apply {
            put(R.id.viewArticleType, 16f)
            put(R.id.viewArticleReference, 16f)
            put(R.id.viewArticleRequest, 16f)
        }
    }

    constructor(parent: ViewGroup): this(parent.inflate(R.layout.view_article_detail_reference_item))

    /**
     * Created on first use and reused across binds; clear in unbind empties it but leaves it
     * usable for the next bind's subscription.
     */
    private val disposeBag by lazy { CompositeDisposable() }
    private val viewArticleType by lazy { itemView.findViewById<TextView>(R.id.viewArticleType) }
    private val viewArticleReference by lazy { itemView.findViewById<TextView>(R.id.viewArticleReference) }
    private val viewArticleRequest by lazy { itemView.findViewById<TextView>(R.id.viewArticleRequest) }

    override fun bind(value: ArticleDetailEntity) {
        viewArticleReference.text = value.r
        // The event's bundle comes from the entity captured at bind time, so the subscription must
        // be cleared before the holder shows another entity.
        disposeBag += bindSelectLiteraturePaperEvent(value).subscribe(BusManager.Companion::send)
    }

    override fun unbind() {
        disposeBag.clear()
    }

    override fun applyThemeChange(newTheme: ThemeEntity) {
        // A missing fontMetrics entry falls back to 1f, which would give a size of 1sp times the
        // scale; for viewArticleType with fontScale 1.25 the size is 16 × 1.25 = 20sp.
        viewArticleType.setTextSize(TypedValue.COMPLEX_UNIT_SP, (fontMetrics[R.id.viewArticleType] ?: 1f) * newTheme.fontScale)
        viewArticleReference.setTextSize(TypedValue.COMPLEX_UNIT_SP, (fontMetrics[R.id.viewArticleReference] ?: 1f) * newTheme.fontScale)
        viewArticleRequest.setTextSize(TypedValue.COMPLEX_UNIT_SP, (fontMetrics[R.id.viewArticleRequest] ?: 1f) * newTheme.fontScale)
    }

    private fun bindSelectLiteraturePaperEvent(entity: ArticleDetailEntity): Observable<SelectLiteraturePaperEvent> {
        // toLiteraturePaperBundle runs on each click, not once at bind.
        return itemView.clicks().map { SelectLiteraturePaperEvent(entity.toLiteraturePaperBundle()) }
    }
}
