/*
 * Runs the shared video fetch with Operation state 2, setting it apart from LoadVideoIntent's
 * state 1.
 */
package com.quanoto.medikaynak.model.intent.video

import com.quanoto.medikaynak.common.repo.VideoRepository
import com.quanoto.medikaynak.net.model.request.VideoRequest

class LoadMoreVideoIntent(payload: VideoRequest, videoRepository: VideoRepository)
    : AbsVideoIntent(payload, videoRepository) {
    override val state get() = 2
}
