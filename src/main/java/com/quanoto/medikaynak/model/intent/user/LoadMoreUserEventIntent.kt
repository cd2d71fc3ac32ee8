/*
 * Loads user events starting from the given cursor, with getState reporting loading as 2.
 */
package com.quanoto.medikaynak.model.intent.user

import com.quanoto.medikaynak.common.repo.EventRepository

class LoadMoreUserEventIntent(
    cursor: String?,
    eventRepository: EventRepository
) : AbsUserEventIntent(cursor, eventRepository) {
    override fun getState(): Int = 2
}
