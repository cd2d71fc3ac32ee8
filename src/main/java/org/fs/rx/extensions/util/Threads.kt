package org.fs.rx.extensions.util

import android.os.Looper

import io.reactivex.Observer
import io.reactivex.disposables.Disposables

import java.util.WeakHashMap

/**
 * View listeners may only be set on the main thread. Off it, the observer gets an error and false
 * is returned, so the caller adds no listener.
 */
fun checkMainThread(observer: Observer<*>): Boolean {
    if (Looper.myLooper() != Looper.getMainLooper()) {
        observer.onSubscribe(Disposables.empty())
        observer.onError(IllegalStateException("Expected to be called on the main thread but was " +
                Thread.currentThread().name))
        return false
    }
    return true
}

/**
 * Remembers which subscription last set a single-listener slot of a view (click, checked
 * change, ...). A disposed subscription clears the slot only while it still owns it, so it never
 * removes the listener of a newer subscription on the same view. Used on the main thread only.
 */
internal class ListenerSlot {

    private val owners = WeakHashMap<Any, Any>()

    fun take(target: Any, owner: Any) {
        owners[target] = owner
    }

    fun release(target: Any, owner: Any): Boolean {
        if (owners[target] !== owner) return false
        owners.remove(target)
        return true
    }
}
