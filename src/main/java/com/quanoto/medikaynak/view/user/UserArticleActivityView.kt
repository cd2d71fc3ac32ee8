/*
 * Declares the view contract for a screen rendering a UserArticleModel.
 */
package com.quanoto.medikaynak.view.user

import com.quanoto.medikaynak.model.model.UserArticleModel

import org.fs.architecture.mvi.common.View

interface UserArticleActivityView : View {
    fun render(model: UserArticleModel)
}
