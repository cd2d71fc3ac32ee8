/*
 * Builds three model reducers that replay the active tags: a loading step with no data, a loading
 * step holding the tags, then an idle step that clears data again.
 */
package com.quanoto.medikaynak.model.intent.filter

import com.quanoto.medikaynak.model.entity.TagEntity
import com.quanoto.medikaynak.model.model.FilterModel
import io.reactivex.Observable
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation
import org.fs.rx.extensions.common.Variable

class LoadFilterIntent(
        private val activeTags: Variable<List<TagEntity>>
) : ObservableIntent<FilterModel>() {
    override operator fun invoke(): Observable<(FilterModel) -> FilterModel> {
        // The tags are read when invoke runs, so each call snapshots activeTags at that moment;
        // applying all three in order leaves data empty.
        return Observable.just(
                {
                    it.copy(
                            state = Operation(1),
                            data = emptyList()
                    )
                },
                {
                    it.copy(
                            state = Operation(1),
                            data = activeTags.value
                    )
                },
                {
                    it.copy(
                            state = Idle,
                            data = emptyList()
                    )
                }
        )
    }
}
