/*
 * Sealed root of sync states; Idle, Failure and Operation in this package extend it.
 */
package org.fs.architecture.mvi.common

sealed class SyncState
