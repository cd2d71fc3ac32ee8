/*
 * Reuses the base intent unchanged, tagging its Operation states with code 1.
 */
package com.quanoto.medikaynak.model.intent.digipath

import com.quanoto.medikaynak.common.repo.DigiPathRepository
import com.quanoto.medikaynak.net.model.request.DigiPathRequest

class LoadDigiPathIntent constructor(
    payload: DigiPathRequest,
    digiPathRepository: DigiPathRepository
) : AbsDigiPathIntent(payload, digiPathRepository) {

    override fun getState(): Int = 1
}
