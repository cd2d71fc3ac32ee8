/*
 * Loads one page of a product's videos from the repository and turns each outcome into reducer
 * functions over VideoModel. invoke first emits a reducer that sets the Operation state and clears
 * the list. Each repository Resource then passes through success, and a stream error passes
 * through failure. Both paths emit a result reducer followed by one that returns to Idle. Work is
 * subscribed on the IO scheduler, and subclasses supply only the state code.
 */
package com.quanoto.medikaynak.model.intent.detail.product

import com.quanoto.medikaynak.common.repo.ProductRepository
import com.quanoto.medikaynak.model.entity.VideoEntity
import com.quanoto.medikaynak.model.model.VideoModel
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

abstract class AbsProductVideoIntent(
    private val productId: Long,
    private val cursor: String? = null,
    private val productRepository: ProductRepository,
) : ObservableIntent<VideoModel>() {

    /**
     * Wrapped in Operation both by the initial reducer and by the success reducer.
     */
    abstract val state: Int

    /**
     * startWith puts initial ahead of any repository result. concatMap keeps each reducer pair in
     * the order the resources arrive. onErrorResumeNext replaces an error with failure's pair, so
     * the stream completes instead of erroring.
     */
    override operator fun invoke(): Observable<(VideoModel) -> VideoModel> {
        return productRepository.productVideo(productId, cursor)
            .concatMap(::success)
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    private fun success(resource: Resource<out List<VideoEntity>>): Observable<(VideoModel) -> VideoModel> {
        return when (resource) {
            is Resource.Success -> {
                // A null data list becomes an empty list, and the cursor is taken from the
                // resource. The second reducer follows at once, switching the state to Idle.
                Observable.just(
                    { data: VideoModel ->
                        data.copy(
                            state = Operation(state),
                            data = resource.data ?: emptyList(),
                            cursor = resource.cursor
                        )
                    },
                    { data: VideoModel -> data.copy(state = Idle, data = emptyList()) }
                )
            }
            is Resource.Failure -> {
                // The friendly message is wrapped in an IOException, so Failure holds a Throwable
                // just like errors caught by failure.
                Observable.just(
                    { data: VideoModel ->
                        data.copy(
                            state = Failure(IOException(resource.messageFriendly)),
                            data = emptyList()
                        )
                    },
                    { data: VideoModel -> data.copy(state = Idle) }
                )
            }
        }
    }

    private fun failure(error: Throwable): Observable<(VideoModel) -> VideoModel> {
        return Observable.just(
            { data: VideoModel -> data.copy(state = Failure(error), data = emptyList()) },
            { data: VideoModel -> data.copy(state = Idle) }
        )
    }

    /**
     * Built on each invoke and reads the subclass state at that time.
     */
    private fun initial(): (VideoModel) -> VideoModel {
        return { data -> data.copy(state = Operation(state), data = emptyList()) }
    }

}
