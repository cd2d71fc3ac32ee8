/*
 * Adapts MagazineDao to MagazineDaoProxy and is injected as a singleton. Flowable queries pass
 * through unchanged, so their change notifications come straight from Room. One-shot reads and
 * writes are wrapped so the DAO call happens only on subscription, on whatever scheduler the
 * subscriber chooses, and a thrown database exception reaches the subscriber as onError.
 */
package com.quanoto.medikaynak.common.db.dao

import com.quanoto.medikaynak.common.db.entity.MagazineEntity

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MagazineDaoProxyImp @Inject constructor(
    private val dao: MagazineDao
) : MagazineDaoProxy {

    // Flowable

    override fun notifyOnMagazines(): Flowable<List<MagazineEntity>> {
        return dao.notifyOnMagazines()
    }

    override fun notifyOnMagazineByDocumentId(documentId: Long): Flowable<MagazineEntity> {
        return dao.notifyOnMagazineByDocumentId(documentId)
    }

    override fun notifyOnMagazineByDocumentUrl(documentUrl: String): Flowable<MagazineEntity> {
        return dao.notifyOnMagazineByDocumentUrl(documentUrl)
    }



    // Observable

    override fun magazines(): Observable<List<MagazineEntity>> {
        // Emits one snapshot for each subscription; only onNext is called, so the stream stays
        // open after the value.
        return Observable.create { emitter -> emitter.onNext(dao.magazines()) }
    }

    override fun magazineById(id: Long): Observable<MagazineEntity> {
        // A missing row maps to MagazineEntity.EMPTY because RxJava 2 rejects null values passed
        // to onNext.
        return Observable.create { emitter -> emitter.onNext(dao.magazineById(id) ?: MagazineEntity.EMPTY) }
    }

    override fun magazineByDocumentId(documentId: Long): Observable<MagazineEntity> {
        return Observable.create { emitter -> emitter.onNext(dao.magazineByDocumentId(documentId) ?: MagazineEntity.EMPTY) }
    }

    override fun magazineByDocumentUrl(documentUrl: String): Observable<MagazineEntity> {
        return Observable.create { emitter -> emitter.onNext(dao.magazineByDocumentUrl(documentUrl) ?: MagazineEntity.EMPTY) }
    }

    // Completable


    override fun create(entity: MagazineEntity): Completable {
        // fromAction runs the insert when subscribed and then completes, or signals the thrown
        // exception as an error.
        return Completable.fromAction { dao.create(entity) }
    }

    override fun update(entity: MagazineEntity): Completable {
        return Completable.fromAction { dao.update(entity) }
    }

    override fun delete(entity: MagazineEntity): Completable {
        return Completable.fromAction { dao.delete(entity) }
    }

    override fun deleteById(documentId: Long): Completable {
        return Completable.fromAction { dao.deleteById(documentId) }
    }

    override fun clearAll(): Completable {
        // Completes only after clearAll returns; if clearAll throws, create delivers the exception
        // as an error and onComplete is never reached.
        return Completable.create {
            dao.clearAll()
            it.onComplete()
        }
    }
}
