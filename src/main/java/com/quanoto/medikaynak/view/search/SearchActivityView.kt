/*
 * Contract for a search view that draws each SearchModel it is given.
 */
package com.quanoto.medikaynak.view.search

import com.quanoto.medikaynak.model.model.SearchModel

import org.fs.architecture.mvi.common.View

interface SearchActivityView: View {
    fun render(model: SearchModel)
}
