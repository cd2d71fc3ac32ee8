/*
 * Declares a screen contract that emits LoadVideoEvent and LoadMoreVideoEvent streams as
 * Observables and draws whatever VideoModel it is handed through render.
 */
package com.quanoto.medikaynak.view.video

import com.quanoto.medikaynak.model.event.video.LoadMoreVideoEvent
import com.quanoto.medikaynak.model.event.video.LoadVideoEvent
import com.quanoto.medikaynak.model.model.VideoModel

import io.reactivex.Observable

import org.fs.architecture.mvi.common.View

interface VideoFragmentView : View {
  
  fun bindLoadMoreVideoEvent(): Observable<LoadMoreVideoEvent>
  
  fun bindLoadVideoEvent(): Observable<LoadVideoEvent>
  
  fun render(model: VideoModel)
}
