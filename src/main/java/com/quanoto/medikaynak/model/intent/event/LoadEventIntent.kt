/*
 * Runs AbsEventIntent's event request with code 1, which the starting reducer and each Success
 * result put into Operation.
 */
package com.quanoto.medikaynak.model.intent.event

import com.quanoto.medikaynak.common.repo.EventRepository
import com.quanoto.medikaynak.net.model.request.EventRequest

class LoadEventIntent(
    payload: EventRequest,
    eventRepository: EventRepository
) : AbsEventIntent(payload, eventRepository) {

    override fun getState(): Int = 1

}
