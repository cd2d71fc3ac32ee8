/*
 * Contract for a contact-info view that draws each ContactInfoModel it is given.
 */
package com.quanoto.medikaynak.view.setting

import com.quanoto.medikaynak.model.model.ContactInfoModel

import org.fs.architecture.mvi.common.View

interface ChangeContactInfoActivityView : View {

    fun render(model: ContactInfoModel)

}
