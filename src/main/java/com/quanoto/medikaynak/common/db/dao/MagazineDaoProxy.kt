/*
 * Gives a reactive front to the magazine queries. Change streams stay Flowable, one-shot reads
 * become Observable, and writes become Completable, so nothing reaches the database until a
 * subscriber is attached.
 */
package com.quanoto.medikaynak.common.db.dao

import com.quanoto.medikaynak.common.db.entity.MagazineEntity

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable

interface MagazineDaoProxy {

    // Flowable

    fun notifyOnMagazines(): Flowable<List<MagazineEntity>>

    fun notifyOnMagazineByDocumentId(documentId: Long): Flowable<MagazineEntity>

    fun notifyOnMagazineByDocumentUrl(documentUrl: String): Flowable<MagazineEntity>

    // Observable

    fun magazines(): Observable<List<MagazineEntity>>

    /**
     * Lookups emit a non-null entity, and the implementation substitutes MagazineEntity.EMPTY when
     * nothing matches, so callers compare against EMPTY instead of checking for null.
     */
    fun magazineById(id: Long): Observable<MagazineEntity>

    fun magazineByDocumentId(documentId: Long): Observable<MagazineEntity>

    fun magazineByDocumentUrl(documentUrl: String): Observable<MagazineEntity>


    // Completable

    fun create(entity: MagazineEntity) : Completable

    fun update(entity: MagazineEntity) : Completable

    fun delete(entity: MagazineEntity) : Completable

    fun deleteById(documentId: Long) : Completable

    fun clearAll() : Completable
}
