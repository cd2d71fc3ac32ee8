/*
 * Overrides the success, failure and idle reducers of AbsFavoriteIntent for PodcastFavoriteModel,
 * building each from the given podcast.
 */
package com.quanoto.medikaynak.model.intent.detail.podcast

import com.quanoto.medikaynak.common.repo.MedipodRepository
import com.quanoto.medikaynak.model.entity.PodcastEntity
import com.quanoto.medikaynak.model.model.PodcastFavoriteModel
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Operation

class FavoritePodcastFavoriteIntent(
    private val podcast: PodcastEntity,
    medipodRepository: MedipodRepository
) : AbsFavoriteIntent<PodcastFavoriteModel>(podcast, medipodRepository) {
    override val success: PodcastFavoriteModel.(Boolean) -> PodcastFavoriteModel
        get() = {
            val favoriteResult = if (it) {
                reversedFavorite
            } else {
                !reversedFavorite
            }
            copy(
                state = Operation(this@FavoritePodcastFavoriteIntent.state),
                data = listOf(podcast.copy(favorited = favoriteResult))
            )
        }

    override val failure: PodcastFavoriteModel.(Throwable) -> PodcastFavoriteModel
        get() = { copy(state = Failure(it)) }

    /**
     * idle keeps an Operation state with this intent's code instead of Idle, and empties data.
     */
    override val idle: PodcastFavoriteModel.() -> PodcastFavoriteModel
        get() = { copy(state = Operation(this@FavoritePodcastFavoriteIntent.state), data = emptyList()) }
}
