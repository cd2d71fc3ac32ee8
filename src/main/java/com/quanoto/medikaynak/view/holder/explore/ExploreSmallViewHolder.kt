/*
 * Shows one explore entity as a cropped image with a title, and turns taps on the row into a
 * SelectArticleEvent sent through BusManager. bind loads the image, sets the title and adds a
 * click subscription to disposeBag, and unbind clears that bag. Each bind needs a matching unbind,
 * or earlier click subscriptions stay alive until the bag is next cleared.
 */
package com.quanoto.medikaynak.view.holder.explore

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.model.entity.ExploreEntity
import com.quanoto.medikaynak.model.event.SelectArticleEvent
import com.quanoto.medikaynak.util.toArticleDetailBundle
import com.quanoto.medikaynak.widget.AspectImageView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks

class ExploreSmallViewHolder constructor(view: View, private val glide: GlideRequests) : BaseExploreViewHolder(view) {

    constructor(parent: ViewGroup, glide: GlideRequests)
            : this(parent.inflate(R.layout.view_explore_small_item, false), glide)

    /** FIELDS **/

    private val disposeBag: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    /** VIEWS **/

    private val viewContentImage: AspectImageView by lazy {
        itemView.findViewById<AspectImageView>(R.id.viewContentImage)
    }

    private val viewContentTitle: TextView by lazy {
        itemView.findViewById<TextView>(R.id.viewContentTitle)
    }

    /** METHODS **/

    override fun bind(value: ExploreEntity) {
        // Cancels any load still pending from the entity this recycled view showed before, so a
        // late result cannot replace the new image.
        glide.clear(viewContentImage)
        glide.load(value.imageUrl)
                .applyCrop()
                .into(viewContentImage)

        viewContentTitle.text = value.title

        disposeBag += bindSelectArticleEvent(value)
                .subscribe(BusManager::send)
    }

    override fun unbind() {
        disposeBag.clear()
    }

    /**
     * Each click becomes an event carrying the bundle built from the entity captured at bind time,
     * which is why the subscription must be cleared before the row is rebound.
     */
    private fun bindSelectArticleEvent(entity: ExploreEntity): Observable<SelectArticleEvent> =
            itemView.clicks()
                    .map {
                        SelectArticleEvent(entity.toArticleDetailBundle())
                    }

}
