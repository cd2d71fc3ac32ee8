/*
 * Screen contract for event details: one render call hands the view an EventDetailModel to
 * display.
 */
package com.quanoto.medikaynak.view.detail.event

import com.quanoto.medikaynak.common.base.AndroidDependencyView
import com.quanoto.medikaynak.model.model.EventDetailModel

interface EventDetailActivityView : AndroidDependencyView {

    fun render(model: EventDetailModel)
}
