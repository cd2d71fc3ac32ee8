/*
 * Toggles a podcast's favorite status through the repository and turns the outcome into reducer
 * functions for ArticleDetailModel. invoke emits a starting reducer first, then calls
 * removeFavorite or addFavorite depending on the podcast's current flag. A Success resource
 * becomes an operation state carrying the updated entity, then Idle, while a Failure resource or a
 * thrown error becomes Failure, then Idle. The lazy fields read the podcast as it was passed in,
 * and the work subscribes on the io scheduler.
 */
package com.quanoto.medikaynak.model.intent.detail.article

import com.quanoto.medikaynak.common.repo.MedipodRepository
import com.quanoto.medikaynak.model.entity.ArticleDetailEntity
import com.quanoto.medikaynak.model.entity.PodcastEntity
import com.quanoto.medikaynak.model.model.ArticleDetailModel
import com.quanoto.medikaynak.net.model.response.Resource
import com.quanoto.medikaynak.util.toArticleDetailPodcast

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.EMPTY

class FavoriteArticlePodcastIntent(
    private val podcast: PodcastEntity,
    private val podcasts: List<PodcastEntity>,
    private val medipodRepository: MedipodRepository
) : ObservableIntent<ArticleDetailModel>() {

    private val articlePodcastEntity: ArticleDetailEntity by lazy {
        podcast.toArticleDetailPodcast(podcasts)
    }

    // operation code: 47 when removing a favorite, 31 when adding one
    private val state by lazy {
        if (podcast.favorited == true) 47 else 31
    }

    private val reversedIfSuccess by lazy {
        // The favorite value to show after a confirmed change: true when favorited is false or
        // null.
        podcast.favorited != true
    }

    private val podcastId by lazy {
        // A missing id is sent to the repository as 0L.
        podcast.id ?: 0L
    }

    private val podcastContentType by lazy {
        podcast.contentType ?: String.EMPTY
    }

    private val source by lazy {
        when (podcast.favorited ?: false) {
            true -> medipodRepository.removeFavorite(podcastId, podcastContentType)
            else -> medipodRepository.addFavorite(podcastId, podcastContentType)
        }
    }

    override fun invoke(): Observable<ArticleDetailModel.() -> ArticleDetailModel> {
        // startWith puts the starting reducer ahead of any repository emission, and
        // onErrorResumeNext also covers errors thrown inside success.
        return source
            .concatMap(::success)
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    private fun success(resource: Resource<Boolean>): Observable<ArticleDetailModel.() -> ArticleDetailModel> {
        // When data is true the entity gets the flipped flag, otherwise its old status. For
        // example, favorited=true with data=true gives false, and with data=false it stays true.
        return when (resource) {
            is Resource.Success -> Observable.just(
                { copy(state = Operation(this@FavoriteArticlePodcastIntent.state), data = listOf(articlePodcastEntity.copy(favorited = resource.data.takeIf { it == true }?.let { reversedIfSuccess } ?: !reversedIfSuccess)))},
                { copy(state = Idle, data = emptyList()) }
            )
            is Resource.Failure -> Observable.just(
                { copy(state = Failure(IOException(resource.messageFriendly))) },
                { copy(state = Idle) }
            )
        }
    }

    private fun failure(error: Throwable): Observable<ArticleDetailModel.() -> ArticleDetailModel> {
        return Observable.just(
            { copy(state = Failure(error)) },
            { copy(state = Idle) }
        )
    }

    private fun initial(): ArticleDetailModel.() -> ArticleDetailModel {
        // Uses the same operation code as the result but passes true and clears data.
        return { copy(state = Operation(this@FavoriteArticlePodcastIntent.state, true), data = emptyList()) }
    }

}
