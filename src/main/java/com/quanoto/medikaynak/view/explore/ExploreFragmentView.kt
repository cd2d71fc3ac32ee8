/*
 * View contract for the explore list, built on AndroidDependencyView rather than the plain View,
 * that offers streams for the first load and for loading more, and renders each ExploreModel.
 */
package com.quanoto.medikaynak.view.explore

import com.quanoto.medikaynak.common.base.AndroidDependencyView
import com.quanoto.medikaynak.model.event.explore.LoadExploreEvent
import com.quanoto.medikaynak.model.event.explore.LoadMoreExploreEvent
import com.quanoto.medikaynak.model.model.ExploreModel

import io.reactivex.Observable

interface ExploreFragmentView : AndroidDependencyView {

    fun bindLoadExploreEvent(): Observable<LoadExploreEvent>

    fun bindLoadMoreExploreEvent(): Observable<LoadMoreExploreEvent>

    fun render(model: ExploreModel)

}
