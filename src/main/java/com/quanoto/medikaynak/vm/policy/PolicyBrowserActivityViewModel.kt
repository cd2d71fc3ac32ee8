/*
 * Turns the policy browser screen's events into intents. initState supplies the model the screen
 * starts from, and toIntent picks the intent for each incoming event.
 */
package com.quanoto.medikaynak.vm.policy

import com.quanoto.medikaynak.model.event.policy.LoadPolicyEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.policy.LoadPolicyIntent
import com.quanoto.medikaynak.model.model.PolicyModel
import com.quanoto.medikaynak.view.policy.PolicyBrowserActivityView
import javax.inject.Inject
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel
import org.fs.architecture.mvi.util.EMPTY

@ForActivity
class PolicyBrowserActivityViewModel @Inject constructor(view: PolicyBrowserActivityView)
    : AbstractViewModel<PolicyModel, PolicyBrowserActivityView>(view) {

    /**
     * The screen starts in the Idle state, with String.EMPTY as its data.
     */
    override fun initState(): PolicyModel =
            PolicyModel(state = Idle, data = String.EMPTY)

    /**
     * LoadPolicyEvent is the only event handled here, and its url is passed on to
     * LoadPolicyIntent. Every other event type gives a NothingIntent typed on PolicyModel.
     */
    override fun toIntent(event: Event): Intent =
            when (event) {
                is LoadPolicyEvent -> LoadPolicyIntent(url = event.url)
                else -> NothingIntent<PolicyModel>()
            }

}
