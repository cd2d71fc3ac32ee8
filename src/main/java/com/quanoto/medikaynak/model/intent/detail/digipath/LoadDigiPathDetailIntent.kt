/*
 * Builds the detail model from the values it is given, without any repository call. It
 * synchronously emits three reducers in order. The first sets operation 1 with an empty entity,
 * the second fills the entity from the constructor fields, and the third returns to Idle and
 * resets the entity to EMPTY.
 */
package com.quanoto.medikaynak.model.intent.detail.digipath

import com.quanoto.medikaynak.model.entity.DigiPathEntity
import com.quanoto.medikaynak.model.model.DigiPathDetailModel
import io.reactivex.Observable
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadDigiPathDetailIntent(
    private val digiPathId: Long,
    private val digiPathTitle: String,
    private val digiPathDate: Long,
    private val digiPathNoteCount: Int,
    private val digiPathUrl: String
) : ObservableIntent<DigiPathDetailModel>() {
    override fun invoke(): Observable<(DigiPathDetailModel) -> DigiPathDetailModel> =
        Observable.just<(DigiPathDetailModel) -> DigiPathDetailModel>({ it.copy(Operation(1), DigiPathEntity.EMPTY) },
            { it.copy(Operation(1), DigiPathEntity(
                digiPathId,
                title = digiPathTitle,
                url = digiPathUrl,
                noteCount = digiPathNoteCount,
                date = digiPathDate)) },
            { it.copy(Idle, DigiPathEntity.EMPTY) })
}
