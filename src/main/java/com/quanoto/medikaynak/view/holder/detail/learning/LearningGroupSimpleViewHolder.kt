/*
 * Shows one learning group as a list row with its index, instructor, title and a progress line,
 * and turns taps on the row into a SelectLearningGroupEvent sent through BusManager. bind fills
 * the four text views and subscribes to row clicks, adding that subscription to disposeBag. unbind
 * clears the bag so a recycled row stops sending events for its old group.
 */
package com.quanoto.medikaynak.view.holder.detail.learning

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.LearningGroupEntity
import com.quanoto.medikaynak.model.event.SelectLearningGroupEvent
import com.quanoto.medikaynak.util.toLearningGroupDetailBundle
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.EMPTY
import org.fs.rx.extensions.util.clicks

class LearningGroupSimpleViewHolder(view: View) : BaseLearningGroupViewHolder(view) {
    constructor(parent: ViewGroup) : this(
            parent.inflate(R.layout.view_learning_group_simple_item))

    private val context: Context by lazy { itemView.context }
    private val disposeBag: CompositeDisposable by lazy { CompositeDisposable() }

    private val viewLearningGroupIndexText: TextView by lazy {
        itemView.findViewById<TextView>(R.id.viewLearningGroupIndexText)
    }
    private val viewLearningGroupInstructorText: TextView by lazy {
        itemView.findViewById<TextView>(R.id.viewLearningGroupInstructorText)
    }
    private val viewLearningGroupTitleText: TextView by lazy {
        itemView.findViewById<TextView>(R.id.viewLearningGroupTitleText)
    }
    private val viewLearningGroupStateText: TextView by lazy {
        itemView.findViewById<TextView>(R.id.viewLearningGroupStateText)
    }

    override fun bind(value: LearningGroupEntity) {
        // A null groupIndex is shown as "0." rather than left blank.
        viewLearningGroupIndexText.text = "${value.groupIndex ?: 0}."
        viewLearningGroupInstructorText.text = value.instructor
        viewLearningGroupTitleText.text = value.title
        viewLearningGroupStateText.text = textForState(value)

        // Each bind adds a subscription, so unbind must run before the holder is bound to another
        // group.
        disposeBag += bindSelectLearningGroupEvent(value = value).subscribe(BusManager.Companion::send)
    }

    override fun unbind() {
        // clear() disposes the subscriptions but keeps the bag usable for the next bind, unlike
        // dispose().
        disposeBag.clear()
    }

    // Progress text: total and watched counts, completed, or total only
    private fun textForState(value: LearningGroupEntity): String {
        // Null counts become zero, so a group with no count data falls through to the empty
        // string.
        val totalEpisodeCount = value.videoCount ?: 0
        val totalEpisodeWatchCount = value.videoWatchCount ?: 0
        // Every episode watched, e.g. 5 of 5, shows the completed text.
        val isState = totalEpisodeCount != 0
                && totalEpisodeWatchCount != 0
                && totalEpisodeCount == totalEpisodeWatchCount
        // Episodes exist but none are watched, e.g. 5 and 0, so only the total is shown.
        val isInactive = totalEpisodeCount != 0 && totalEpisodeWatchCount == 0

        return when {
            // Partly watched, e.g. 10 total and 3 watched, shows both texts joined by " | ". The
            // cases cannot overlap, so the order of the branches does not matter.
            totalEpisodeCount != 0
                    && totalEpisodeWatchCount != 0
                    && totalEpisodeCount != totalEpisodeWatchCount -> {
                val totalEpisodeCountText = context.getString(R.string.str_total_episode_count,
                        totalEpisodeCount)
                val totalEpisodeWatchCountText = context.getString(
                        R.string.str_total_episode_watch_count, totalEpisodeWatchCount)
                String.format("%s | %s", totalEpisodeCountText, totalEpisodeWatchCountText)
            }
            isState -> context.getString(R.string.str_completed_state_text)
            isInactive -> context.getString(R.string.str_total_episode_count, totalEpisodeCount)
            else -> String.EMPTY
        }
    }

    private fun bindSelectLearningGroupEvent(value: LearningGroupEntity): Observable<SelectLearningGroupEvent> {
        // The bundle is built on each click from the group captured at bind time.
        return itemView.clicks().map { SelectLearningGroupEvent(value.toLearningGroupDetailBundle()) }
    }
}
