/*
 * Declares the Room queries over the magazines table, and Room generates the implementation from
 * these annotations. The Flowable methods emit again whenever the table changes. The plain methods
 * run once on the calling thread and return null when no row matches. Writes insert with replace
 * on conflict, update or delete by entity, or delete by document id or all rows.
 */
package com.quanoto.medikaynak.common.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.quanoto.medikaynak.common.db.entity.MagazineEntity

import io.reactivex.Flowable

@Dao
interface MagazineDao {

    @Query("SELECT * FROM magazines")
    fun notifyOnMagazines(): Flowable<List<MagazineEntity>>

    /**
     * A Flowable of a non-null entity emits nothing while no row matches, and starts emitting once
     * a matching row appears.
     */
    @Query("SELECT * FROM magazines WHERE magazine_document_id = :documentId LIMIT 1")
    fun notifyOnMagazineByDocumentId(documentId: Long): Flowable<MagazineEntity>


    @Query("SELECT * FROM magazines WHERE magazine_url = :documentUrl LIMIT 1")
    fun notifyOnMagazineByDocumentUrl(documentUrl: String): Flowable<MagazineEntity>

    // regular

    @Query("SELECT * FROM magazines")
    fun magazines(): List<MagazineEntity>

    @Query("SELECT * FROM magazines WHERE _id = :id LIMIT 1")
    fun magazineById(id: Long): MagazineEntity?

    @Query("SELECT * FROM magazines WHERE magazine_document_id = :documentId LIMIT 1")
    fun magazineByDocumentId(documentId: Long): MagazineEntity?

    @Query("SELECT * FROM magazines WHERE magazine_url = :documentUrl LIMIT 1")
    fun magazineByDocumentUrl(documentUrl: String): MagazineEntity?


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun create(entity: MagazineEntity)

    @Update
    fun update(entity: MagazineEntity)

    @Delete
    fun delete(entity: MagazineEntity)

    /**
     * Deletes by the document id column, not by the _id primary key that magazineById uses.
     */
    @Query("DELETE FROM magazines WHERE magazine_document_id = :documentId")
    fun deleteById(documentId: Long)

    @Query("DELETE FROM magazines")
    fun clearAll()
}
