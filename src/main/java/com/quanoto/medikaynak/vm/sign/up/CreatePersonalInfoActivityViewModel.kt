/*
 * Routes events from the sign-up personal-info screen to intents over a PersonalInfoModel, which
 * starts idle with empty entities and an empty list, the same start as the update screen. It loads
 * existing info, and loads workplaces by city id, with the same intents as the update screen. It
 * differs only in sending the submit payload through CreatePersonalInfoIntent instead of an update
 * intent. Other events become a NothingIntent.
 */
package com.quanoto.medikaynak.vm.sign.up

import com.quanoto.medikaynak.common.repo.AccountRepository
import com.quanoto.medikaynak.model.entity.PersonalInfoEntity
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.event.sign.`in`.LoadPersonalInfoEvent
import com.quanoto.medikaynak.model.event.sign.up.CreatePersonalInfoEvent
import com.quanoto.medikaynak.model.event.sign.up.LoadWorkplacesEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.sign.`in`.LoadPersonalInfoIntent
import com.quanoto.medikaynak.model.intent.sign.up.CreatePersonalInfoIntent
import com.quanoto.medikaynak.model.intent.sign.up.LoadWorkplacesIntent
import com.quanoto.medikaynak.model.model.PersonalInfoModel
import com.quanoto.medikaynak.view.sign.up.CreatePersonalInfoActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForActivity
class CreatePersonalInfoActivityViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    view: CreatePersonalInfoActivityView
) : AbstractViewModel<PersonalInfoModel, CreatePersonalInfoActivityView>(view) {
    override fun initState() = PersonalInfoModel(Idle, PersonalInfoEntity.EMPTY, UserEntity.EMPTY, emptyList())

    override fun toIntent(event: Event): Intent {
        return when (event) {
            is LoadPersonalInfoEvent -> LoadPersonalInfoIntent(accountRepository)
            is LoadWorkplacesEvent -> LoadWorkplacesIntent(event.cityId, accountRepository)
            is CreatePersonalInfoEvent -> CreatePersonalInfoIntent(event.payload, accountRepository)
            else -> NothingIntent<PersonalInfoModel>()
        }
    }
}
