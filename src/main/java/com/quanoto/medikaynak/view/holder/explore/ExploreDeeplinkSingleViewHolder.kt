/*
 * Shows one explore card with the image of the first nested item. Tapping the card either posts an
 * in-app browser event on the bus or launches an ACTION_VIEW intent for the item's url. bind sets
 * the image, subscribes to clicks and keeps that subscription in disposeBag, which unbind clears.
 * Each bind needs an unbind before the holder is bound again; otherwise earlier click
 * subscriptions stay live and one tap fires once per bind.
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
import java.io.PrintWriter
import java.io.StringWriter
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks

class ExploreDeeplinkSingleViewHolder(view: View, private val glide: GlideRequests) : BaseExploreViewHolder(view) {

    private val disposeBag by lazy {
        CompositeDisposable()
    }

    private val context by lazy {
        itemView.context
    }

    private val viewContentImage by lazy {
        itemView.findViewById<AspectImageView>(R.id.viewContentImage)
    }

    constructor(parent: ViewGroup, glide: GlideRequests) : this(parent.inflate(R.layout.view_explore_deep_link_single_item), glide)

    override fun bind(value: ExploreEntity) {
        // Only the first nested item is shown. A null or empty items list falls back to
        // ExploreEntity.EMPTY.
        val exploreEntity = value.items?.firstOrNull() ?: ExploreEntity.EMPTY
        // Clearing first stops an earlier load for a recycled view from landing in this image.
        glide.clear(viewContentImage)
        glide.load(exploreEntity.imageUrl)
                .applyCrop()
                .into(viewContentImage)

        // A null url also takes the link-event path, because the safe call yields null and null is
        // not equal to Uri.EMPTY. Only a result of exactly Uri.EMPTY routes to the intent path.
        val isBindSelectLinkEvent = exploreEntity.url?.isUniversalLink() != Uri.EMPTY

        val disposable = if (isBindSelectLinkEvent) {
            bindSelectLinkEvent(exploreEntity).subscribe {
                BusManager.send(it)
            }
        } else {
            bindSelectDeepLink(exploreEntity).subscribe {
                try {
                    context.startActivity(it)
                } catch (e: Throwable) {
                    // failure to open the link is logged
                    val writer = StringWriter()
                    e.printStackTrace(PrintWriter(writer))
                    Log.e("ExploreDeeplinkSingleViewHolder", writer.toString())
                }
            }
        }
        // The bag holds every click subscription made by bind until unbind clears it.
        disposeBag += disposable
    }

    override fun unbind() = disposeBag.clear()

    private fun bindSelectLinkEvent(item: ExploreEntity): Observable<SelectLinkEvent> {
        return itemView.clicks()
                .map { SelectLinkEvent(item.toInAppBrowserBundle()) }
    }

    /**
     * The intent is rebuilt on each click from the item captured when bind ran.
     */
    private fun bindSelectDeepLink(item: ExploreEntity): Observable<Intent> {
        return itemView.clicks()
                .map { Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(item.url) ?: Uri.EMPTY } }
    }
}
