/*
 * Loads user videos starting from the given cursor, and reports loading as state 2.
 */
package com.quanoto.medikaynak.model.intent.user

import com.quanoto.medikaynak.common.repo.VideoRepository

class LoadMoreUserVideoIntent(
    cursor: String?,
    videoRepository: VideoRepository
) : AbsUserVideoIntent(cursor, videoRepository) {
    override val state: Int = 2
}
