/*
 * Declares note operations on a digiPath item: a list read with an optional cursor, plus add,
 * remove and update, each returning an RxJava Observable of Resource-wrapped UserNoteEntity data.
 */
package com.quanoto.medikaynak.common.repo

import com.quanoto.medikaynak.model.entity.UserNoteEntity
import com.quanoto.medikaynak.net.model.request.AddOrUpdateNoteRequest
import com.quanoto.medikaynak.net.model.response.Resource

import io.reactivex.Observable

interface NoteRepository {

    /**
     * Omitting cursor passes null.
     */
    fun userNote(digiPathId: Long, cursor: String? = null): Observable<Resource<List<UserNoteEntity>>>

    fun addUserNote(digiPathId: Long, payload: AddOrUpdateNoteRequest): Observable<Resource<UserNoteEntity>>

    fun removeUserNote(digiPathId: Long, noteId: Long): Observable<Resource<UserNoteEntity>>

    fun updateUserNote(digiPathId: Long, payload: AddOrUpdateNoteRequest): Observable<Resource<UserNoteEntity>>
}
