/*
 * Overrides the success, failure and idle reducers of AbsFavoriteIntent for PodcastPlaylistModel,
 * each built from the given podcast.
 */
package com.quanoto.medikaynak.model.intent.detail.podcast

import com.quanoto.medikaynak.common.repo.MedipodRepository
import com.quanoto.medikaynak.model.entity.PodcastEntity
import com.quanoto.medikaynak.model.model.PodcastPlaylistModel
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Operation

class FavoritePodcastPlaylistIntent(
    private val podcast: PodcastEntity,
    medipodRepository: MedipodRepository
) : AbsFavoriteIntent<PodcastPlaylistModel>(podcast, medipodRepository) {
    /**
     * The result is a one-item list holding a copy of the podcast with the chosen flag.
     */
    override val success: PodcastPlaylistModel.(Boolean) -> PodcastPlaylistModel
        get() = {
            val favoriteResult = if (it) {
                reversedFavorite
            } else {
                !reversedFavorite
            }
            copy(
                state = Operation(this@FavoritePodcastPlaylistIntent.state),
                data = listOf(podcast.copy(favorited = favoriteResult))
            )
        }

    override val failure: PodcastPlaylistModel.(Throwable) -> PodcastPlaylistModel
        get() = { copy(state = Failure(it)) }

    /**
     * The qualified this@ picks the intent's state code over the model's state, and data is
     * cleared.
     */
    override val idle: PodcastPlaylistModel.() -> PodcastPlaylistModel
        get() = { copy(state = Operation(this@FavoritePodcastPlaylistIntent.state), data = emptyList()) }
}
