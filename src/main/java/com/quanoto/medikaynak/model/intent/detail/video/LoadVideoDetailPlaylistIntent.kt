/*
 * Emits two reducers for the playlist model: the first sets Operation(1) with the given playlist,
 * and the second sets Idle with an empty list.
 */
package com.quanoto.medikaynak.model.intent.detail.video

import com.quanoto.medikaynak.model.entity.VideoDetailEntity
import com.quanoto.medikaynak.model.model.VideoDetailPlaylistModel
import io.reactivex.Observable
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

data class LoadVideoDetailPlaylistIntent(private val playlist: List<VideoDetailEntity>) : ObservableIntent<VideoDetailPlaylistModel>() {

    override fun invoke(): Observable<(VideoDetailPlaylistModel) -> VideoDetailPlaylistModel> {
        // The playlist is visible only between the two reducers, because the Idle reducer clears
        // it.
        return Observable.just({ o: VideoDetailPlaylistModel ->
            o.copy(Operation(1), playlist)
        },
                { o: VideoDetailPlaylistModel ->
                    o.copy(Idle,
                            emptyList())
                })
    }
}
