/*
 * Converts sign-in screen events into intents over a SignInModel, which starts idle with an empty
 * user entity. A SignInEvent hands its payload and the injected account repository to a
 * SignInIntent. Every other event maps to a NothingIntent.
 */
package com.quanoto.medikaynak.vm.sign.`in`

import com.quanoto.medikaynak.common.repo.AccountRepository
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.event.sign.`in`.SignInEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.sign.`in`.SignInIntent
import com.quanoto.medikaynak.model.model.SignInModel
import com.quanoto.medikaynak.view.sign.`in`.SignInActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForActivity
class SignInActivityViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    view:SignInActivityView
) : AbstractViewModel<SignInModel, SignInActivityView>(view) {
    override fun initState() =SignInModel(Idle, UserEntity.EMPTY)

    /**
     * The when branches test the event's type in order, and an event that matches none falls
     * through to the NothingIntent typed for SignInModel.
     */
    override fun toIntent(event: Event): Intent {
        return when (event) {
            is SignInEvent -> SignInIntent(event.payload, accountRepository)
            else -> NothingIntent<SignInModel>()
        }
    }
}
