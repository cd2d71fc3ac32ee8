/*
 * Shows a MediaEntity's local file as an image loaded through Glide, and reports taps on the whole
 * item as a SelectedMediaEvent through BusManager. bind loads the image and adds the click
 * subscription to a CompositeDisposable. unbind clears that disposable, so subscriptions from an
 * earlier bind end before the holder is bound again.
 */
package com.quanoto.medikaynak.view.holder.product

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.model.entity.MediaEntity
import com.quanoto.medikaynak.model.event.profile.SelectedMediaEvent
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks

internal class MediaSimpleViewHolder(view: View,
                                     private val glide: GlideRequests)
    : BaseMediaViewHolder(view) {

    constructor(parent: ViewGroup, glide: GlideRequests) : this(
        parent.inflate(R.layout.view_media_item), glide
    )

    private val viewImage by lazy { itemView.findViewById<ImageView>(R.id.viewImage) }

    private val disposeBag by lazy { CompositeDisposable() }

    override fun bind(value: MediaEntity) {
        // Clearing first cancels any load still pending for a recycled view, so an earlier item's
        // image cannot arrive after this one.
        glide.clear(viewImage)
        glide.load(Uri.fromFile(value.file))
            .applyCrop()
            .into(viewImage)

        disposeBag += bindSelectMediaEvent(value)
            .subscribe(BusManager.Companion::send)
    }

    override fun unbind() = disposeBag.clear()

    private fun bindSelectMediaEvent(value: MediaEntity) =
        itemView.clicks()
            .map { SelectedMediaEvent(value) }
}
