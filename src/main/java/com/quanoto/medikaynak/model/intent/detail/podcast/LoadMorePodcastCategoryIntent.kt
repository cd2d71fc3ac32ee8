/*
 * Passes the category id, repository and cursor to AbsPodcastCategoryIntent and fixes its state
 * code at 2.
 */
package com.quanoto.medikaynak.model.intent.detail.podcast

import com.quanoto.medikaynak.common.repo.MedipodRepository

class LoadMorePodcastCategoryIntent(
    categoryId: Long,
    medipodRepository: MedipodRepository,
    cursor: String?
) : AbsPodcastCategoryIntent(categoryId, medipodRepository, cursor) {
    override val state: Int
        get() = 2
}
