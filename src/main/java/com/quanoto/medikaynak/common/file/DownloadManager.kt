/*
 * Declares the operations for magazine downloads: queueing one, scheduling a cleanup, checking
 * whether an entity is available and showing it in a view.
 */
package com.quanoto.medikaynak.common.file

import android.content.Context
import com.quanoto.medikaynak.common.db.entity.MagazineEntity
import io.reactivex.Completable
import org.fs.architecture.mvi.common.View

interface DownloadManager {


    fun enqueue(context: Context?, entity: MagazineEntity): Completable

    fun cleanUp(context: Context?)

    fun checkIfAvailable(entity: MagazineEntity): Boolean

    fun showIfAvailable(entity: MagazineEntity, view: View)

}
