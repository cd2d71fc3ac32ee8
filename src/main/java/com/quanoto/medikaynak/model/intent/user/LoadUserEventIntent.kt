/*
 * Loads user events with a null cursor, with getState reporting loading as 1.
 */
package com.quanoto.medikaynak.model.intent.user

import com.quanoto.medikaynak.common.repo.EventRepository

class LoadUserEventIntent(eventRepository: EventRepository) :
    AbsUserEventIntent(null, eventRepository) {
    override fun getState(): Int = 1
}
