package com.quanoto.medikaynak.common.manager

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.quanoto.medikaynak.model.entity.PodcastEntity

/**
 * Interface for controlling the media player, there is no explicitly circuit breaker in every command
 * the assumption is that you must know what you are controlling.
 */
interface PodcastPlayerManager {

    /**
     * Held here so the player's notification can be detached from the player when playback stops.
     */
    var playerNotificationManager: PlayerNotificationManager?

    /**
     * Whether there are any media queued.
     */
    fun hasPlayingContent(): Boolean

    /**
     * Check if we can skip to the next item.
     */
    fun hasNextPodcast(): Boolean

    /**
     * Retrieve the internal Exoplayer instance.
     */
    fun nativePlayer(): Player

    /**
     * Check if we can skip to the previous item.
     */
    fun hasPreviousPodcast(): Boolean

    /**
     * Retrieve the current playing item.
     */
    fun currentPlayingPodcast(): PodcastEntity

    /**
     * Pause the current playing media
     */
    fun pause(shouldResumeOnReturn : Boolean = false)

    /**
     * Resume the paused media
     */
    fun resume()

    /**
     * Skip to a different time using milliseconds.
     */
    fun seekTo(ms : Long)

    /**
     * Gets the current position using milliseconds.
     */
    fun currentPlayingPosition() : Long

    /**
     * Gets the current maximum duration the current content can be played.
     */
    fun currentPlayingDuration() : Long

    /**
     * Gets the entire playlist.
     */
    fun currentPlaybackQueue() : List<PodcastEntity>

    /**
     * Attach a listener for the Media playback.
     */
    fun attach(callback : (Int) -> Unit)

    /**
     * Removes a listener given to attach. Pass the same function reference, because a new lambda
     * with the same body is a different object and will not be removed.
     */
    fun detach(callback: (Int) -> Unit)

    /**
     * Retrieve the whole list and the position of the podcast then prepare the player
     */
    fun play(podcasts: List<PodcastEntity>, position: Int = 0)

    /**
     * Clear out everything from the playback list.
     */
    fun stop()

    /**
     * Skip to the first item in the list.
     */
    fun reset()

    /**
     * Skip to next indexed item in the list.
     */
    fun next()

    /**
     * Skip to previous indexed item in the list.
     */
    fun previous()

    /**
     * If the [podcasts] parameter is equal to any of the element currently added in the
     * queue then replaces it else ignore
     */
    fun applyDataChange(podcasts: List<PodcastEntity>)

    /**
     * Play a specific content at specific [position] location and optionally [playWhenReady]
     */
    fun playAt(position : Int, playWhenReady : Boolean)
}
