/*
 * Runs the same event request flow as AbsEventIntent, tagging the starting reducer and each
 * Success result with Operation code 2.
 */
package com.quanoto.medikaynak.model.intent.event

import com.quanoto.medikaynak.common.repo.EventRepository
import com.quanoto.medikaynak.net.model.request.EventRequest

class LoadMoreEventIntent(
    payload: EventRequest,
    eventRepository: EventRepository
) : AbsEventIntent(payload, eventRepository) {

    override fun getState(): Int = 2

}
