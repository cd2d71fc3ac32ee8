/*
 * Shows one podcast row in an article detail list. bind fills the play-now label with the
 * formatted duration, marks the row as playing when the player manager's current podcast matches
 * it, and hides the favorite button for the empty user. Clicks on the text layout and on the
 * favorite button become select and favorite events sent through BusManager. Every subscription
 * made in bind goes into one CompositeDisposable that unbind clears, so bind and unbind are
 * expected to alternate on each reuse of the holder.
 */
package com.quanoto.medikaynak.view.holder.detail.article

import android.content.Context
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.manager.PodcastPlayerManager
import com.quanoto.medikaynak.common.theme.ThemeEntity
import com.quanoto.medikaynak.model.entity.ArticleDetailEntity
import com.quanoto.medikaynak.model.entity.PodcastEntity
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.event.medipod.FavoritePodcastEvent
import com.quanoto.medikaynak.model.event.medipod.SelectPodcastEvent
import com.quanoto.medikaynak.util.toPodcast
import com.quanoto.medikaynak.util.toPodcastBundle

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.common.Variable
import org.fs.rx.extensions.util.clicks

class ArticleDetailPodcastViewHolder(
        view: View,
        private val activeUser: Variable<UserEntity>,
        private val podcastPlayerManager: PodcastPlayerManager
) : BaseArticleDetailViewHolder(view) {

    private val context: Context by lazy { itemView.context }
    /**
     * Formatting in UTC makes the duration read as elapsed time rather than as a clock time in the
     * device zone; 5,400,000 ms becomes "01:30", and 24 hours or more wraps around.
     */
    private val timeFormat by lazy {
        SimpleDateFormat("HH:mm", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
    }
    /**
     * Holds the subscriptions from the current bind; clear leaves the container usable for the
     * next bind.
     */
    private val disposeBag by lazy { CompositeDisposable() }

    private val viewProgressBar by lazy { itemView.findViewById<ProgressBar>(R.id.viewProgressBar) }

    private val viewPodcastTextLayout by lazy {
        itemView.findViewById<ConstraintLayout>(R.id.viewPodcastTextLayout)
    }

    private val viewPodcastImageButtonPausePlay by lazy {
        itemView.findViewById<ImageView>(R.id.viewImageButtonPausePlay)
    }

    private val viewPodcastTextPlayNow by lazy {
        itemView.findViewById<TextView>(R.id.viewTextPodcastPlayNow)
    }

    private val viewPodcastImageButtonFavorite by lazy {
        itemView.findViewById<ImageView>(R.id.viewImageButtonFavorite)
    }

    constructor(
            parent: ViewGroup,
            activeUser: Variable<UserEntity>,
            podcastPlayerManager: PodcastPlayerManager
    ) : this(
            parent.inflate(R.layout.view_article_detail_podcast_item),
            activeUser,
            podcastPlayerManager
    )

    override fun bind(value: ArticleDetailEntity) {
        // Resets any spinner left by a favorite click on an earlier item bound to this recycled
        // view.
        invalidateProgressBar(false)
        val formattedTime = timeFormat.format(Date(value.duration ?: 0))
        viewPodcastTextPlayNow.text = context.getString(R.string.str_podcast_play_now, formattedTime)

        // Player state is read once here, and later player changes are not observed by this
        // holder.
        applyPodcastChange(podcastPlayerManager.currentPlayingPodcast(), value.toPodcast())
        applyUserChange(activeUser.value)

        // Keeps the favorite button's visibility in step with sign-in changes while the row stays
        // bound.
        disposeBag += activeUser.asObservable().subscribe {
            applyUserChange(it)
        }

        disposeBag += bindFavoritePodcastEvent(value).subscribe(BusManager.Companion::send)
        disposeBag += bindSelectPodcastEvent(value).subscribe(BusManager.Companion::send)
        // Runs after applyPodcastChange, so the entity's own favorited flag decides the selected
        // state, with null counting as false.
        viewPodcastImageButtonFavorite.isSelected = value.favorited ?: false
    }

    override fun unbind() {
        disposeBag.clear()
    }

    override fun applyThemeChange(newTheme: ThemeEntity) {
        // Falls back to 1 when the key is absent; with the stored 12 and a font scale of 1.5, the
        // label becomes 18 sp.
        val textSize = fontMetrics[2131364674] ?: 1F
        viewPodcastTextPlayNow.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                newTheme.fontScale * textSize
        )
    }

    private fun applyPodcastChange(podcast: PodcastEntity, self: PodcastEntity) {
        // Both id and contentType must match, so items of different types that share an id are not
        // marked as playing.
        val isActive = self.id == podcast.id && self.contentType == podcast.contentType
        viewPodcastImageButtonPausePlay.isSelected = isActive

        if (isActive) {
            viewPodcastImageButtonFavorite.isSelected = podcast.favorited ?: false
        }
    }

    /**
     * Only UserEntity.EMPTY hides the button; any other user value shows it.
     */
    private fun applyUserChange(user: UserEntity) {
        viewPodcastImageButtonFavorite.visibility =
            if (user == UserEntity.EMPTY) View.GONE else View.VISIBLE
    }

    private fun bindSelectPodcastEvent(value: ArticleDetailEntity)
            : Observable<SelectPodcastEvent> {
        return viewPodcastTextLayout.clicks().map {
            SelectPodcastEvent(value.toPodcastBundle())
        }
    }

    private fun bindFavoritePodcastEvent(value: ArticleDetailEntity)
            : Observable<FavoritePodcastEvent> {
        // Each click hides the button and starts an indeterminate spinner before the event reaches
        // the bus.
        return viewPodcastImageButtonFavorite.clicks()
                .map { FavoritePodcastEvent(value.toPodcastBundle()) }
                .doOnNext {
                    viewPodcastImageButtonFavorite.visibility = View.INVISIBLE
                    invalidateProgressBar(true)
                }
    }

    private fun invalidateProgressBar(showProgress: Boolean) {
        viewProgressBar.isIndeterminate = showProgress
        viewProgressBar.visibility = when (showProgress) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    companion object {

        // Base text sizes in sp, scaled by the theme's font scale
        @JvmField
        val fontMetrics = SparseArray<Float>().apply {
            put(2131364674, 12F)
        }
    }
}
