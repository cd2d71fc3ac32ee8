/*
 * Replays a list of podcast entities already in hand into the playlist model as reducers, with no
 * repository call. Subscribers get a reset to Idle with an empty list first. Then they get the
 * list under Operation(1), and then a reset back to Idle that empties the list again.
 */
package com.quanoto.medikaynak.model.intent.detail.podcast

import com.quanoto.medikaynak.model.entity.PodcastEntity
import com.quanoto.medikaynak.model.model.PodcastPlaylistModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadPodcastPlaylistIntent(
    private val data: List<PodcastEntity>,
) : ObservableIntent<PodcastPlaylistModel>() {

    private val initial: (PodcastPlaylistModel) -> PodcastPlaylistModel
        get() = { o -> o.copy(state = Idle, data = listOf()) }

    private fun success(data: List<PodcastEntity>): Observable<(PodcastPlaylistModel) -> PodcastPlaylistModel> =
        Observable.just<(PodcastPlaylistModel) -> PodcastPlaylistModel>(
            { o -> o.copy(state = Operation(1), data = data) },
            { o -> o.copy(state = Idle, data = listOf()) })

    /**
     * startWith comes after delay, so the reset reducer arrives at once and each success reducer
     * arrives about 250 ms later.
     */
    override fun invoke(): Observable<(PodcastPlaylistModel) -> PodcastPlaylistModel> =
        success(data)
            .delay(250L, TimeUnit.MILLISECONDS)
            .startWith(initial)
            .subscribeOn(Schedulers.io())

}
