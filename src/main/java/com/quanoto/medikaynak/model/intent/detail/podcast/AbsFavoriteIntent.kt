/*
 * Toggles a podcast's favorite flag through the repository and turns the result into model
 * reducers. Invoking emits an idle reducer, then a success or failure reducer followed by idle
 * again, subscribed on the IO scheduler; subclasses supply the three reducers.
 */
package com.quanoto.medikaynak.model.intent.detail.podcast

import com.quanoto.medikaynak.common.repo.MedipodRepository
import com.quanoto.medikaynak.model.entity.PodcastEntity
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.util.EMPTY

abstract class AbsFavoriteIntent<M : Model<List<PodcastEntity>>>(
    private val podcast: PodcastEntity,
    private val medipodRepository: MedipodRepository
) : ObservableIntent<M>() {

    /**
     * A null id falls back to 0L.
     */
    private val podcastId: Long by lazy { podcast.id ?: 0L }

    private val podcastContentType: String by lazy { podcast.contentType ?: String.EMPTY }

    // State code for the current favorite status
    protected val state: Int by lazy { if (podcast.favorited == true) 47 else 31 }

    /**
     * True unless favorited is exactly true, so null counts as not favorited.
     */
    protected val reversedFavorite: Boolean by lazy { podcast.favorited != true }

    /**
     * Lazy, so the repository call is chosen on first use; a favorited podcast is removed, any
     * other added.
     */
    private val source by lazy {
        if (podcast.favorited == true) {
            medipodRepository.removeFavorite(podcastId, podcastContentType)
        } else {
            medipodRepository.addFavorite(podcastId, podcastContentType)
        }
    }

    abstract val success: (@ParameterName("model") M, @ParameterName("favorited") Boolean) -> M
    abstract val failure: (@ParameterName("model") M, @ParameterName("error") Throwable) -> M
    abstract val idle: (@ParameterName("model") M) -> M

    override operator fun invoke(): Observable<(M) -> M> =
        source
            .concatMap(::success)
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())

    /**
     * A Success with null data reports false; a Failure becomes an IOException carrying its
     * friendly message.
     */
    private fun success(resource: Resource<Boolean>): Observable<(M) -> M> = when (resource) {
        is Resource.Success -> Observable.just({ success(it, resource.data ?: false) }, { idle(it) })
        is Resource.Failure -> Observable.just({ failure(it, IOException(resource.messageFriendly)) }, { idle(it) })
    }

    /**
     * Stream errors end the stream here, yet still leave an idle reducer after the failure.
     */
    private fun failure(error: Throwable): Observable<(M) -> M> =
        Observable.just({ failure(it, error) }, { idle(it) })

    private fun initial(): (M) -> M = { idle(it) }
}
