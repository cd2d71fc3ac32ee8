package org.fs.architecture.mvi.util

/**
 * The empty string, written String.EMPTY.
 */
val String.Companion.EMPTY: String
    get() = ""

/**
 * A single space, written String.WHITE_SPACE.
 */
val String.Companion.WHITE_SPACE: String
    get() = " "
