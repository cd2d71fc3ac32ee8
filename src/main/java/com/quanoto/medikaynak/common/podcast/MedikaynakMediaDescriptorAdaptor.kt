/*
 * Supplies a player notification with its title, text, tap action and artwork. The text and
 * artwork both come from the podcast that PodcastPlayerManager reports as current, and are left
 * out when that podcast equals PodcastEntity.EMPTY. The Glide request builder and the tap intent
 * are both created lazily on first use and then reused.
 */
package com.quanoto.medikaynak.common.podcast

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.app.TaskStackBuilder
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideApp
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.common.manager.PodcastPlayerManager
import com.quanoto.medikaynak.model.entity.PodcastEntity
import com.quanoto.medikaynak.view.MainActivity
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MedikaynakMediaDescriptorAdaptor @Inject constructor(
    private val context: Context,
    private val podcastPlayerManager: PodcastPlayerManager
) : PlayerNotificationManager.MediaDescriptionAdapter {

    private val glide: GlideRequests by lazy { GlideApp.with(context) }

    override fun getCurrentContentTitle(player: Player): String {
        return context.getString(R.string.str_medipod_title)
    }

    /**
     * Every notification shares this one intent, built on first use; FLAG_UPDATE_CURRENT reuses
     * the pending intent for request code 0 and updates its extras rather than creating another.
     */
    private val pendingIntent: PendingIntent? by lazy {
        TaskStackBuilder.create(context).run {
            addNextIntent(Intent(context, MainActivity::class.java))
            // The view intent sits above MainActivity in the back stack, so pressing back from the
            // deep-linked screen returns to the main activity.
            addNextIntent(
                Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("medikaynak://categories/37")
                }
            )
            getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)
        }
    }

    override fun createCurrentContentIntent(player: Player): PendingIntent? = pendingIntent

    override fun getCurrentContentText(player: Player): String? {
        val currentModuleItem = podcastPlayerManager.currentPlayingPodcast()
        // A null return leaves out the text line while nothing is playing.
        return if (currentModuleItem != PodcastEntity.EMPTY) {
            currentModuleItem.title
        } else {
            null
        }
    }

    override fun getCurrentLargeIcon(
        player: Player,
        callback: PlayerNotificationManager.BitmapCallback
    ): Bitmap? {
        // The method returns null at once, so the notification first appears without an icon. The
        // bitmap is delivered later through the callback when the Glide load finishes.
        val target: SimpleTarget<Bitmap> = object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callback.onBitmap(resource)
            }
        }

        val currentModuleItem = podcastPlayerManager.currentPlayingPodcast()

        // When nothing is playing, no load starts, so the callback is never called.
        if (currentModuleItem != PodcastEntity.EMPTY) {
            glide.asBitmap()
                .load(currentModuleItem.imageUrl)
                .into(target)
        }
        return null
    }
}
