/*
 * Keeps podcast playback running in a background media browser service and exposes it to system
 * media controls. On creation it injects its dependencies, then attaches the one player from
 * PodcastPlayerManager to both the PlayerNotificationManager and a MediaSessionConnector, so
 * notification buttons and session commands both end up in the manager. The notification listener
 * moves the service into and out of the foreground as the notification is posted or cancelled, and
 * isForegroundService tracks that state. On destroy it stops playback, detaches the player and
 * posts a bus event saying the player is no longer displayed.
 */
package com.quanoto.medikaynak.common.podcast

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.media.MediaBrowserServiceCompat

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.quanoto.medikaynak.common.manager.PodcastPlayerManager
import com.quanoto.medikaynak.model.entity.PodcastEntity
import com.quanoto.medikaynak.model.event.medipod.DisplayPlayerStateEvent
import com.quanoto.medikaynak.view.MainActivity

import dagger.android.AndroidInjection

import javax.inject.Inject

import org.fs.architecture.mvi.common.BusManager

class MedikaynakPodcastService : MediaBrowserServiceCompat() {

    /**
     * Read only by onNotificationStarted to decide whether to call startForegroundService first.
     * setUp sets it to true before any notification is posted.
     */
    private var isForegroundService = false

    @Inject
    lateinit var podcastPlayerManager: PodcastPlayerManager

    @Inject
    lateinit var playerNotificationManager: PlayerNotificationManager

