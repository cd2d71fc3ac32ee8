/*
 * Binds one entity to a row with an image, a title and a date, and turns taps on the row into
 * selection events sent through the bus. bind loads the image, fills both texts and subscribes to
 * clicks, while unbind clears that subscription. Each bind should follow an unbind, because
 * disposeBag gains one click subscription per bind.
 */
package com.quanoto.medikaynak.view.holder.digipath

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.model.entity.DigiPathEntity
import com.quanoto.medikaynak.model.event.digipath.SelectDigiPathEvent
import com.quanoto.medikaynak.util.toDigiPathDetailBundle
import com.quanoto.medikaynak.widget.AspectImageView

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks

class DigiPathSimpleViewHolder(
    view: View,
    private val glide: GlideRequests
) : BaseDigiPathViewHolder(view) {

    private val viewDigiPathImage by lazy { itemView.findViewById<AspectImageView>(R.id.viewDigipathImage) }
    private val viewDigiPathDateText by lazy { itemView.findViewById<TextView>(R.id.viewDigipathDateText) }
    private val viewDigiPathTitleText by lazy { itemView.findViewById<TextView>(R.id.viewDigipathTitleText) }

    /**
     * Tabs separate the fields, and the month is written as its full name in the device locale.
     */
    private val dateFormat by lazy { SimpleDateFormat("dd\tMMMM\tyyyy", Locale.getDefault()) }
    private val disposeBag by lazy { CompositeDisposable() }

    constructor(parent: ViewGroup, glide: GlideRequests) : this(parent.inflate(R.layout.view_digipath_simple_item), glide)

    override fun bind(value: DigiPathEntity) {

        // Cancels any image load still pending for this recycled view before the new one starts.
        glide.clear(viewDigiPathImage)
        glide.load(value.imageUrl)
            .applyCrop()
            .into(viewDigiPathImage)
        viewDigiPathTitleText.text = value.title
        // A null date falls back to 0, which formats as the epoch start in the device time zone.
        viewDigiPathDateText.text = Date(value.date ?: 0L).let(dateFormat::format)

        disposeBag += bindSelectDigiPathEvent(value).subscribe(BusManager.Companion::send)
    }

    override fun unbind() {
        disposeBag.clear()
    }

    private fun bindSelectDigiPathEvent(value: DigiPathEntity): Observable<SelectDigiPathEvent> {
        return itemView.clicks()
            .map { SelectDigiPathEvent(value.toDigiPathDetailBundle()) }
    }
}
