/*
 * Reducer that passes Operation(1) and tabId as the first two copy arguments, keeping every other
 * ContentModel field.
 */
package com.quanoto.medikaynak.model.intent

import com.quanoto.medikaynak.model.model.ContentModel
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.common.ReducerIntent

class LoadContentIntent(private val tabId: Int) : ReducerIntent<ContentModel>() {
    override operator fun invoke(model: ContentModel) = model.copy(Operation(1), tabId)
}
