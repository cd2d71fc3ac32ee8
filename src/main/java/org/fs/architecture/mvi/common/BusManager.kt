/*
 * Routes events through one process-wide PublishSubject: send pushes an event into it through the
 * private singleton, and add subscribes a consumer, returning the Disposable that ends the
 * subscription.
 */
package org.fs.architecture.mvi.common

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

class BusManager private constructor() {

    private fun <T : Event> post(event: T) {
        rxBus.onNext(event)
    }

    private fun register(observer: Consumer<Event>): Disposable {
        return rxBus.subscribe(observer)
    }

    companion object {
        @JvmStatic
        private val imp = BusManager()
        /**
         * A PublishSubject keeps no history, so a consumer receives only events sent after its add
         * call.
         */
        @JvmStatic
        private val rxBus = PublishSubject.create<Event>()

        @JvmStatic
        fun <T : Event> send(event: T) {
            imp.post(event)
        }

        @JvmStatic
        fun add(observer: Consumer<Event>): Disposable {
            return imp.register(observer)
        }
    }
}
