/*
 * Loads meetings as a stream of reducer functions over MeetingsModel. A loading reducer comes
 * first, then each repository emission becomes a pair of reducers: a result state followed by a
 * return to Idle. A stream error becomes a failure pair and ends the stream.
 */
package com.quanoto.medikaynak.model.intent.meeting

import com.quanoto.medikaynak.common.repo.MeetingRepository
import com.quanoto.medikaynak.model.entity.MeetingEntity
import com.quanoto.medikaynak.model.model.MeetingsModel
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadMeetingIntent(private val meetingRepository: MeetingRepository) :
    ObservableIntent<MeetingsModel>() {

    /**
     * concatMap keeps each reducer pair in repository order, and startWith puts the loading
     * reducer before anything the repository emits.
     */
    override fun invoke(): Observable<(MeetingsModel) -> MeetingsModel> =
        meetingRepository.meetings()
            .concatMap(::success)
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())

    /**
     * A Success whose data is null yields an empty list, and a Failure wraps its friendly message
     * in an IOException.
     */
    private fun success(resource: Resource<List<MeetingEntity>>): Observable<(MeetingsModel) -> MeetingsModel> =
        when (resource) {
            is Resource.Success -> Observable.just(
                { o: MeetingsModel ->
                    o.copy(
                        state = Operation(1, false),
                        data = resource.data ?: emptyList()
                    )
                },
                { o: MeetingsModel -> o.copy(state = Idle, data = emptyList()) }
            )
            is Resource.Failure -> Observable.just(
                { o: MeetingsModel -> o.copy(state = Failure(IOException(resource.messageFriendly))) },
                { o: MeetingsModel -> o.copy(state = Idle) }
            )
        }

    /**
     * onErrorResumeNext swaps in this pair, so no further repository items follow the error.
     */
    private fun failure(error: Throwable): Observable<(MeetingsModel) -> MeetingsModel> =
        Observable.just(
            { o: MeetingsModel -> o.copy(state = Failure(error)) },
            { o: MeetingsModel -> o.copy(state = Idle) }
        )

    /**
     * Marks loading with Operation(1, true) and clears any earlier data.
     */
    private fun initial(): (MeetingsModel) -> MeetingsModel = { o: MeetingsModel ->
        o.copy(state = Operation(1, true), data = emptyList())
    }
}
