/*
 * SyncState holding an integer type and a flag defaulting to false; equality compares both fields.
 */
package org.fs.architecture.mvi.common

data class Operation(
    val type: Int,
    val initialState: Boolean = false
) : SyncState() {
    override fun toString(): String = "Operation of type: $type with state: $initialState"
}
