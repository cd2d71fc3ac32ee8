/*
 * Turns one literature request into a stream of reducer functions that move a LiteratureModel
 * through loading, then an outcome, then Idle. invoke emits a loading reducer first, maps each
 * repository Resource to a pair of reducers, and turns any thrown error into a failure pair,
 * subscribing on the io scheduler.
 */
package com.quanoto.medikaynak.model.intent.literature

import com.quanoto.medikaynak.common.repo.LiteratureRepository
import com.quanoto.medikaynak.model.model.LiteratureModel
import com.quanoto.medikaynak.net.model.request.LiteratureRequest
import com.quanoto.medikaynak.net.model.response.Resource

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class RequestLiteratureIntent(
            private val payload: LiteratureRequest,
            private val literatureRepository: LiteratureRepository)

            : ObservableIntent<LiteratureModel>(){


            /**
             * startWith puts the loading state ahead of any repository result; onErrorResumeNext
             * keeps an error from ending the stream, so observers see Failure then Idle instead.
             */
            override fun invoke(): Observable<(LiteratureModel) -> LiteratureModel> = literatureRepository.literature(payload)
                        .concatMap(::success)
                        .onErrorResumeNext(::failure)
                        .startWith(initial())
                        .subscribeOn(Schedulers.io())

            /**
             * Each Resource yields two reducers applied in order, an outcome state then Idle; on
             * Success, request is set from data (null becomes false) and then reset to false.
             */
            private fun success(it: Resource<Boolean>): Observable<(LiteratureModel) -> LiteratureModel> = when (it) {
            is Resource.Success -> Observable.just(
                {     o: LiteratureModel -> o.copy(state = Operation(6), request = it.data ?: false)},
                {     o: LiteratureModel -> o.copy(state = Idle, request = false)})
            is Resource.Failure -> Observable.just(
                {     o: LiteratureModel -> o.copy(state = Failure(IOException(it.messageFriendly)))},
                {     o: LiteratureModel -> o.copy(state = Idle)})
            }

            /**
             * Upstream errors keep the original Throwable, whereas Resource.Failure wraps
             * messageFriendly in an IOException.
             */
            private fun failure(it: Throwable): Observable<(LiteratureModel) -> LiteratureModel> = Observable.just(
            {     o: LiteratureModel -> o.copy(state = Failure(it))},
            {     o: LiteratureModel -> o.copy(state = Idle)})

            /**
             * Emitted first, so request reads false while loading whatever the previous result
             * was.
             */
            private fun initial(): (LiteratureModel) -> LiteratureModel = {   o: LiteratureModel -> o.copy(state = Operation(6), request = false)}

}
