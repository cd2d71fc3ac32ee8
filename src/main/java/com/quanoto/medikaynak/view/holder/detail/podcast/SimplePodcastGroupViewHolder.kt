/*
 * Binds one podcast group into a list row: a cropped image loaded through Glide, the title, and a
 * subtitle with the podcast count. Each click on the row becomes a selection event sent on the
 * bus. Click subscriptions made in bind go into a shared composite disposable, and unbind empties
 * it.
 */
package com.quanoto.medikaynak.view.holder.detail.podcast

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.model.entity.PodcastGroupEntity
import com.quanoto.medikaynak.model.event.medipod.SelectPodcastGroupEvent
import com.quanoto.medikaynak.util.toBundle

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks

class SimplePodcastGroupViewHolder(view: View, private val glide: GlideRequests) :
    BasePodcastGroupViewHolder(view) {

    constructor(parent: ViewGroup, glide: GlideRequests) : this(
        parent.inflate(R.layout.view_podcast_group_item), glide
    )

    private val context: Context by lazy { itemView.context }

    private val viewImageView: ImageView by lazy { itemView.findViewById<ImageView>(R.id.viewImageView) }
    private val viewTextTitle: TextView by lazy { itemView.findViewById<TextView>(R.id.viewTextTitle) }
    private val viewTextSubTitle: TextView by lazy { itemView.findViewById<TextView>(R.id.viewTextSubTitle) }

    private val disposeBag: CompositeDisposable by lazy { CompositeDisposable() }

    override fun bind(value: PodcastGroupEntity) {
        // Clearing first cancels any pending load from an earlier bind of this recycled view, so a
        // stale image cannot land on the new row.
        glide.clear(viewImageView)
        glide.load(value.imageUrl).applyCrop().into(viewImageView)

        viewTextTitle.text = value.title
        // A null count is treated as zero, and the subtitle is cleared when the count is zero.
        val countValue = value.count ?: 0L
        if (countValue != 0L) {
            // For example, a count of 3 is passed as 3L into the str_podcast_format string.
            viewTextSubTitle.text = context.getString(R.string.str_podcast_format, countValue)
        } else {
            viewTextSubTitle.text = null
        }

        // The subscription is kept in the bag so that unbind can stop this row's clicks from
        // reaching the bus.
        disposeBag += bindSelectPodcastGorupEvent(value).subscribe(BusManager.Companion::send)
    }

    override fun unbind() {
        // clear, unlike dispose, leaves the bag usable for the next bind.
        disposeBag.clear()
    }

    private fun bindSelectPodcastGorupEvent(value: PodcastGroupEntity): Observable<SelectPodcastGroupEvent> {
        return itemView.clicks().map { SelectPodcastGroupEvent(value.toBundle()) }
    }

}
