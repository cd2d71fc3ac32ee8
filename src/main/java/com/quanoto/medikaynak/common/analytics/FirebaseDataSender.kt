package com.quanoto.medikaynak.common.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.quanoto.medikaynak.common.analytics.model.AnalyticEvent
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.util.clearFirebaseUserProperties
import com.quanoto.medikaynak.util.loadFirebaseUserProperties
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import org.fs.rx.extensions.common.Variable

/**
 * User id and user properties follow activeUser for as long as the subscription is alive.
 */
class FirebaseDataSender(activeUser: Variable<UserEntity>, private val firebase: FirebaseAnalytics) : DataSender {

    private var disposable: Disposable = Disposables.empty()

    init {
        disposable = activeUser
                .asObservable()
                .subscribe(this::renderActiveUser)
    }

    override fun send(event: AnalyticEvent) = firebase.logEvent(event.event(), event.toBundle())

    override fun clear() = disposable.dispose()

    private fun renderActiveUser(value: UserEntity) {
        // A signed-out user has no id and no properties, so events stop carrying the previous
        // user's.
        if (value == UserEntity.EMPTY) {
            firebase.setUserId(null)
            value.clearFirebaseUserProperties(firebase)
        } else {
            firebase.setUserId(value.id?.toString())
            value.loadFirebaseUserProperties(firebase)
        }
    }
}
