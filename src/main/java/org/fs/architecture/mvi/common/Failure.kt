/*
 * SyncState carrying a Throwable; toString shows its localized message, printed as null when
 * absent, then the error.
 */
package org.fs.architecture.mvi.common

data class Failure(val error: Throwable) : SyncState() {
    override fun toString(): String = "error with: ${error.localizedMessage}" +
            "\ndescription: $error"
}
