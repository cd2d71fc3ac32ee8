package org.fs.architecture.mvi.util

/**
 * True when the collection is neither null nor empty.
 */
fun <T> Collection<T>?.isNotNullOrEmpty(): Boolean = this != null && this.isNotEmpty()
