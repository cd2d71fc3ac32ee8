/*
 * Maps events from the sign-up content-tags screen into intents over a ContentPreferenceModel,
 * which starts idle with an empty list and its boolean set to false. LoadTagsEvent needs only the
 * injected account repository, while ChangeContentPreferenceEvent also passes its payload. The
 * change intent comes from the settings package, so this sign-up screen and settings use the same
 * preference-change intent. Other events become a NothingIntent.
 */
package com.quanoto.medikaynak.vm.sign.up

import com.quanoto.medikaynak.common.repo.AccountRepository
import com.quanoto.medikaynak.model.event.setting.ChangeContentPreferenceEvent
import com.quanoto.medikaynak.model.event.sign.up.LoadTagsEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.setting.ChangeContentPreferenceIntent
import com.quanoto.medikaynak.model.intent.sign.up.LoadTagsIntent
import com.quanoto.medikaynak.model.model.ContentPreferenceModel
import com.quanoto.medikaynak.view.sign.up.CreateContentTagsActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForActivity
class CreateContentTagsActivityViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    view:CreateContentTagsActivityView
) : AbstractViewModel<ContentPreferenceModel, CreateContentTagsActivityView>(view) {
    override fun initState() = ContentPreferenceModel(Idle, emptyList(), false)

    override fun toIntent(event: Event): Intent {
        // LoadTagsIntent receives no event data, so a repeated LoadTagsEvent builds an equivalent
        // intent each time.
        return when (event){
            is LoadTagsEvent -> LoadTagsIntent(accountRepository)
            is ChangeContentPreferenceEvent -> ChangeContentPreferenceIntent(event.payload, accountRepository)
            else -> NothingIntent<ContentPreferenceModel>()
        }
    }
}
