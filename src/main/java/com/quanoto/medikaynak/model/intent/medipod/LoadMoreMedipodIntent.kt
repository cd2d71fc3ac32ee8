/*
 * Sets up AbsMedipodIntent to load from the given cursor, which may be null, and reports state 2.
 */
package com.quanoto.medikaynak.model.intent.medipod

import com.quanoto.medikaynak.common.repo.MedipodRepository

class LoadMoreMedipodIntent(
    cursor: String?,
    medipodRepository: MedipodRepository
) : AbsMedipodIntent(
    cursor = cursor,
    medipodRepository = medipodRepository
) {
    override val state: Int
        get() = 2
}
