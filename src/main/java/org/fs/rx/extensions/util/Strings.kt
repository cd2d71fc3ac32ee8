package org.fs.rx.extensions.util

/**
 * The empty string, written String.EMPTY.
 */
val String.Companion.EMPTY: String
    get() = ""
