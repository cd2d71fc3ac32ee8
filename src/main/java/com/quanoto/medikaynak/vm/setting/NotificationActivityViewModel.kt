/*
 * Supplies the notification screen with a starting model and ignores every event, since it has no
 * repository or other dependency to act on.
 */
package com.quanoto.medikaynak.vm.setting

import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.model.NotificationModel
import com.quanoto.medikaynak.view.setting.NotificationActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel
import org.fs.architecture.mvi.util.EMPTY

@ForActivity
class NotificationActivityViewModel @Inject constructor(
        view: NotificationActivityView
) :
        AbstractViewModel<NotificationModel,
                NotificationActivityView>(view) {

    /**
     * The string field starts as the library's String.EMPTY constant, alongside Idle.
     */
    override fun initState() = NotificationModel(Idle, String.EMPTY)
    override fun toIntent(event: Event): Intent {
        // Whatever the event's type, the result is a NothingIntent.
        return NothingIntent<NotificationModel>()
    }
}
