/*
 * Binds an explore entry shown as two images, taken from the first and last of its child items,
 * and routes a tap on each image either to an ACTION_VIEW intent or to a SelectLinkEvent sent
 * through BusManager. bind loads both images with the supplied Glide requests and adds the click
 * subscriptions to a shared CompositeDisposable. unbind clears that disposable, so each bind
 * should be paired with an unbind as the holder is recycled.
 */
package com.quanoto.medikaynak.view.holder.explore

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.model.entity.ExploreEntity
import com.quanoto.medikaynak.model.event.SelectLinkEvent
import com.quanoto.medikaynak.util.isUniversalLink
import com.quanoto.medikaynak.util.toInAppBrowserBundle
import com.quanoto.medikaynak.widget.AspectImageView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks

class ExploreDeeplinkMultiViewHolder(view: View, private val glide: GlideRequests) : BaseExploreViewHolder(view) {

    /**
     * Holds the two click subscriptions made in each bind; unbind clears them so a recycled holder
     * stops reacting for its previous item.
     */
    private val disposeBag by lazy { CompositeDisposable() }
    private val context by lazy { itemView.context }
    private val viewContentImageStart by lazy { itemView.findViewById<AspectImageView>(R.id.viewContentImageStart) }
    private val viewContentImageEnd by lazy { itemView.findViewById<AspectImageView>(R.id.viewContentImageEnd) }

    constructor(parent: ViewGroup, glide: GlideRequests) : this(parent.inflate(R.layout.view_explore_deep_link_multi_item), glide)

    override fun bind(value: ExploreEntity) {
        val items = value.items ?: listOf()
        // With one child item, both images show that item; with none, both fall back to
        // ExploreEntity.EMPTY.
        val itemStart = items.firstOrNull() ?: ExploreEntity.EMPTY
        val itemEnd = items.lastOrNull() ?: ExploreEntity.EMPTY
        // Clearing first drops any earlier request on this recycled view before the new load
        // starts.
        glide.clear(viewContentImageStart)
        glide.load(itemStart.imageUrl).applyCrop().into(viewContentImageStart)
        glide.clear(viewContentImageEnd)
        glide.load(itemEnd.imageUrl).applyCrop().into(viewContentImageEnd)

        // links that resolve to Uri.EMPTY open via an ACTION_VIEW intent, the rest go to the in-app browser
        disposeBag += when (itemStart.url?.isUniversalLink() != Uri.EMPTY) {
            false -> bindSelectDeepLink(itemStart, viewContentImageStart).subscribe {
                try {
                    // The exception is caught inside the subscriber, so a failed launch, such as
                    // no app handling the uri, is logged and later clicks still work.
                    context.startActivity(it)
                } catch (err: Throwable) {
                    Log.e("ExploreDeeplinkMultiViewHolder", err.stackTraceToString())
                }
            }
            true -> bindSelectLinkEvent(itemStart, viewContentImageStart).subscribe(BusManager.Companion::send)
        }
        disposeBag += when (itemEnd.url?.isUniversalLink() != Uri.EMPTY) {
            false -> bindSelectDeepLink(itemEnd, viewContentImageEnd).subscribe {
                try {
                    context.startActivity(it)
                } catch (err: Throwable) {
                    Log.e("ExploreDeeplinkMultiViewHolder", err.stackTraceToString())
                }
            }
            true -> bindSelectLinkEvent(itemEnd, viewContentImageEnd).subscribe(BusManager.Companion::send)
        }
    }

    override fun unbind() {
        disposeBag.clear()
    }

    /**
     * Each click emits a new event built from the entity captured at bind time.
     */
    private fun bindSelectLinkEvent(value: ExploreEntity, view: View): Observable<SelectLinkEvent> = view
            .clicks()
            .map { SelectLinkEvent(value.toInAppBrowserBundle()) }

    private fun bindSelectDeepLink(value: ExploreEntity, view: View): Observable<Intent> = view
            .clicks()
            .map {
                val uri = Intent(Intent.ACTION_VIEW).apply {
                    // Only non-null urls reach this path, because bind sends a null url to the
                    // in-app browser branch.
                    data = Uri.parse(value.url) ?: Uri.EMPTY
                }
                return@map uri
            }
}
