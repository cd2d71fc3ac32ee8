/*
 * Fills a large video list row from a VideoEntity with its duration, title, video-count label and
 * cropped image, and turns taps on the row into SelectVideoEvents posted through BusManager. Each
 * bind adds a click subscription to disposeBag, and unbind clears it. Views are looked up lazily
 * on first use and cached after that.
 */
package com.quanoto.medikaynak.view.holder.video

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.model.entity.VideoEntity
import com.quanoto.medikaynak.model.event.SelectVideoEvent
import com.quanoto.medikaynak.util.formatDuration
import com.quanoto.medikaynak.util.toVideoDetailBundle
import com.quanoto.medikaynak.widget.AspectImageView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks

class VideoLargeViewHolder : BaseVideoViewHolder {

    /**
     * unbind calls clear rather than dispose, so the same bag still takes new subscriptions when
     * the holder is bound again.
     */
    private val disposeBag by lazy { CompositeDisposable() }
    /**
     * The UTC zone makes the millisecond duration format as elapsed time, so zones with
     * non-whole-hour offsets do not shift the minutes.
     */
    private val dateFormat by lazy { SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") } }
    private val context by lazy { itemView.context }
    private val viewVideoImage by lazy { itemView.findViewById<AspectImageView>(R.id.viewVideoImage) }
    private val viewVideoTitle by lazy { itemView.findViewById<TextView>(R.id.viewVideoTitle) }
    private val viewVideoDuration by lazy { itemView.findViewById<TextView>(R.id.viewVideoDuration) }
    private val viewVideoCount by lazy { itemView.findViewById<TextView>(R.id.viewVideoCount) }
    private val glide: GlideRequests

    constructor(parent: ViewGroup, glide: GlideRequests)
            : this(parent.inflate(R.layout.view_video_large_item), glide)

    constructor(view: View, glide: GlideRequests) : super(view) {
        this.glide = glide
    }

    override fun bind(value: VideoEntity) {
        value.let {
            // Duration is read as milliseconds and formatted as minutes:seconds, prefixed with hours
            // when present; a null duration shows "00:00", and 95000 ms shows "01:35".
            viewVideoDuration.text = dateFormat.formatDuration(value.duration ?: 0L)
            viewVideoTitle.text = value.title

            val videoCount = value.videoCount ?: 0
            // count label is only shown when there is more than one video
            val videoCountVisibility = if (videoCount > 1) View.VISIBLE else View.GONE
            // The label text is set even when it is hidden, so the count always matches the
            // current entity.
            viewVideoCount.text = context.getString(R.string.str_video_count_format, videoCount)
            viewVideoCount.visibility = videoCountVisibility

            // Clearing first cancels any pending load for this recycled view, so an earlier
            // entity's image cannot land after the new one.
            glide.clear(viewVideoImage)
            glide.load(value.imageUrl)
                    .applyCrop()
                    .into(viewVideoImage)

            // Every bind adds another subscription, so unbind must run before the next bind.
            // Otherwise one tap sends one event per stale subscription.
            disposeBag += bindSelectVideoEvent(value)
                    .subscribe(BusManager.Companion::send)
        }
    }

    override fun unbind() {
        disposeBag.clear()
    }

    private fun bindSelectVideoEvent(entity: VideoEntity): Observable<SelectVideoEvent> {
        // The entity is captured when bind runs, and its bundle is built fresh on each click.
        return itemView.clicks()
                .map { SelectVideoEvent(entity.toVideoDetailBundle()) }
    }
}
