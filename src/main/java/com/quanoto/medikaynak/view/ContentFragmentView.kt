/*
 * Declares the content screen's tab-selection event stream and its render entry point for
 * ContentModel updates.
 */
package com.quanoto.medikaynak.view

import com.quanoto.medikaynak.model.event.LoadContentEvent
import com.quanoto.medikaynak.model.model.ContentModel
import io.reactivex.Observable
import org.fs.architecture.mvi.common.View

interface ContentFragmentView : View {
    fun bindSelectContentTabEvent(): Observable<LoadContentEvent>
    fun render(model: ContentModel)
}
