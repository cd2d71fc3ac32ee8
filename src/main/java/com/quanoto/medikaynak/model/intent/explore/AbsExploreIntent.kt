/*
 * Turns one repository explore call into an ordered stream of ExploreModel reducers: a loading
 * reducer first, then for each emitted resource a result reducer followed by a return to Idle.
 * Thrown errors are mapped to the same two-step Failure-then-Idle shape.
 */
package com.quanoto.medikaynak.model.intent.explore

import com.quanoto.medikaynak.common.repo.ExploreRepository
import com.quanoto.medikaynak.model.entity.ExploreEntity
import com.quanoto.medikaynak.model.model.ExploreModel
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

abstract class AbsExploreIntent(
    private val cursor : String? = null,
    private val exploreRepository: ExploreRepository
) : ObservableIntent<ExploreModel>() {
    /**
     * Number wrapped in Operation by both the initial and success reducers; each subclass fixes
     * its own value.
     */
    abstract val state : Int

    /**
     * startWith puts the loading reducer ahead of any repository result, concatMap keeps each
     * resource's reducer pair in order, and the whole chain subscribes on the io scheduler.
     */
    override fun invoke(): Observable<(ExploreModel) -> ExploreModel> = exploreRepository
        .explore(cursor)
        .concatMap(::success)
        .onErrorResumeNext(::failure)
        .startWith(initial())
        .subscribeOn(Schedulers.io())

    private fun success(resource: Resource<out List<ExploreEntity>>) : Observable<(ExploreModel)-> ExploreModel> {
        return when(resource){
            is Resource.Success -> Observable.just(
                { exploreModel -> exploreModel.copy(state = Operation(state), data = resource.data ?: emptyList(), cursor = resource.cursor) },
                { exploreModel -> exploreModel.copy(state = Idle, data = emptyList()) }
            )
            is Resource.Failure -> Observable.just(
                { exploreModel -> exploreModel.copy(state = Failure(IOException(resource.messageFriendly)), data = emptyList()) },
                { exploreModel -> exploreModel.copy(state = Idle) }
            )

        }
    }

    /**
     * A thrown error ends the repository stream, so this pair is the final output: a Failure
     * holding the throwable, then Idle.
     */
    private fun failure(error : Throwable) : Observable<(ExploreModel) -> ExploreModel>{
        return Observable.just(
            { exploreModel -> exploreModel.copy(state = Failure(error), data = emptyList()) },
            { exploreModel -> exploreModel.copy(state = Idle) }
        )
    }

    private fun initial() : (ExploreModel) -> ExploreModel{
        return { exploreModel -> exploreModel.copy(state = Operation(state), data = emptyList()) }
    }
}
