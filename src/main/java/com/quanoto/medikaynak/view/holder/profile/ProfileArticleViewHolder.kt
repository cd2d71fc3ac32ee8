/*
 * Shows a profile entry as an article row with a title and a formatted date. Taps on the row
 * become a SelectArticleEvent that carries the entry's article detail bundle and is sent over
 * BusManager. Subscriptions made in bind are held in disposeBag until unbind clears them.
 */
package com.quanoto.medikaynak.view.holder.profile

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.ProfileEntity
import com.quanoto.medikaynak.model.event.SelectArticleEvent
import com.quanoto.medikaynak.util.toArticleDetailBundle
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ProfileArticleViewHolder(view: View) : BaseProfileViewHolder(view) {
    private val viewArticleTitle by lazy { itemView.findViewById<TextView>(R.id.viewArticleTitle) }
    private val viewArticleDate by lazy { itemView.findViewById<TextView>(R.id.viewArticleDate) }

    /**
     * Formats as a two-digit day, the full month name in the device's default locale and a
     * four-digit year.
     */
    private val dateFormat by lazy { SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()) }
    private val disposeBag by lazy { CompositeDisposable() }

    override fun bind(value: ProfileEntity) {
        // A null date falls back to 0 ms since the epoch, so the row shows the epoch's day instead
        // of failing.
        viewArticleDate.text = dateFormat.format(Date(value.date ?: 0L))
        viewArticleTitle.text = value.title

        // Each call adds one subscription, which stays until unbind clears the bag.
        disposeBag += bindSelectArticleEvent(value).subscribe(BusManager.Companion::send)
    }

    override fun unbind() {
        disposeBag.clear()
    }

    private fun bindSelectArticleEvent(value: ProfileEntity): Observable<SelectArticleEvent> {
        // The bundle is built only when a click arrives, from the entity captured at bind time.
        return itemView.clicks().map { SelectArticleEvent(value.toArticleDetailBundle()) }
    }

    /**
     * Inflates the article row layout into the parent.
     */
    constructor(parent: ViewGroup) : this(parent.inflate(R.layout.view_profile_article_item))
}
