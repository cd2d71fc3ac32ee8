/*
 * Binds one explore entity into a live item card. The image is reloaded through Glide, then title,
 * caption and notice text are set. The notice's selected state follows the entity's live flag. A
 * click on the whole item becomes a SelectLinkEvent posted through BusManager. As in the event
 * holder, each bind adds a subscription that only unbind clears.
 */
package com.quanoto.medikaynak.view.holder.explore

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.model.entity.ExploreEntity
import com.quanoto.medikaynak.model.event.SelectLinkEvent
import com.quanoto.medikaynak.util.toInAppBrowserBundle
import com.quanoto.medikaynak.widget.AspectImageView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks

/**
 * Live event
 */
class ExploreLiveViewHolder(
        view: View,
        private val glide: GlideRequests
) : BaseExploreViewHolder(view) {

    constructor(parent: ViewGroup, glide: GlideRequests) :
            this(parent.inflate(R.layout.view_explore_live_item, false), glide)

    private val disposeBag by lazy { CompositeDisposable() }
    private val viewExploreNotice by lazy { itemView.findViewById<TextView>(R.id.viewExploreNotice) }
    private val viewExploreTitle by lazy { itemView.findViewById<TextView>(R.id.viewExploreTitle) }
    private val viewExploreSpot by lazy { itemView.findViewById<TextView>(R.id.viewExploreSpot) }
    private val viewExploreImage by lazy { itemView.findViewById<AspectImageView>(R.id.viewExploreImage) }

    override fun bind(value: ExploreEntity) {
        glide.run {
            // Clearing first stops a recycled view from keeping the previous entity's image.
            clear(viewExploreImage)
            load(value.imageUrl).applyCrop().into(viewExploreImage)
        }

        viewExploreTitle.text = value.title
        viewExploreSpot.text = value.caption

        viewExploreNotice.text = value.notice
        // A null live flag counts as not live, so the notice is left unselected.
        viewExploreNotice.isSelected = value.live ?: false

        // Adds one click subscription per bind, so a rebind without unbind would post one event
        // per subscription.
        disposeBag += bindSelectLinkEvent(value).subscribe { BusManager.send(it) }
    }

    override fun unbind() {
        // clear() disposes the subscriptions but keeps the bag usable for the next bind.
        disposeBag.clear()
    }

    private fun bindSelectLinkEvent(value: ExploreEntity): Observable<SelectLinkEvent> {

        // The browser bundle is built from the captured entity each time the item is clicked.
        return itemView.clicks().map { SelectLinkEvent(value.toInAppBrowserBundle()) }
    }
}
