/*
 * Presents notification payloads. notify shows an in-app snackbar over the activity reported by
 * ActivityLifecycleManager, and falls back to a system notification when that activity is null. On
 * Android O and later the constructor registers the notification channel, which has to exist
 * before anything is posted to it. A system notification uses custom expanded and collapsed
 * layouts filled from the payload. It is posted at once under a fresh id, and gets its preview
 * image later, when Glide finishes loading into both layouts. The Glide request manager, the
 * system NotificationManager and the counter are shared across all calls.
 */
package com.quanoto.medikaynak.common.manager

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.view.ViewGroup
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder

import com.bumptech.glide.request.target.NotificationTarget
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideApp
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.model.entity.NotificationEntity
import com.quanoto.medikaynak.view.MainActivity
import com.quanoto.medikaynak.widget.InAppNotificationSnackbar

import javax.inject.Inject
import javax.inject.Singleton

import org.fs.rx.extensions.util.EMPTY

@Singleton
class MedikaynakNotificationManagerImp @Inject constructor(
    private val context: Context,
    private val activityLifecycleManager: ActivityLifecycleManager
) : MedikaynakNotificationManager {

    private val glide: GlideRequests by lazy { GlideApp.with(context) }

    private val notificationManager by lazy { context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }

    private val channelId by lazy { context.getString(R.string.default_notification_channel_id) }

    /**
     * Incremented before each post, so the first system notification gets id 1. Later ones stack
     * instead of replacing earlier ones.
     */
    private var notificationId: Int = 0

    init {
        // Notification channels exist only from API 26, and NotificationCompat ignores the channel
        // id on earlier versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                channelId,
                context.getString(R.string.str_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    override fun notify(payload: NotificationEntity) {
        val activity = activityLifecycleManager.activity()
        // A non-null activity means there is a screen to draw the snackbar on. Otherwise the
        // system tray is used.
        if (activity != null) {
            dispatchInAppNotification(activity, payload)
        } else {
            dispatchCompatNotification(payload)
        }
    }

    override fun dispatchInAppNotification(activity: Activity, payload: NotificationEntity) {
        // The snackbar attaches to the activity's root content view, so it overlays whatever
        // screen is showing.
        val container = activity.findViewById<ViewGroup>(android.R.id.content)
        InAppNotificationSnackbar.make(container, IN_APP_DELAY)
            .bindNotification(glide, payload)
            .show()
    }

    override fun dispatchCompatNotification(payload: NotificationEntity) {
        val deeplinkIntent = Intent(Intent.ACTION_VIEW).apply {
            // deep link to the payload url
            data = Uri.parse(payload.url) ?: Uri.EMPTY
        }
        // start builder
        val pendingIntent = TaskStackBuilder.create(context).run {
            // MainActivity goes beneath the deep link, so going back from the link target lands on
            // the app's main screen.
            addNextIntent(Intent(context, MainActivity::class.java))
            addNextIntent(deeplinkIntent)
            // Request code 0 with FLAG_UPDATE_CURRENT updates a matching existing pending intent
            // instead of creating another.
            getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        // prepare notification data
        val channelId = context.getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // default notification layout
        val remoteView =
            RemoteViews(context.packageName, R.layout.view_notification_view).apply {
                // A missing title or caption becomes empty text in both layouts.
                setTextViewText(R.id.text_title, payload.title ?: String.EMPTY)
                setTextViewText(R.id.text_caption, payload.caption ?: String.EMPTY)
            }

        // collapsed notification layout
        val collapsedRemoteView =
            RemoteViews(context.packageName, R.layout.view_notification_view_small).apply {
                setTextViewText(R.id.text_title, payload.title ?: String.EMPTY)
                setTextViewText(R.id.text_caption, payload.caption ?: String.EMPTY)
            }

        // build notification
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_medikaynak_logo_icon)
            .setContentTitle(payload.title ?: String.EMPTY)
            .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setCustomContentView(collapsedRemoteView)
            .setCustomBigContentView(remoteView)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setContentIntent(pendingIntent)
            .build()
            .also { ++notificationId }

        // show notification
        notificationManager.notify(notificationId, notification)

        // get notification target
        val notificationTarget = NotificationTarget(
            context, R.id.image_preview, remoteView, notification, notificationId
        )
        // Each layout needs its own target. A NotificationTarget puts the bitmap into its
        // RemoteViews and re-posts the notification under the same notificationId, updating it in
        // place.
        val collapsedNotificationTarget = NotificationTarget(
            context, R.id.image_preview, collapsedRemoteView, notification, notificationId
        )

        // apply image url
        glide.asBitmap().load(payload.imageUrl).applyCrop().into(notificationTarget)
        // Both loads finish asynchronously, so the notification first appears without the preview
        // image.
        glide.asBitmap().load(payload.imageUrl).applyCrop().into(collapsedNotificationTarget)
    }

    companion object {
        /**
         * Passed to InAppNotificationSnackbar.make as its second argument for every in-app banner.
         */
        private const val IN_APP_DELAY = 5000
    }
}
