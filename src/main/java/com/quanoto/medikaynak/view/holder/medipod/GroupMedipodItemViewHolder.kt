/*
 * Shows one podcast group as a card with a rounded-corner image, a title and an optional count,
 * and turns taps on the card into a selection event sent on the app-wide bus. bind loads the
 * image, fills the texts and adds a click subscription to a shared disposable container. unbind
 * clears that container, so each bind needs an unbind before the holder is bound again, or the
 * subscriptions add up and one tap sends several events.
 */
package com.quanoto.medikaynak.view.holder.medipod

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.model.entity.MedipodEntity
import com.quanoto.medikaynak.model.event.medipod.SelectPodcastGroupEvent
import com.quanoto.medikaynak.util.toPodcastGroupBundle
import com.quanoto.medikaynak.widget.AspectImageView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks

class GroupMedipodItemViewHolder private constructor(
    view: View,
    private val glide: GlideRequests
) : BaseMedipodViewHolder(view) {

    constructor(parent: ViewGroup, glide: GlideRequests) :
        this(parent.inflate(R.layout.view_medipod_group_item_item), glide)

    private val disposeBag by lazy { CompositeDisposable() }

    private val context by lazy { itemView.context }

    private val resources by lazy { context.resources }

    private val corner by lazy { resources.getDimensionPixelSize(R.dimen.dp6) }

    private val viewImageView by lazy { itemView.findViewById<AspectImageView>(R.id.viewImageView) }

    private val viewTextTitle by lazy { itemView.findViewById<TextView>(R.id.viewTextTitle) }

    private val viewTextCount by lazy { itemView.findViewById<TextView>(R.id.viewTextCount) }

    override fun bind(value: MedipodEntity) {
        // Clearing first cancels any pending load for the item bound before, so a recycled view
        // does not show an old image.
        glide.clear(viewImageView)
        glide.load(value.imageUrl)
            .applyRoundedRectCrop(corner)
            .into(viewImageView)
        // A null count counts as zero, and zero blanks the count text instead of showing a
        // formatted "0".
        val count = value.count ?: 0L
        if (count != 0L) {
            viewTextCount.text = resources.getString(R.string.str_podcast_format, count)
        } else {
            viewTextCount.text = null
        }
        viewTextTitle.text = value.title
        // The event carries the bundle built from the value given to this bind, so each click
        // reports the item currently shown.
        disposeBag += bindSelectPodcastGroupEvent(value).subscribe(BusManager.Companion::send)
    }

    override fun unbind() {
        disposeBag.clear()
    }

    private fun bindSelectPodcastGroupEvent(value: MedipodEntity): Observable<SelectPodcastGroupEvent> {
        return itemView.clicks()
            .map { SelectPodcastGroupEvent(value.toPodcastGroupBundle()) }
    }

}
