/*
 * Pairs a SyncState with a data payload; both are open so subclasses can override them.
 */
package org.fs.architecture.mvi.common

open class Model<T>(
    open val state: SyncState,
    open val data: T
)
