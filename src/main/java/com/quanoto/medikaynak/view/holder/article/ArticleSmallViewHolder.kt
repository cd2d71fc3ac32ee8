/*
 * Fills a small article row with only the image and title (no caption) and sends a
 * SelectArticleEvent on BusManager when the row is tapped. Each bind cancels the previous image
 * load on the recycled view before starting a new one. It also adds a click subscription to
 * disposeBag, which unbind clears.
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

class ArticleSmallViewHolder(view: View, private val glide: GlideRequests) : BaseArticleViewHolder(view) {

    /**
     * The bag is cleared, not disposed, in unbind, so the same bag works across rebinds.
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

    constructor(parent: ViewGroup, glide: GlideRequests) :
            this(parent.inflate(R.layout.view_article_small_item), glide)

    override fun bind(value: ArticleEntity) {
        // Without this, a slow load for the article previously shown here could overwrite the new
        // image.
        glide.clear(viewArticleImage)
        glide.load(value.imageUrl).applyCrop().into(viewArticleImage)
        viewArticleTitle.text = value.title

        disposeBag += bindSelectArticleEvent(entity = value).subscribe(BusManager.Companion::send)
    }

    override fun unbind() {
        disposeBag.clear()
    }

    /**
     * Each tap maps to a new event whose bundle comes from the entity given to bind.
     */
    private fun bindSelectArticleEvent(entity: ArticleEntity): Observable<SelectArticleEvent> {
        return itemView.clicks()
            .map { SelectArticleEvent(bundle = entity.toArticleDetailBundle()) }
    }
}
