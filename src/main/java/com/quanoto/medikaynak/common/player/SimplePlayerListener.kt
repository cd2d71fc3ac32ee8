/*
 * Adapts Player.EventListener to two optional lambdas, forwarding player state changes and
 * playback errors to whichever lambda was given. When a lambda is null, that event is ignored.
 */
package com.quanoto.medikaynak.common.player

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player

class SimplePlayerListener(
    private val playerStateChanged: ((playWhenReady: Boolean, playbackState: Int) -> Unit)? = null,
    private val playerError: ((ExoPlaybackException) -> Unit)? = null
) : Player.EventListener {

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        playerStateChanged?.invoke(playWhenReady, playbackState)
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        playerError?.invoke(error)
    }
}
