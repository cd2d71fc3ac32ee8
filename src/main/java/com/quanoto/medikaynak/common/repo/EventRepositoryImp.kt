/*
 * Singleton implementation that forwards every EventRepository call unchanged to EndpointProxy and
 * returns the proxy's Observable, holding no state beyond the injected proxy.
 */
package com.quanoto.medikaynak.common.repo

import com.quanoto.medikaynak.model.entity.EventDetailEntity
import com.quanoto.medikaynak.model.entity.EventEntity
import com.quanoto.medikaynak.model.entity.UserEventEntity
import com.quanoto.medikaynak.net.EndpointProxy
import com.quanoto.medikaynak.net.model.request.EventRequest
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EventRepositoryImp @Inject constructor(
    private val proxy: EndpointProxy
) : EventRepository {
    override fun event(payload: EventRequest): Observable<Resource<List<EventEntity>>> = proxy.event(payload)
    override fun eventDetail(eventId: Long): Observable<Resource<List<EventDetailEntity>>> = proxy.eventDetail(eventId)
    /**
     * These four overrides take their return types from the proxy, so they compile only while the
     * proxy's types match the interface. The cursor default is declared only on the interface.
     */
    override fun userEvent(cursor: String?) = proxy.userEvent(cursor)
    override fun userEventAdded(eventId: Long) = proxy.userEventAdded(eventId)
    override fun addUserEvent(eventId: Long) = proxy.addUserEvent(eventId)
    override fun removeUserEvent(eventId: Long) = proxy.removeUserEvent(eventId)
}
