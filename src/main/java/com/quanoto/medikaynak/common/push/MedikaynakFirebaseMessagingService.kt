/*
 * Handles push messaging callbacks. On a token refresh it stores the new token in preferences and
 * then enqueues a one-time MessageTokenJob work request. On an incoming message it turns the
 * message's data map into a NotificationEntity and hands it to the notification manager on the UI
 * thread. Both callbacks read injected fields, so the injection done in onCreate must run first.
 */
package com.quanoto.medikaynak.common.push

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.quanoto.medikaynak.common.job.MessageTokenJob
import com.quanoto.medikaynak.common.manager.MedikaynakNotificationManager
import com.quanoto.medikaynak.common.repo.PreferenceRepository
import com.quanoto.medikaynak.model.entity.NotificationEntity
import dagger.android.AndroidInjection
import org.fs.architecture.mvi.common.ThreadManager
import javax.inject.Inject

class MedikaynakFirebaseMessagingService : FirebaseMessagingService() {
    @Inject lateinit var notificationManager: MedikaynakNotificationManager

    @Inject lateinit var preferenceRepository: PreferenceRepository

    override fun onCreate() {
        // Injection runs before super.onCreate and before either callback; reading a lateinit
        // field before it is set throws.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onNewToken(token: String) {
        val workManager = WorkManager.getInstance(applicationContext)
        // The token is saved before the work is enqueued, so it is already stored when the job is
        // scheduled.
        preferenceRepository.setPushToken(token)
        workManager.enqueue(
            OneTimeWorkRequest.Builder(MessageTokenJob::class.java)
                .build())
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val content = NotificationEntity.fromPayload(message.data)
        // Firebase calls onMessageReceived off the main thread, so posting the notification is
        // moved to the UI thread.
        ThreadManager.runOnUiThread { notificationManager.notify(content) }
    }
}
