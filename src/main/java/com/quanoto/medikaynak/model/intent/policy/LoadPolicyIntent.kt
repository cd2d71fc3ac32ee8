/*
 * Sets the policy model's data to the given url and its state to Operation(11) in one synchronous
 * reducer step.
 */
package com.quanoto.medikaynak.model.intent.policy

import com.quanoto.medikaynak.model.model.PolicyModel

import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.common.ReducerIntent

class LoadPolicyIntent(private val url: String) :
        ReducerIntent<PolicyModel>() {

    override fun invoke(o: PolicyModel) = o.copy(state = Operation(11), data = url)
}
