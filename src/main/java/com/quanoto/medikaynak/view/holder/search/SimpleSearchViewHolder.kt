/*
 * Shows a search result as a Glide-loaded cropped image and a title, and sends a
 * SelectArticleEvent on BusManager when the item is clicked. The click subscription made in bind
 * is kept in a CompositeDisposable that unbind clears. This has to happen before the holder is
 * rebound, or one click would send an event for each entry it has shown.
 */
package com.quanoto.medikaynak.view.holder.search

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.model.entity.SearchEntity
import com.quanoto.medikaynak.model.event.SelectArticleEvent
import com.quanoto.medikaynak.util.toArticleDetailBundle
import com.quanoto.medikaynak.widget.AspectImageView

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks

class SimpleSearchViewHolder(view: View, private val glide: GlideRequests) : BaseSearchViewHolder(view) {

    private val disposeBag by lazy { CompositeDisposable() }

    private val viewContentImage by lazy { itemView.findViewById<AspectImageView>(R.id.viewContentImage) }
    private val viewContentTitle by lazy { itemView.findViewById<TextView>(R.id.viewContentTitle) }

    constructor(parent: ViewGroup, glide: GlideRequests) : this(parent.inflate(R.layout.view_search_simple_item), glide)

    override fun bind(value: SearchEntity) {
        // Clearing first cancels any pending load for the entry this recycled view showed before,
        // so a late image cannot replace the new one.
        glide.clear(viewContentImage)
        glide.load(value.imageUrl)
                .applyCrop()
                .into(viewContentImage)
        viewContentTitle.text = value.title
        // Each bind adds a new subscription to the bag. Only unbind removes it.
        disposeBag += bindSelectArticleEvent(value).subscribe(BusManager.Companion::send)
    }

    override fun unbind() {
        disposeBag.clear()
    }

    /** region Events */
    private fun bindSelectArticleEvent(entity: SearchEntity): Observable<SelectArticleEvent> {
        // The entity is captured when bind runs, so the bundle always describes the entry that was
        // bound at that time.
        return itemView.clicks().map { SelectArticleEvent(entity.toArticleDetailBundle()) }
    }
    /** endregion */
}
