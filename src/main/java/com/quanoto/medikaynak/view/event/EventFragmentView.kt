/*
 * View contract for an event list that exposes two input streams, one for the first load and one
 * for loading more, and renders each EventModel.
 */
package com.quanoto.medikaynak.view.event

import com.quanoto.medikaynak.model.event.event.LoadEventEvent
import com.quanoto.medikaynak.model.event.event.LoadMoreEventEvent
import com.quanoto.medikaynak.model.model.EventModel

import io.reactivex.Observable

import org.fs.architecture.mvi.common.View

interface EventFragmentView : View {

    fun bindLoadEventEvent(): Observable<LoadEventEvent>

    fun bindLoadMoreEventEvent(): Observable<LoadMoreEventEvent>

    fun render(model: EventModel)

}
