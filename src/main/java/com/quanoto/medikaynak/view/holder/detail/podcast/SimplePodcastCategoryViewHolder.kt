/*
 * Renders one podcast group as a row with an image, a title and a count subtitle, and turns taps
 * on the row into selection events. Each bind loads the image through the injected Glide requests
 * and fills the texts. It then adds a click subscription to disposeBag that sends a
 * SelectPodcastGroupEvent to BusManager. Unbind clears that bag, so bind and unbind must alternate
 * for each item.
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

class SimplePodcastCategoryViewHolder(
    view: View,
    private val glide: GlideRequests
) : BasePodcastCategoryViewHolder(view) {

    private val context: Context by lazy { itemView.context }
    /**
     * Holds the click subscription of the current bind. Clear, unlike dispose, leaves the bag
     * usable after recycling.
     */
    private val disposeBag by lazy { CompositeDisposable() }

    private val viewImageView by lazy { itemView.findViewById<ImageView>(R.id.viewImageView) }
    private val viewTextTitle by lazy { itemView.findViewById<TextView>(R.id.viewTextTitle) }
    private val viewTextSubTitle by lazy { itemView.findViewById<TextView>(R.id.viewTextSubTitle) }
    private val viewImageChevron by lazy { itemView.findViewById<ImageView>(R.id.viewImageChevron) }

    constructor(parent: ViewGroup, glide: GlideRequests) : this(
        parent.inflate(R.layout.view_podcast_group_item),
        glide
    )

    init {
        // INVISIBLE hides the chevron but, unlike GONE, keeps its space in the row layout.
        viewImageChevron.visibility = View.INVISIBLE
    }

    override fun bind(value: PodcastGroupEntity) {

        // Cancels any load still running for a recycled holder's previous item, so that image
        // cannot land on this row.
        glide.clear(viewImageView)
        glide.load(value.imageUrl)
            .applyCrop()
            .into(viewImageView)

        viewTextTitle.text = value.title

        // A null count counts as zero, and the subtitle is left empty when the count is zero.
        val count = value.count ?: 0L

        if (count != 0L)
            viewTextSubTitle.text = context.getString(R.string.str_podcast_format, count)
        else
            viewTextSubTitle.text = ""

        disposeBag += bindSelectPodcastGorupEvent(value)
            .subscribe(BusManager.Companion::send)
    }

    /**
     * Without this, each rebind adds another subscription, and one tap would also send events for
     * earlier items.
     */
    override fun unbind() = disposeBag.clear()

    private fun bindSelectPodcastGorupEvent(value: PodcastGroupEntity): Observable<SelectPodcastGroupEvent> {
        return itemView.clicks()
            .map { SelectPodcastGroupEvent(value.toBundle()) }
    }
}
