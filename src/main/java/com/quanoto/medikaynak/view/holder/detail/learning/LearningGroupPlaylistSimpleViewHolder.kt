/*
 * Shows one playlist entry in a list row: its index, instructor, title and a state label worked
 * out from how much of it has been watched. bind fills the text views and subscribes to row
 * clicks, and each click sends an UpdateLearningGroupPlaylistEvent carrying the bound entity
 * through BusManager. unbind clears those subscriptions, so it must run before the row is bound
 * again.
 */
package com.quanoto.medikaynak.view.holder.detail.learning

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.LearningGroupDetailEntity
import com.quanoto.medikaynak.model.event.detail.learning.UpdateLearningGroupPlaylistEvent

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks

class LearningGroupPlaylistSimpleViewHolder(view: View) : BaseLearningGroupPlaylistViewHolder(view) {
    private val viewLearningIndexText by lazy { itemView.findViewById<TextView>(R.id.viewLearningIndexText) }
    private val viewLearningInstructorText by lazy { itemView.findViewById<TextView>(R.id.viewLearningInstructorText) }
    private val viewLearningTitleText by lazy { itemView.findViewById<TextView>(R.id.viewLearningTitleText) }
    private val viewLearningStateText by lazy { itemView.findViewById<TextView>(R.id.viewLearningStateText) }
    private val context: Context by lazy { itemView.context }

    /**
     * Formats a millisecond span as minutes and seconds. UTC keeps the local offset from shifting
     * the value. Hours are not shown, so 3,725,000 ms (1h 2m 5s) prints as 02:05.
     */
    private val dateFormat by lazy { SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") } }
    /**
     * Holds the click subscriptions that bind adds. They stay active until unbind clears them.
     */
    private val disposeBag by lazy { CompositeDisposable() }

    constructor(parent: ViewGroup) : this(
        parent.inflate(
            R.layout.view_learning_playlist_simple_item
        )
    )

    override fun bind(value: LearningGroupDetailEntity) {
        viewLearningIndexText.text = (value.index ?: 0).toString()
        viewLearningInstructorText.text = value.instructor
        viewLearningTitleText.text = value.title

        // A null duration or watched time counts as 0. Example: a duration of 300,000 and a
        // watched time of 120,000 leave 180,000 ms, which shows "03:00" unselected. A watched time
        // of 300,000 or more shows the watched string, selected. A watched time of 0 shows blank.
        val duration = value.duration ?: 0L
        val timer = value.watched ?: 0L
        if (timer != 0L && duration - timer > 0L) {
            viewLearningStateText.text = dateFormat.format(Date(duration - timer))
            viewLearningStateText.isSelected = false
        } else if (timer != 0L) {
            viewLearningStateText.text = context.getString(R.string.str_watched)
            viewLearningStateText.isSelected = true
        } else {
            // Clears text and state left over from the entry this recycled row showed before.
            viewLearningStateText.text = null
            viewLearningStateText.isSelected = false
        }

        // Each bind adds one more subscription. Without unbind in between, one click would send an
        // event for every earlier bind.
        disposeBag += bindUpdateLearningPlaylistEvent(value).subscribe(BusManager.Companion::send)
    }

    override fun unbind() {
        disposeBag.clear()
    }

    /**
     * Clicks anywhere on the row map to an event for the entity given here.
     */
    private fun bindUpdateLearningPlaylistEvent(value: LearningGroupDetailEntity): Observable<UpdateLearningGroupPlaylistEvent> =
        itemView.clicks().map { UpdateLearningGroupPlaylistEvent(value) }
}
