/*
 * Turns the reset-password screen's events into intents. The starting model is Idle with a Boolean
 * data value of false. The one recognised event is mapped to an intent that takes the event's
 * payload together with the injected AccountRepository, which this class only passes on.
 */
package com.quanoto.medikaynak.vm.reset

import com.quanoto.medikaynak.common.repo.AccountRepository
import com.quanoto.medikaynak.model.event.reset.ResetPasswordEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.reset.ResetPasswordIntent
import com.quanoto.medikaynak.model.model.ResetPasswordModel
import com.quanoto.medikaynak.view.reset.ResetPasswordActivityView
import javax.inject.Inject
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForActivity
class ResetPasswordActivityViewModel @Inject constructor(private val accountRepository: AccountRepository,
                                                         view: ResetPasswordActivityView)
    : AbstractViewModel<ResetPasswordModel, ResetPasswordActivityView>(view) {

    /**
     * Data is a Boolean for this screen, and it starts as false.
     */
    override fun initState(): ResetPasswordModel =
            ResetPasswordModel(state = Idle, data = false)

    /**
     * ResetPasswordEvent is the only mapped event. Anything else gives a NothingIntent typed on
     * ResetPasswordModel.
     */
    override fun toIntent(event: Event): Intent =
            when (event) {
                is ResetPasswordEvent ->
                    ResetPasswordIntent(payload = event.payload,
                            accountRepository = accountRepository)
                else -> NothingIntent<ResetPasswordModel>()
            }

}
