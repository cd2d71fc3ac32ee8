/*
 * Turns an already loaded list of detail entities into two reducers over VideoDetailInfoModel. The
 * first sets Operation(1) and the list, and the second resets to Idle with an empty list. No I/O
 * runs, and the stream completes after both reducers.
 */
package com.quanoto.medikaynak.model.intent.detail.video

import com.quanoto.medikaynak.model.entity.VideoDetailEntity
import com.quanoto.medikaynak.model.model.VideoDetailInfoModel

import io.reactivex.Observable

import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadVideoDetailInfoIntent constructor(private val info: List<VideoDetailEntity>) :
    ObservableIntent<VideoDetailInfoModel>() {
    override fun invoke(): Observable<(VideoDetailInfoModel) -> VideoDetailInfoModel> {
        // The copy arguments are positional, so they fill the model's first two constructor
        // properties in declaration order.
        return Observable.just(
            { model: VideoDetailInfoModel ->
                model.copy(
                    Operation(1),
                    info
                )
            },
            { model: VideoDetailInfoModel -> model.copy(Idle, emptyList()) }
        )
    }
}
