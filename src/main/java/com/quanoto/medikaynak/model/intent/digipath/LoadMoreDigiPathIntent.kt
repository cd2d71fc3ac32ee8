/*
 * Reuses the base intent unchanged, tagging its Operation states with code 2 to tell it apart from
 * LoadDigiPathIntent's code 1.
 */
package com.quanoto.medikaynak.model.intent.digipath

import com.quanoto.medikaynak.common.repo.DigiPathRepository
import com.quanoto.medikaynak.net.model.request.DigiPathRequest

class LoadMoreDigiPathIntent constructor(
    payload: DigiPathRequest,
    digiPathRepository: DigiPathRepository
) : AbsDigiPathIntent(payload, digiPathRepository) {

    override fun getState(): Int = 2
}
