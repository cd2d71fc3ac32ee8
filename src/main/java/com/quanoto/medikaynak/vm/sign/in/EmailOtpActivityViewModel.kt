/*
 * Turns events from the e-mail OTP screen into intents over an OtpModel, which starts idle with
 * empty OTP and user entities. Two events are handled. LoadOtpEvent and ValidateOtpEvent each pass
 * their payload, along with the injected account repository, to the matching intent, so loading
 * and validating the code both use the same repository instance. Any other event becomes a
 * NothingIntent.
 */
package com.quanoto.medikaynak.vm.sign.`in`

import com.quanoto.medikaynak.common.repo.AccountRepository
import com.quanoto.medikaynak.model.entity.OtpEntity
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.event.sign.`in`.LoadOtpEvent
import com.quanoto.medikaynak.model.event.sign.`in`.ValidateOtpEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.sign.`in`.LoadOtpIntent
import com.quanoto.medikaynak.model.intent.sign.`in`.ValidateOtpIntent
import com.quanoto.medikaynak.model.model.OtpModel
import com.quanoto.medikaynak.view.sign.`in`.EmailOtpActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForActivity
class EmailOtpActivityViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    view:EmailOtpActivityView
) : AbstractViewModel<OtpModel, EmailOtpActivityView>(view) {
    /**
     * Both entities start as their EMPTY values rather than null, so the initial model holds no
     * null entity.
     */
    override fun initState()= OtpModel(Idle, OtpEntity.EMPTY, UserEntity.EMPTY)

    override fun toIntent(event: Event): Intent {
        return when (event) {
            is LoadOtpEvent -> LoadOtpIntent(event.payload, accountRepository)
            is ValidateOtpEvent -> ValidateOtpIntent(event.payload, accountRepository)
            else -> NothingIntent<OtpModel>()
        }
    }
}
