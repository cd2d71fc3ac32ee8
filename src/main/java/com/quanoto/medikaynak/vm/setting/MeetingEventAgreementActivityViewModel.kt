/*
 * Backs the meeting-event agreement screen with the same contact-info model and intents used
 * elsewhere for contact info, bound here to MeetingEventAgreementActivityView. Events from the
 * view pass through toIntent, and the injected repository is handed to each intent it creates.
 */
package com.quanoto.medikaynak.vm.setting

import com.quanoto.medikaynak.common.repo.AccountRepository
import com.quanoto.medikaynak.model.entity.ContactInfoEntity
import com.quanoto.medikaynak.model.event.setting.ChangeContactInfoEvent
import com.quanoto.medikaynak.model.event.setting.LoadContactInfoEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.setting.ChangeContactInfoIntent
import com.quanoto.medikaynak.model.intent.setting.LoadContactInfoIntent
import com.quanoto.medikaynak.model.model.ContactInfoModel
import com.quanoto.medikaynak.view.setting.MeetingEventAgreementActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForActivity
class MeetingEventAgreementActivityViewModel @Inject constructor(
        private val accountRepository: AccountRepository,
        view: MeetingEventAgreementActivityView
) :
        AbstractViewModel<ContactInfoModel,
                MeetingEventAgreementActivityView>(view) {

    /**
     * Begins Idle with ContactInfoEntity.EMPTY, the same starting model as the contact-info
     * screen.
     */
    override fun initState() = ContactInfoModel(Idle, ContactInfoEntity.EMPTY)
    /**
     * Load and change events map to the contact-info intents, with the change payload forwarded
     * unchanged; anything else becomes a NothingIntent typed to ContactInfoModel.
     */
    override fun toIntent(event: Event): Intent =
            when (event) {
                is LoadContactInfoEvent -> LoadContactInfoIntent(accountRepository)
                is ChangeContactInfoEvent -> ChangeContactInfoIntent(event.payload, accountRepository)
                else -> NothingIntent<ContactInfoModel>()
            }
}
