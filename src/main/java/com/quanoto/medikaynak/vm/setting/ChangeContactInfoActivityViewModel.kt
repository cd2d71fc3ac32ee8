/*
 * Drives the contact-info settings screen by turning view events into intents that read or update
 * the account through the repository. The base AbstractViewModel receives the view through the
 * constructor and calls initState and toIntent. The repository is held here only so it can be
 * handed to each intent that is built.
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
import com.quanoto.medikaynak.view.setting.ChangeContactInfoActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForActivity
class ChangeContactInfoActivityViewModel @Inject constructor(
        private val accountRepository: AccountRepository,
        view: ChangeContactInfoActivityView
) :
        AbstractViewModel<ContactInfoModel,
                ChangeContactInfoActivityView>(view) {

    /**
     * The starting model pairs Idle with ContactInfoEntity.EMPTY, so the model already holds an
     * entity before any LoadContactInfoEvent is handled.
     */
    override fun initState() = ContactInfoModel(Idle, ContactInfoEntity.EMPTY)

    /**
     * A load event needs only the repository, while a change event passes its payload along with
     * it; any other event becomes a NothingIntent typed to ContactInfoModel.
     */
    override fun toIntent(event: Event): Intent =
            when (event) {
                is LoadContactInfoEvent -> LoadContactInfoIntent(accountRepository)
                is ChangeContactInfoEvent -> ChangeContactInfoIntent(event.payload, accountRepository)
                else -> NothingIntent<ContactInfoModel>()
            }
}
