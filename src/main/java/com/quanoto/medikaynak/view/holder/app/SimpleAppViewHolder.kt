/*
 * Shows an AppEntity as a list row and opens its url when the row is tapped. bind clears and
 * reloads the logo with Glide and sets the title and subtitle. It also subscribes to row clicks,
 * turning each one into an ACTION_VIEW intent started from the row's context. That subscription
 * goes into disposeBag, which unbind empties.
 */
package com.quanoto.medikaynak.view.holder.app

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.model.entity.AppEntity
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.io.PrintWriter
import java.io.StringWriter
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks

class SimpleAppViewHolder(view: View, private val glide: GlideRequests) :
    BaseAppViewHolder(view) {

    /**
     * Collects the click subscriptions made in bind. unbind calls clear rather than dispose, so
     * the same bag still accepts new subscriptions on the next bind.
     */
    private val disposeBag            by lazy { CompositeDisposable() }
    private val context               by lazy { itemView.context }

    private val viewImageLogo         by lazy { itemView.findViewById<ImageView>(R.id.viewImageLogo) }
    private val viewTextTitle         by lazy { itemView.findViewById<TextView>(R.id.viewTextTitle) }
    private val viewTextSubTitle      by lazy { itemView.findViewById<TextView>(R.id.viewTextSubTitle) }

    /**
     * Inflates view_app_item inside the parent, so the row takes the parent's layout params.
     */
    constructor(parent: ViewGroup, glide: GlideRequests): this(parent.inflate(R.layout.view_app_item), glide)

    override fun bind(value: AppEntity) {
        // Cancels any load still pending from an earlier item, so a recycled row does not show a
        // stale logo.
        glide.clear(viewImageLogo)
        glide.load(value.imageUrl).applyCenterInside().into(viewImageLogo)
        viewTextTitle.text              = value.title
        viewTextSubTitle.text           = value.subTitle

        // Deeplink Event
        disposeBag += bindSelectDeepLinkEvent(value).subscribe {
            try {
                // startActivity throws when no activity handles the uri. The error is caught and
                // logged, so it never escapes the subscriber.
                context.startActivity(it)
            } catch (e: Throwable) {
                // the stack trace is logged
                val sw = StringWriter()
                e.printStackTrace(PrintWriter(sw))
                Log.e("SimpleAppViewHolder", sw.toString())
            }
        }
    }

    override fun unbind() {
        disposeBag.clear()
    }

    private fun bindSelectDeepLinkEvent(value: AppEntity): Observable<Intent> {
        // Each click builds a fresh intent from the entity captured when bind ran.
        return itemView.clicks().map {
            Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(value.url) ?: Uri.EMPTY
            }
        }
    }

}
