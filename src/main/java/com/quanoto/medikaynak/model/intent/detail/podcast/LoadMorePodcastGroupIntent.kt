/*
 * Fetches groups after the given cursor and tags the base's loading and success Operation states
 * with code 2.
 */
package com.quanoto.medikaynak.model.intent.detail.podcast

import com.quanoto.medikaynak.common.repo.MedipodRepository

class LoadMorePodcastGroupIntent(
    cursor: String?,
    medipodRepository: MedipodRepository
) : AbsPodcastGroupIntent(cursor, medipodRepository)  {
    override val state: Int
        get() = 2
}
