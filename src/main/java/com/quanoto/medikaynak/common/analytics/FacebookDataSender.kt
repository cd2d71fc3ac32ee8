package com.quanoto.medikaynak.common.analytics

import com.facebook.appevents.AppEventsLogger
import com.quanoto.medikaynak.common.analytics.model.AnalyticEvent
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.util.toFacebookUserData
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import org.fs.rx.extensions.common.Variable

/**
 * User id and user data follow activeUser for as long as the subscription is alive.
 */
class FacebookDataSender(activeUser: Variable<UserEntity>, private val logger: AppEventsLogger) : DataSender {

    private var disposable: Disposable = Disposables.empty()

    init {
        disposable = activeUser
                .asObservable()
                .subscribe(this::renderActiveUser)
    }

    override fun send(event: AnalyticEvent) = logger.logEvent(event.event(), event.toBundle())

    override fun clear() {
        // Disposed before flushing so the user data no longer changes once the queue is pushed.
        disposable.dispose()
        logger.flush()
    }

    private fun renderActiveUser(value: UserEntity) {
        if (value == UserEntity.EMPTY) {
            AppEventsLogger.clearUserID()
            AppEventsLogger.clearUserData()
        } else {
            AppEventsLogger.setUserID(value.id?.toString())
            AppEventsLogger.setUserData(value.toFacebookUserData())
        }
    }
}
