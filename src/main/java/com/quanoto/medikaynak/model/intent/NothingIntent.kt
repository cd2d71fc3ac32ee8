/*
 * Reducer intent that returns the given model unchanged, for any Model type.
 */
package com.quanoto.medikaynak.model.intent

import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.ReducerIntent

class NothingIntent<T : Model<*>> : ReducerIntent<T>() {
    override fun invoke(o: T): T {
        return o
    }
}
