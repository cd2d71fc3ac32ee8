/*
 * Implements NoteRepository as one injected singleton that hands every call, arguments unchanged,
 * to EndpointProxy and returns the proxy's Observable as is; it keeps no state and adds no caching
 * or threading.
 */
package com.quanoto.medikaynak.common.repo

import com.quanoto.medikaynak.net.EndpointProxy
import com.quanoto.medikaynak.net.model.request.AddOrUpdateNoteRequest

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NoteRepositoryImp @Inject constructor(private val proxy: EndpointProxy) : NoteRepository {

    override fun userNote(digiPathId: Long, cursor: String?) = proxy.userNote(digiPathId, cursor)

    override fun addUserNote(digiPathId: Long, payload: AddOrUpdateNoteRequest) = proxy.addUserNote(digiPathId, payload)

    override fun removeUserNote(digiPathId: Long, noteId: Long) = proxy.removeUserNote(digiPathId, noteId)

    override fun updateUserNote(digiPathId: Long, payload: AddOrUpdateNoteRequest) = proxy.updateUserNote(digiPathId, payload)
}
