/*
 * Contract through which the policy screen receives PolicyModel states to draw.
 */
package com.quanoto.medikaynak.view.policy

import com.quanoto.medikaynak.model.model.PolicyModel

import org.fs.architecture.mvi.common.View

interface PolicyBrowserActivityView : View {
    fun render(model: PolicyModel)
}
