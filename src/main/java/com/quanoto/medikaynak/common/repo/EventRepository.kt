/*
 * Declares event reads and operations on the per-user event list, in the same shape as the article
 * contract: a request-based listing, a detail lookup by eventId, and a cursor-based user listing.
 */
package com.quanoto.medikaynak.common.repo

import com.quanoto.medikaynak.model.entity.EventDetailEntity
import com.quanoto.medikaynak.model.entity.EventEntity
import com.quanoto.medikaynak.model.entity.UserEventEntity
import com.quanoto.medikaynak.net.model.request.EventRequest
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable

interface EventRepository {
    fun event(payload: EventRequest): Observable<Resource<List<EventEntity>>>
    /**
     * Returns a list of EventDetailEntity for one eventId, not a single entity.
     */
    fun eventDetail(eventId: Long): Observable<Resource<List<EventDetailEntity>>>
    fun userEvent(cursor: String? = null): Observable<Resource<List<UserEventEntity>>>
    fun userEventAdded(eventId: Long): Observable<Resource<Boolean>>
    fun addUserEvent(eventId: Long): Observable<Resource<UserEventEntity>>
    fun removeUserEvent(eventId: Long): Observable<Resource<UserEventEntity>>
}
