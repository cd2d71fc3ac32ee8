/*
 * Declares a view that renders each ArticleDetailModel state it is given.
 */
package com.quanoto.medikaynak.view.detail.article

import com.quanoto.medikaynak.model.model.ArticleDetailModel

import org.fs.architecture.mvi.common.View

interface ArticleDetailActivityView : View {
    fun render(model: ArticleDetailModel)
}
