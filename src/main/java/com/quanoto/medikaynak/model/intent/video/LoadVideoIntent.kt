/*
 * Runs the shared video fetch with Operation state 1, setting it apart from LoadMoreVideoIntent's
 * state 2.
 */
package com.quanoto.medikaynak.model.intent.video

import com.quanoto.medikaynak.common.repo.VideoRepository
import com.quanoto.medikaynak.net.model.request.VideoRequest

class LoadVideoIntent(payload: VideoRequest, videoRepository: VideoRepository)
    : AbsVideoIntent(payload, videoRepository) {
    override val state get() = 1
}
