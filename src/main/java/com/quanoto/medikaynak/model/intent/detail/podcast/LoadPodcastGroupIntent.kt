/*
 * Loads podcast groups through the shared base intent, with state code 1.
 */
package com.quanoto.medikaynak.model.intent.detail.podcast

import com.quanoto.medikaynak.common.repo.MedipodRepository

class LoadPodcastGroupIntent(
    medipodRepository: MedipodRepository,
) : AbsPodcastGroupIntent(medipodRepository = medipodRepository) {

    override val state: Int = 1
}
