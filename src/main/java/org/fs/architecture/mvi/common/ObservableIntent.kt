package org.fs.architecture.mvi.common

import io.reactivex.Observable

/**
 * An intent that does its work asynchronously. invoke returns a stream of reducers; the view
 * model applies each reducer, in order, to the model it holds at the time the reducer arrives.
 */
abstract class ObservableIntent<T : Model<*>> : Intent() {

    abstract operator fun invoke(): Observable<(T) -> T>
}
