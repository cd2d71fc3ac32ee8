/*
 * Routes events from the personal-info update screen to intents over a PersonalInfoModel, which
 * starts idle with empty personal-info and user entities and an empty list. Three events are
 * recognised, and each one shares the injected account repository. They load the current info,
 * load workplaces for a city id, and submit an update with its payload. Any other event becomes a
 * NothingIntent.
 */
package com.quanoto.medikaynak.vm.sign.`in`

import com.quanoto.medikaynak.common.repo.AccountRepository
import com.quanoto.medikaynak.model.entity.PersonalInfoEntity
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.event.sign.`in`.LoadPersonalInfoEvent
import com.quanoto.medikaynak.model.event.sign.`in`.UpdatePersonalInfoEvent
import com.quanoto.medikaynak.model.event.sign.up.LoadWorkplacesEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.sign.`in`.LoadPersonalInfoIntent
import com.quanoto.medikaynak.model.intent.sign.`in`.UpdatePersonalInfoIntent
import com.quanoto.medikaynak.model.intent.sign.up.LoadWorkplacesIntent
import com.quanoto.medikaynak.model.model.PersonalInfoModel
import com.quanoto.medikaynak.view.sign.`in`.UpdatePersonalInfoActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForActivity
class UpdatePersonalInfoActivityViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    view: UpdatePersonalInfoActivityView
) : AbstractViewModel<PersonalInfoModel, UpdatePersonalInfoActivityView>(view) {
    /**
     * This is the same starting state as the sign-up personal-info view model, so both screens
     * start from an identical blank model.
     */
    override fun initState() = PersonalInfoModel(Idle, PersonalInfoEntity.EMPTY, UserEntity.EMPTY, emptyList())

    override fun toIntent(event: Event): Intent {
        return when (event) {
            is LoadPersonalInfoEvent -> LoadPersonalInfoIntent(accountRepository)
            is LoadWorkplacesEvent -> LoadWorkplacesIntent(event.cityId, accountRepository)
            is UpdatePersonalInfoEvent -> UpdatePersonalInfoIntent(event.payload, accountRepository)
            else -> NothingIntent<PersonalInfoModel>()
        }
    }
}
