/*
 * Shows a profile section title and wires its "all" link to open either the user's articles or the
 * user's videos. bind chooses which event the link sends, forwarding clicks to BusManager, and
 * unbind clears that subscription.
 */
package com.quanoto.medikaynak.view.holder.profile

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.ProfileEntity
import com.quanoto.medikaynak.model.event.profile.ShowUserArticleEvent
import com.quanoto.medikaynak.model.event.profile.ShowUserVideoEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks

class ProfileTitleViewHolder(view: View) : BaseProfileViewHolder(view) {

    constructor(parent: ViewGroup) : this(parent.inflate(R.layout.view_profile_title))

    private val viewProfileTitle by lazy { itemView.findViewById<TextView>(R.id.viewProfileTitle) }
    private val viewProfileAll by lazy { itemView.findViewById<TextView>(R.id.viewProfileAll) }

    private val disposeBag by lazy { CompositeDisposable() }

    override fun bind(value: ProfileEntity) {
        viewProfileTitle.text = value.title
        // when takes only the first match, so a profile with both articles and videos non-null
        // sends only the article event. If both are null, no click handler is attached.
        when {
            value.articles != null -> {
                disposeBag += bindShowUserArticleEvent().subscribe { event ->
                    BusManager.send(event)
                }
            }
            value.videos != null -> {
                disposeBag += bindShowUserVideoEvent().subscribe { event ->
                    BusManager.send(event)
                }
            }
        }
    }

    override fun unbind() {
        // clear, rather than dispose, keeps the bag reusable when the holder is bound again.
        disposeBag.clear()
    }

    private fun bindShowUserArticleEvent(): Observable<ShowUserArticleEvent> {
        // Both event streams listen to clicks on the same view; only the branch chosen in bind is
        // subscribed.
        return viewProfileAll.clicks()
            .map {
                ShowUserArticleEvent()
            }
    }

    private fun bindShowUserVideoEvent(): Observable<ShowUserVideoEvent> {
        return viewProfileAll.clicks()
            .map {
                ShowUserVideoEvent()
            }
    }
}
