/*
 * Emits three reducers in a fixed order for a LinkModel: Operation(1) with an empty Uri, then
 * Operation(1) carrying the given uri, then Idle with the Uri cleared again.
 */
package com.quanoto.medikaynak.model.intent.link

import android.net.Uri
import com.quanoto.medikaynak.model.model.LinkModel
import io.reactivex.Observable
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadLinkIntent(private val uri: Uri) : ObservableIntent<LinkModel>() {

    /**
     * Only the middle reducer's result holds the uri, so a model reduced by all three ends Idle
     * with Uri.EMPTY.
     */
    override fun invoke(): Observable<(LinkModel) -> LinkModel> = Observable.just<(LinkModel) -> LinkModel>(
        { o -> o.copy(state = Operation(1), data = Uri.EMPTY) },
        { o -> o.copy(state = Operation(1), data = uri) },
        { o -> o.copy(state = Idle, data = Uri.EMPTY) }
    )

}
