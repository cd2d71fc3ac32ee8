/*
 * Exposes data and SyncState streams, is attached and detached, and takes Intents through accept.
 */
package org.fs.architecture.mvi.common

import io.reactivex.Observable

interface ViewModel<T> {
    fun storage(): Observable<T>
    fun state(): Observable<SyncState>
    fun attach()
    fun detach()
    fun accept(intent: Intent)
}
