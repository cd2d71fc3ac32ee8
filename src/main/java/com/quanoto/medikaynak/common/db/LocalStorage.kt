/*
 * Defines the Room database that holds the magazines table and hands out one instance per process.
 * Callers get it through shared(context) and then reach stored magazines through magazineDao().
 * The first call builds the instance from the database file magazine.db, and later calls reuse it.
 */
package com.quanoto.medikaynak.common.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.quanoto.medikaynak.common.db.dao.MagazineDao
import com.quanoto.medikaynak.common.db.entity.MagazineEntity

@Database(
    version = 1,
    exportSchema = false,
    entities = [
        (MagazineEntity::class)
    ]
)
abstract class LocalStorage : RoomDatabase() {

    abstract fun magazineDao(): MagazineDao

    companion object {

        @Volatile
        private var shared: LocalStorage? = null

        // Lazily builds the single database instance (double-checked locking)
        @JvmStatic
        fun shared(context: Context): LocalStorage = shared
            ?: synchronized(this) {
                // Checked again inside the lock, so two threads that both saw null still build
                // only one database.
                shared
                    ?: Room
                        .databaseBuilder(
                            context,
                            LocalStorage::class.java,
                            "magazine.db")
                        .build()
                        .also {
                            shared = it
                        }
            }
    }
}
