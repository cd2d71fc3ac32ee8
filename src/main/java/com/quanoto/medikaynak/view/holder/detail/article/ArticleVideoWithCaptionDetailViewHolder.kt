/*
 * Plays an article's video inside a list item with a caption below it, using a player and media
 * source factory passed in from outside. bind builds a source from the item's URL, prepares the
 * player paused, attaches it to the player view, adds a state listener and subscribes to item
 * clicks that flip playWhenReady. detached pauses playback, and unbind stops and resets the
 * player, removes the listener and clears the click subscription. Each bind therefore needs an
 * unbind before the next bind, or listeners and click subscriptions pile up on the player.
 */
package com.quanoto.medikaynak.view.holder.detail.article

import android.net.Uri
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.player.SimplePlayerListener
import com.quanoto.medikaynak.common.theme.ThemeEntity
import com.quanoto.medikaynak.model.entity.ArticleDetailEntity
import com.quanoto.medikaynak.widget.AspectPlayerView
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks

class ArticleVideoWithCaptionDetailViewHolder(
    view: View,
    private val factory: ExtractorMediaSource.Factory,
    private val player: SimpleExoPlayer
) : BaseArticleDetailViewHolder(view) {

    private val viewArticlePlayer by lazy { itemView.findViewById<AspectPlayerView>(R.id.viewArticlePlayer) }
    private val viewArticleCaption by lazy { itemView.findViewById<TextView>(R.id.viewArticleCaption) }

    /**
     * Holds the click subscription; clear disposes it but keeps the bag usable for the next bind.
     */
    private val disposeBag by lazy { CompositeDisposable() }

    /**
     * Lazy, so the same listener instance is added in bind and removed in unbind.
     */
    private val playerListener by lazy {
        SimplePlayerListener(::playerStateChanged, ::playerError)
    }

    constructor(
        parent: ViewGroup, factory: ExtractorMediaSource.Factory, player: SimpleExoPlayer
    ) : this(
        parent.inflate(R.layout.view_article_detail_video_with_caption_item), factory, player
    )

    override fun bind(value: ArticleDetailEntity) {
        viewArticleCaption.text = value.caption

        val uri = Uri.parse(value.videoUrl) ?: Uri.EMPTY
        val source = factory.createMediaSource(uri)

        player.addListener(playerListener)
        // Prepared paused, so playback starts only when the item is tapped.
        player.playWhenReady = false

        viewArticlePlayer.player = player
        player.prepare(source)

        // tapping the item toggles playback
        disposeBag += itemView
            .clicks()
            .map { !player.playWhenReady }
            .subscribe(player::setPlayWhenReady)
    }

    override fun applyThemeChange(newTheme: ThemeEntity) {
        viewArticleCaption.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            newTheme.fontScale * (fontMetrics[R.id.viewArticleCaption] ?: 1f)
        )
    }

    override fun attached() {}

    /**
     * Pauses without releasing anything, so the prepared video can be resumed by a tap after
     * scrolling back.
     */
    override fun detached() {
        player.playWhenReady = false
    }

    override fun unbind() {
        // true resets the player, dropping the prepared source before the next bind prepares a new
        // one.
        player.stop(true)
        player.removeListener(playerListener)
        disposeBag.clear()
    }

    private fun playerError(error: ExoPlaybackException) {}

    /**
     * STATE_BUFFERING and STATE_READY lie strictly between STATE_IDLE and STATE_ENDED, so the
     * screen stays on only in those two states.
     */
    private fun playerStateChanged(playWhenReady: Boolean, playerState: Int) {
        // keep the screen on while buffering or ready
        viewArticlePlayer.keepScreenOn = playerState > Player.STATE_IDLE && playerState < Player.STATE_ENDED
        player.playWhenReady = playWhenReady
    }

    companion object {
        @JvmField
        val fontMetrics = SparseArray<Float>().apply {
            // Base caption size in sp, scaled by the theme's font scale in applyThemeChange.
            put(R.id.viewArticleCaption, 14f)
        }
    }
}
