/*
 * Shows an ArticleEntity as an image-only row and decides on each bind what a tap does. A url
 * counted as a deeplink is opened directly with an ACTION_VIEW intent. Any other url is sent as a
 * SelectLinkEvent over BusManager, with a bundle for the in-app browser. Only one of the two click
 * subscriptions is made per bind, and unbind clears it from disposeBag.
 */
package com.quanoto.medikaynak.view.holder.article

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.model.entity.ArticleEntity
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

class ArticleDeeplinkViewHolder(
    view: View,
    private val glide: GlideRequests
) : BaseArticleViewHolder(view) {

    private val disposeBag by lazy { CompositeDisposable() }
    private val context by lazy { itemView.context }

    private val viewArticleImage    by lazy { itemView.findViewById<AspectImageView>(R.id.viewArticleImage) }

    constructor(parent: ViewGroup, glide: GlideRequests): this(parent.inflate(R.layout.view_article_deep_link_item), glide)

    override fun bind(value: ArticleEntity) {
        // Cancels the previous item's pending image load before starting the cropped load for this
        // one.
        glide.clear(viewArticleImage)
        glide.load(value.imageUrl).applyCrop().into(viewArticleImage)
        // Only a result equal to Uri.EMPTY selects the link-event path. Any other result,
        // including null from a null url, selects the deeplink path.
        val isDeeplink = when(value.url?.isUniversalLink()) {
            Uri.EMPTY -> false
            else -> true
        }

        disposeBag += if (isDeeplink) bindSelectDeeplink(value).subscribe {
            try {
                // A failed launch, such as no app handling the uri, is logged instead of escaping
                // the subscriber.
                context.startActivity(it)
            } catch (e: Throwable) {
                // the stack trace is logged
                val sw = StringWriter()
                e.printStackTrace(PrintWriter(sw))
                Log.e("ArticleDeeplinkViewHolder", sw.toString())
            }
        }
        else bindSelectLinkEvent(value).subscribe {
            // The holder does not open the link itself; whoever listens on the bus handles the
            // event.
            BusManager.send(it)
        }
    }

    override fun unbind() {
        disposeBag.clear()
    }

    private fun bindSelectLinkEvent(value: ArticleEntity): Observable<SelectLinkEvent> {
        return itemView.clicks().map {
            // The in-app browser bundle is rebuilt from the entity on every click.
            SelectLinkEvent(bundle = value.toInAppBrowserBundle())
        }
    }

    private fun bindSelectDeeplink(value: ArticleEntity): Observable<Intent> {
        return itemView.clicks().map {
            Intent(Intent.ACTION_VIEW).apply {
                // Builds the same ACTION_VIEW intent as the app row, from this article's url.
                data = Uri.parse(value.url) ?: Uri.EMPTY
            }
        }
    }

}
