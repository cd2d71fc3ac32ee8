/*
 * Sets up AbsMedipodIntent for a load without a cursor, passing only the repository, and reports
 * state 1.
 */
package com.quanoto.medikaynak.model.intent.medipod

import com.quanoto.medikaynak.common.repo.MedipodRepository

class LoadMedipodIntent(
    medipodRepository: MedipodRepository
) : AbsMedipodIntent(
    medipodRepository = medipodRepository
) {
    override val state: Int
        get() = 1
}
