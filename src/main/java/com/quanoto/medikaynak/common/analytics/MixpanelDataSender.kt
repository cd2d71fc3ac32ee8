/*
 * Forwards analytics events to Mixpanel and keeps Mixpanel's identity in step with the active
 * user. Construction subscribes to the active-user variable: the empty user resets identity to
 * anonymous and drops super properties, and any other user is identified by id with its properties
 * registered. Only MedikaynakAnalyticEvent instances are tracked, and clear stops following the
 * user and flushes queued data.
 */
package com.quanoto.medikaynak.common.analytics

import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.quanoto.medikaynak.common.analytics.model.AnalyticEvent
import com.quanoto.medikaynak.common.analytics.model.MedikaynakAnalyticEvent
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.util.toMixpanelUserProperties
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import org.fs.rx.extensions.common.Variable

class MixpanelDataSender(activeUser: Variable<UserEntity>, private val mixpanel: MixpanelAPI) : DataSender {

    companion object {
        private const val ANONYMOUS = "anonymous"
    }

    // timestamp of the last tracked event, 0 until the first one is sent
    private var duration: Long = 0

    private var disposable: Disposable = Disposables.empty()

    init {
        disposable = activeUser
                .asObservable()
                .subscribe(this::renderActiveUser)
    }

    override fun send(event: AnalyticEvent) {
        if (event is MedikaynakAnalyticEvent) {
            // With no earlier event there is nothing to measure; otherwise the gap is passed on,
            // e.g. events at 1000 and 1500 ms give the second a duration of 500.
            if (duration == 0L) {
                val eventParams = event.toJson()
                mixpanel.track(event.event(), eventParams)
            } else {
                val eventParams = event.toJson(duration = System.currentTimeMillis() - duration)
                mixpanel.track(event.event(), eventParams)
            }
            duration = System.currentTimeMillis()
        }
    }

    override fun clear() {
        disposable.dispose()
        mixpanel.flush()
    }

    private fun renderActiveUser(value: UserEntity) {
        if (value == UserEntity.EMPTY) {
            mixpanel.identify(ANONYMOUS)
            mixpanel.clearSuperProperties()
        } else {
            mixpanel.identify(value.id.toString())
            mixpanel.registerSuperProperties(value.toMixpanelUserProperties())
        }
    }

}
