/*
 * Passes the cursor and repository to AbsPodcastFavoriteIntent in its constructor order, with
 * state code 2.
 */
package com.quanoto.medikaynak.model.intent.detail.podcast

import com.quanoto.medikaynak.common.repo.MedipodRepository

class LoadMorePodcastFavoriteIntent(
        medipodRepository: MedipodRepository,
        cursor: String?
) : AbsPodcastFavoriteIntent(cursor, medipodRepository)  {
    override val state: Int
        get() = 2
}
