/*
 * Contract for a meeting-event agreement view, drawn from a ContactInfoModel like the contact-info
 * view.
 */
package com.quanoto.medikaynak.view.setting

import com.quanoto.medikaynak.model.model.ContactInfoModel

import org.fs.architecture.mvi.common.View

interface MeetingEventAgreementActivityView : View {

   fun render(model: ContactInfoModel)

}