    /**
     * Builds a back stack of MainActivity followed by a VIEW intent on a fixed deep link, so
     * opening the session activity shows that link with MainActivity beneath it.
     * FLAG_UPDATE_CURRENT with request code 0 refreshes any matching PendingIntent instead of
     * creating a second one.
     */
    private val pendingIntent by lazy {
        val pendingIntentBuilder = TaskStackBuilder.create(this).also {
            it.addNextIntent(Intent(this, MainActivity::class.java))
            it.addNextIntent(Intent(Intent.ACTION_VIEW).also {
                it.data = Uri.parse("medikaynak://categories/37")
            })
        }
        pendingIntentBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /**
     * Created on first access in setUp. Its session activity is the pending intent above, which
     * controllers use to open the app.
     */
    private val mediaSession: MediaSessionCompat by lazy {
        MediaSessionCompat(this, MedikaynakPodcastService::class.java.simpleName)
            .also { it.setSessionActivity(pendingIntent) }
    }

    /**
     * Routes session transport commands to the manager instead of the raw player. Repeat, rewind,
     * fast-forward, shuffle and custom commands are accepted but do nothing.
     */
    private val mediaSessionPlaybackController: MediaSessionConnector.PlaybackController by lazy {
        object : MediaSessionConnector.PlaybackController {
            override fun onSetRepeatMode(player: Player?, repeatMode: Int) {
            }

            override fun onPlay(player: Player?) {
                podcastPlayerManager.resume()
            }

            override fun onRewind(player: Player?) {

            }

            override fun onFastForward(player: Player?) {

            }

            override fun onPause(player: Player?) {
                podcastPlayerManager.pause()
            }

            override fun onSeekTo(player: Player?, position: Long) {
                podcastPlayerManager.seekTo(position)
            }

            override fun onSetShuffleMode(player: Player?, shuffleMode: Int) {

            }

            override fun onStop(player: Player?) {
                podcastPlayerManager.stop()
            }

            override fun getCommands(): Array<out String?> {
                return arrayOf()
            }

            override fun onCommand(
                player: Player?,
                command: String?,
                extras: Bundle?,
                cb: ResultReceiver?
            ) {

            }

            /**
             * This bitmask advertises play/pause, stop, previous, next and seek. Previous and next
             * are carried out by the queue navigator below, not here.
             */
            override fun getSupportedPlaybackActions(player: Player?): Long {
                return PlaybackStateCompat.ACTION_PLAY_PAUSE or
                        PlaybackStateCompat.ACTION_STOP or
                        PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                        PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
                        PlaybackStateCompat.ACTION_SEEK_TO
            }
        }
    }

    private val mediaSessionQueueNavigation: MediaSessionConnector.QueueNavigator by lazy {
        object : MediaSessionConnector.QueueNavigator {
            override fun onCurrentWindowIndexChanged(player: Player?) {

            }

            override fun onSkipToNext(player: Player?) {
                podcastPlayerManager.next()
            }

            override fun onSkipToQueueItem(player: Player, id: Long) {

            }

            override fun getCommands(): Array<out String?> {
                return arrayOf()
            }

            override fun onCommand(
                player: Player?,
                command: String,
                extras: Bundle?,
                cb: ResultReceiver?
            ) {

            }

            override fun onSkipToPrevious(player: Player?) {
                podcastPlayerManager.previous()
            }

            /**
             * Gives the session queue id of the current podcast. It is 0 when the manager reports
             * PodcastEntity.EMPTY; otherwise it is the entity's hash code widened to Long, so
             * equal entities give the same id.
             */
            override fun getActiveQueueItemId(player: Player?): Long {
                val podcast = podcastPlayerManager.currentPlayingPodcast()
                return if (podcast == PodcastEntity.EMPTY) {
                    0L
                } else {
                    podcast.hashCode().toLong()
                }
            }

            override fun getSupportedQueueNavigatorActions(player: Player?): Long {
                return PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or PlaybackStateCompat.ACTION_SKIP_TO_NEXT
            }

            override fun onTimelineChanged(player: Player?) {

            }
        }
    }

    /**
     * Built with the playback controller and then given the queue navigator, so skip commands go
     * through the navigator. The player is attached only later, in setUp.
     */
    private val mediaSessionConnector: MediaSessionConnector by lazy {
        MediaSessionConnector(mediaSession, mediaSessionPlaybackController).also {
            it.setQueueNavigator(mediaSessionQueueNavigation)
        }
    }

    private val playerNotificationListener: PlayerNotificationManager.NotificationListener by lazy {
        object : PlayerNotificationManager.NotificationListener {
            /**
             * Leaves the foreground and removes the notification, clears the flag, then stops the
             * service, which leads to onDestroy.
             */
            override fun onNotificationCancelled(notificationId: Int) {
                stopForeground(true)
                isForegroundService = false
                stopSelf()
            }

            override fun onNotificationStarted(notificationId: Int, notification: Notification) {
                // If the service is not already flagged as foreground, it is started explicitly
                // first so it keeps running once clients unbind. startForeground then binds it to
                // the posted notification.
                if (!isForegroundService) {
                    ContextCompat.startForegroundService(
                        this@MedikaynakPodcastService,
                        Intent(
                            this@MedikaynakPodcastService,
                            MedikaynakPodcastService::class.java
                        )
                    )
                }
                startForeground(notificationId, notification)
                isForegroundService = true
            }
        }
    }

    override fun onCreate() {
        // Injection must come before setUp, because setUp reads the lateinit fields; reading them
        // earlier throws UninitializedPropertyAccessException.
        AndroidInjection.inject(this)
        super.onCreate()
        setUp()
    }

    private fun setUp() {
        podcastPlayerManager.playerNotificationManager = playerNotificationManager
        // The session is activated and its token passed to the notification manager before the
        // player is set, so the notification is tied to this session.
        mediaSession.isActive = true
        playerNotificationManager.setMediaSessionToken(mediaSession.sessionToken)
        playerNotificationManager.setNotificationListener(playerNotificationListener)
        val player = podcastPlayerManager.nativePlayer()
        playerNotificationManager.setPlayer(player)
        mediaSessionConnector.setPlayer(player, null)
        // The flag is set here although startForeground has not run yet, so the first
        // onNotificationStarted skips startForegroundService.
        isForegroundService = true
    }

    /**
     * Teardown deactivates and releases the session, stops playback through the manager and
     * detaches the player from the notification manager and the connector. It then posts
     * DisplayPlayerStateEvent(false) on the bus for subscribers.
     */
    override fun onDestroy() {
        mediaSession.isActive = false
        mediaSession.release()
        podcastPlayerManager.stop()
        playerNotificationManager.setPlayer(null)
        mediaSessionConnector.setPlayer(null, null)
        BusManager.send(
            DisplayPlayerStateEvent(false)
        )
        isForegroundService = false
        super.onDestroy()
    }

    override fun onGetRoot(
        clientPackageName: String,
        clientUid: Int,
        rootHints: Bundle?
    ): BrowserRoot? {
        // A null root rejects every browse connection, so onLoadChildren has nothing to serve.
        return null
    }

    override fun onLoadChildren(
        parentId: String,
        result: Result<List<MediaBrowserCompat.MediaItem>>
    ) {
    }
}
