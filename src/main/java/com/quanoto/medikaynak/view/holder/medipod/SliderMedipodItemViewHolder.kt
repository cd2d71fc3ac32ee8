/*
 * Binds one podcast entity into a slider card: a rounded image loaded through Glide, a date, a
 * duration and a title, shown in views looked up lazily on first use. Each bind also subscribes to
 * clicks on the whole card and posts a SelectPodcastEvent to BusManager. unbind clears that
 * subscription, so it must run before the next bind, or each click would be sent once for every
 * bind not yet cleared.
 */
package com.quanoto.medikaynak.view.holder.medipod

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.model.entity.MedipodEntity
import com.quanoto.medikaynak.model.event.medipod.SelectPodcastEvent
import com.quanoto.medikaynak.util.formatDuration
import com.quanoto.medikaynak.util.toPodcastBundle
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class SliderMedipodItemViewHolder
private constructor(
  view: View,
  private val glide: GlideRequests
) : BaseMedipodViewHolder(view) {

  constructor(
    parent: ViewGroup,
    glide: GlideRequests
  ) : this(
    view = parent.inflate(R.layout.view_medipod_slider_item_item),
    glide = glide
  )

  private val dateFormat: SimpleDateFormat by lazy {
    // Dates are formatted in the device's default time zone, unlike timeFormat, and the day, month
    // name and year are separated by tab characters.
    SimpleDateFormat("dd\tMMMM\tyyyy", Locale.getDefault())
  }

  // durations are formatted as a time span, so the device offset must not shift them
  private val timeFormat: SimpleDateFormat by lazy {
    SimpleDateFormat("mm:ss", Locale.getDefault()).apply {
      timeZone = TimeZone.getTimeZone("UTC")
    }
  }

  private val context: Context by lazy {
    itemView.context
  }

  private val corner: Int by lazy {
    context.resources.getDimensionPixelSize(R.dimen.dp24)
  }

  private val disposeBag: CompositeDisposable by lazy {
    CompositeDisposable()
  }

  private val viewImageView: ImageView by lazy {
    itemView.findViewById<ImageView>(R.id.viewImageView)
  }

  private val viewTextDate: TextView by lazy {
    itemView.findViewById<TextView>(R.id.viewTextDate)
  }

  private val viewTextTitle: TextView by lazy {
    itemView.findViewById<TextView>(R.id.viewTextTitle)
  }

  private val viewTextDuration: TextView by lazy {
    itemView.findViewById<TextView>(R.id.viewTextDuration)
  }

  override fun bind(
    value: MedipodEntity
  ) {
    // Cancels any load left from a previous item, so a recycled card does not keep showing the old
    // image.
    glide.clear(viewImageView)
    glide.load(value.imageUrl)
      .applyRoundedRectCrop(corner)
      .into(viewImageView)

    // A missing date falls back to epoch zero, so the card shows that date instead of staying
    // blank.
    viewTextDate.text = dateFormat.format(value.date?.let { Date(it) } ?: Date(0L))

    // The duration is read as milliseconds from the epoch and formatted in UTC: 125000 gives
    // "02:05". Hours are prefixed, so 3725000 gives "1:02:05". A missing duration shows "00:00".
    viewTextDuration.text = timeFormat.formatDuration(value.duration ?: 0L)

    viewTextTitle.text = value.title

    disposeBag += value.bindSelectPodcastEvent().subscribe(BusManager.Companion::send)
  }

  override fun unbind() {
    // clear, unlike dispose, leaves the bag usable, so the next bind can still add its click
    // subscription.
    disposeBag.clear()
  }

  // Runs as an extension on the bound entity, so each click builds a new event from the entity
  // that was captured at bind time.
  private fun MedipodEntity.bindSelectPodcastEvent(): Observable<SelectPodcastEvent> {
    return itemView.clicks()
      .map {
        SelectPodcastEvent(
          bundle = this.toPodcastBundle()
        )
      }
  }

}
