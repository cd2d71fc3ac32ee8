/*
 * Maps events from the password-creation screen into intents over a ChangePasswordModel, which
 * starts idle with its boolean set to false. Only a ChangePasswordEvent leads to work: its payload
 * and the injected account repository are passed into a ChangePasswordIntent. Every other event
 * becomes a NothingIntent typed to the same model.
 */
package com.quanoto.medikaynak.vm.sign.`in`

import com.quanoto.medikaynak.common.repo.AccountRepository
import com.quanoto.medikaynak.model.event.setting.ChangePasswordEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.setting.ChangePasswordIntent
import com.quanoto.medikaynak.model.model.ChangePasswordModel
import com.quanoto.medikaynak.view.sign.`in`.CreatePasswordActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForActivity
class CreatePasswordActivityViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    view:CreatePasswordActivityView
) : AbstractViewModel<ChangePasswordModel, CreatePasswordActivityView>(view) {
    /**
     * The state begins as Idle with false before this class has mapped any event.
     */
    override fun initState() = ChangePasswordModel(Idle, false)

    override fun toIntent(event: Event): Intent {
        return when (event){
            is ChangePasswordEvent -> ChangePasswordIntent(event.payload, accountRepository)
            else -> NothingIntent<ChangePasswordModel>()
        }
    }
}
