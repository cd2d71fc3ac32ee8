/*
 * Converts the repository's literature stream into reducer functions, each copying a
 * LiteratureModel into a new one. invoke first emits a reducer that sets Operation(1) with empty
 * data. Each Resource then yields a pair of reducers through success, and a stream error yields a
 * pair through failure. Every outcome shows its state once, then falls back to Idle.
 */
package com.quanoto.medikaynak.model.intent.literature

import com.quanoto.medikaynak.common.repo.LiteratureRepository
import com.quanoto.medikaynak.model.entity.LiteratureEntity
import com.quanoto.medikaynak.model.model.LiteratureModel
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation
import java.io.IOException

class LoadLiteratureIntent(private val literatureRepository: LiteratureRepository) : ObservableIntent<LiteratureModel>() {

    override fun invoke(): Observable<(LiteratureModel) -> LiteratureModel> {
        return literatureRepository
            .literature()
            .concatMap { success(it) }
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    private fun success(resource: Resource<LiteratureEntity>): Observable<(LiteratureModel) -> LiteratureModel> {
        return when (resource) {
            is Resource.Success -> {
                // A null payload becomes LiteratureEntity.EMPTY, so this reducer never stores null
                // data.
                val data = resource.data
                Observable.just(
                    { o: LiteratureModel ->
                        o.copy(state = Operation(1), data = data ?: LiteratureEntity.EMPTY)
                    },
                    { o: LiteratureModel -> o.copy(state = Idle, data = LiteratureEntity.EMPTY) }
                )
            }
            is Resource.Failure -> {
                // The friendly message is wrapped in an IOException because Failure holds a
                // Throwable.
                val message = resource.messageFriendly
                Observable.just(
                    { o: LiteratureModel -> o.copy(state = Failure(IOException(message))) },
                    { o: LiteratureModel -> o.copy(state = Idle) }
                )
            }
        }
    }

    private fun failure(error: Throwable): Observable<(LiteratureModel) -> LiteratureModel> {
        return Observable.just(
            { o: LiteratureModel -> o.copy(state = Failure(error)) },
            { o: LiteratureModel -> o.copy(state = Idle) }
        )
    }

    private fun initial(): (LiteratureModel) -> LiteratureModel = { o: LiteratureModel ->
        o.copy(state = Operation(1), data = LiteratureEntity.EMPTY)
    }
}
