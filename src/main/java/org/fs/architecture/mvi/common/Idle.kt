/*
 * Stateless singleton SyncState, so every reference is the same instance; toString gives idle.
 */
package org.fs.architecture.mvi.common

object Idle : SyncState() {
    override fun toString() = "idle"
}
