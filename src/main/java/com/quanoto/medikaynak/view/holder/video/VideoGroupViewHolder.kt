/*
 * Fills one video list row from a VideoEntity and turns taps on the row into SelectVideoEvent
 * messages sent through BusManager. bind sets the date, count, image, title and caption, then
 * subscribes to row clicks and stores that subscription in disposeBag. unbind clears disposeBag,
 * so every bind must be followed by unbind before the holder is bound again, or old subscriptions
 * keep firing. Views and helpers are looked up lazily on first use.
 */
package com.quanoto.medikaynak.view.holder.video

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.model.entity.VideoEntity
import com.quanoto.medikaynak.model.event.SelectVideoEvent
import com.quanoto.medikaynak.util.toVideoDetailBundle
import com.quanoto.medikaynak.widget.AspectImageView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class VideoGroupViewHolder(view: View, private val glide: GlideRequests) :
    BaseVideoViewHolder(view) {

    // global objects
    private val context: Context by lazy { itemView.context }
    /**
     * Cleared rather than disposed in unbind, so it stays usable and can accept the subscription
     * from the next bind.
     */
    private val disposeBag by lazy { CompositeDisposable() }
    private val calendar by lazy { Calendar.getInstance(TimeZone.getDefault()) }
    /**
     * For example, 5 March 2021 in the device time zone is shown as 05.03.2021.
     */
    private val dateFormat by lazy { SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()) }

    // view objects
    private val viewVideoImage by lazy { itemView.findViewById<AspectImageView>(R.id.viewVideoImage) }
    private val viewVideoTitle by lazy { itemView.findViewById<TextView>(R.id.viewVideoTitle) }
    private val viewVideoCaption by lazy { itemView.findViewById<TextView>(R.id.viewVideoCaption) }
    private val viewVideoCount by lazy { itemView.findViewById<TextView>(R.id.viewVideoCount) }
    private val viewVideoDate by lazy { itemView.findViewById<TextView>(R.id.viewVideoDate) }

    //constructor
    constructor(
        parent: ViewGroup,
        glide: GlideRequests
    ) : this(
        parent.inflate(R.layout.view_video_group_item),
        glide
    )

    override fun bind(value: VideoEntity) {
        // A null date falls back to 0L, the epoch start, which shows as 01.01.1970 or 31.12.1969
        // depending on the device time zone.
        val videoOnDate = dateFormat.format(Date(value.date ?: 0L))
        viewVideoDate.text = videoOnDate
        viewVideoCount.text = context.getString(R.string.str_video_count_format, value.videoCount ?: 0)

        // Cancels any load still pending from the entity this recycled view showed before, so an
        // old image cannot appear over the new one.
        glide.clear(viewVideoImage)
        glide.load(value.imageUrl)
            .applyCrop()
            .into(viewVideoImage)

        viewVideoTitle.text = value.title
        viewVideoCaption.text = value.caption

        disposeBag += bindSelectVideoEvent(value)
            .subscribe(BusManager::send)
    }

    override fun unbind() {
        disposeBag.clear()
    }

    /**
     * The bundle is built inside map, so it is created fresh from the entity on every click.
     */
    private fun bindSelectVideoEvent(entity: VideoEntity): Observable<SelectVideoEvent> =
        itemView.clicks().map { SelectVideoEvent(entity.toVideoDetailBundle()) }

}
