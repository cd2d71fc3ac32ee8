/*
 * View contract for one slider page, where bindSelectArticleEvent turns taps into
 * SelectArticleEvent values for a given entity and render receives each ExploreSliderModel.
 */
package com.quanoto.medikaynak.view.explore

import com.quanoto.medikaynak.model.entity.ExploreEntity
import com.quanoto.medikaynak.model.event.SelectArticleEvent
import com.quanoto.medikaynak.model.model.ExploreSliderModel

import io.reactivex.Observable

import org.fs.architecture.mvi.common.View

interface ExploreSliderFragmentView : View {

    fun bindSelectArticleEvent(explore: ExploreEntity): Observable<SelectArticleEvent>

    fun render(model: ExploreSliderModel)

}
