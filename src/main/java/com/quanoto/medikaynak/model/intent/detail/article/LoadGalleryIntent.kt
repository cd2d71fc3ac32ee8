/*
 * Emits two gallery reducers, in order, on subscription. The first loads the given images and
 * start position under Operation(1). The second returns the model to Idle with an empty list and
 * position 0.
 */
package com.quanoto.medikaynak.model.intent.detail.article

import com.quanoto.medikaynak.model.entity.ImageEntity
import com.quanoto.medikaynak.model.model.GalleryModel
import io.reactivex.Observable
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadGalleryIntent(private val data: List<ImageEntity>, private val position: Int) :
    ObservableIntent<GalleryModel>() {

    override fun invoke(): Observable<(GalleryModel) -> GalleryModel> {
        return Observable.just(
            { model: GalleryModel -> model.copy(state = Operation(1), data = data, position = position) },
            { model: GalleryModel -> model.copy(state = Idle, data = emptyList(), position = 0) }
        )
    }
}
