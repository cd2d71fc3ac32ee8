/*
 * Emits two reducers for a single gallery item, in order, on subscription. The first sets the
 * given ImageEntity under Operation(1). The second restores Idle and replaces the data with
 * ImageEntity.EMPTY.
 */
package com.quanoto.medikaynak.model.intent.detail.article

import com.quanoto.medikaynak.model.entity.ImageEntity
import com.quanoto.medikaynak.model.model.GalleryItemModel
import io.reactivex.Observable
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadGalleryItemIntent(private val entity: ImageEntity) : ObservableIntent<GalleryItemModel>() {

    override fun invoke(): Observable<(GalleryItemModel) -> GalleryItemModel> {
        return Observable.just(
            { model: GalleryItemModel -> model.copy(state = Operation(1), data = entity) },
            { model: GalleryItemModel -> model.copy(state = Idle, data = ImageEntity.EMPTY) }
        )
    }
}
