/*
 * Fills a large article row with the article's image, title and caption, and turns taps on the row
 * into a SelectArticleEvent sent through BusManager. On each bind, the row first cancels any
 * earlier image request on the recycled view, then sets the new content and adds a click
 * subscription to disposeBag. Those subscriptions pile up in disposeBag until unbind clears them.
 * So bind and unbind should alternate.
 */
package com.quanoto.medikaynak.view.holder.article

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.model.entity.ArticleEntity
import com.quanoto.medikaynak.model.event.SelectArticleEvent
import com.quanoto.medikaynak.util.toArticleDetailBundle
import com.quanoto.medikaynak.widget.AspectImageView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks

class ArticleLargeViewHolder(view: View, private val glide: GlideRequests) : BaseArticleViewHolder(view) {

    /**
     * The bag is cleared in unbind rather than disposed, so it can still accept subscriptions when
     * the holder is bound again.
     */
    private val disposeBag by lazy {
        CompositeDisposable()
    }

    private val viewArticleImage by lazy {
        itemView.findViewById<AspectImageView>(R.id.viewArticleImage)
    }

    private val viewArticleTitle by lazy {
        itemView.findViewById<TextView>(R.id.viewArticleTitle)
    }

    private val viewArticleCaption by lazy {
        itemView.findViewById<TextView>(R.id.viewArticleCaption)
    }

    constructor(parent: ViewGroup, glide: GlideRequests) :
            this(parent.inflate(R.layout.view_article_large_item), glide)

    override fun bind(value: ArticleEntity) {
        // Cancels the earlier article's pending load on this recycled view, so an old image cannot
        // land after the new one.
        glide.clear(viewArticleImage)
        glide.load(value.imageUrl).applyCrop().into(viewArticleImage)
        viewArticleTitle.text = value.title
        viewArticleCaption.text = value.caption

        disposeBag += bindSelectArticleEvent(entity = value).subscribe(BusManager.Companion::send)
    }

    override fun unbind() {
        disposeBag.clear()
    }

    /**
     * The event's bundle is built from the entity captured at bind time, once per click.
     */
    private fun bindSelectArticleEvent(entity: ArticleEntity): Observable<SelectArticleEvent> {
        return itemView.clicks()
            .map { SelectArticleEvent(bundle = entity.toArticleDetailBundle()) }
    }
}
