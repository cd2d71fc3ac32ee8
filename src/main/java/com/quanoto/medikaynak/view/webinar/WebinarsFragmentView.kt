/*
 * Contract a webinars screen implements to draw each WebinarsModel it receives.
 */
package com.quanoto.medikaynak.view.webinar

import com.quanoto.medikaynak.model.model.WebinarsModel

import org.fs.architecture.mvi.common.View

interface WebinarsFragmentView : View {

    fun render(model: WebinarsModel)

}
