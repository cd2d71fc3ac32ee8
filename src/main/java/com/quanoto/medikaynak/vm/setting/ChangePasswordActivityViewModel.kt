/*
 * Maps the change-password screen's single meaningful event to an intent that uses the account
 * repository. The base class is given the view and calls initState and toIntent.
 */
package com.quanoto.medikaynak.vm.setting

import com.quanoto.medikaynak.common.repo.AccountRepository
import com.quanoto.medikaynak.model.event.setting.ChangePasswordEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.setting.ChangePasswordIntent
import com.quanoto.medikaynak.model.model.ChangePasswordModel
import com.quanoto.medikaynak.view.setting.ChangePasswordActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForActivity
class ChangePasswordActivityViewModel @Inject constructor(
        private val accountRepository: AccountRepository,
        view: ChangePasswordActivityView
) :
        AbstractViewModel<ChangePasswordModel,
                ChangePasswordActivityView>(view) {

    /**
     * Starts as Idle with false as the second model field.
     */
    override fun initState() = ChangePasswordModel(Idle, false)
    /**
     * Only ChangePasswordEvent is recognised, and its payload goes to the intent together with the
     * repository; every other event, including load-style events, yields a NothingIntent typed to
     * ChangePasswordModel.
     */
    override fun toIntent(event: Event): Intent =
            when (event) {
                is ChangePasswordEvent -> ChangePasswordIntent(event.payload, accountRepository)
                else -> NothingIntent<ChangePasswordModel>()
            }
}
