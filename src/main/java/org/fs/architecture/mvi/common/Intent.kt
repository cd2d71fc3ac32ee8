/*
 * Sealed root of the intents ViewModel.accept takes; an unqualified Intent in this package means
 * this class.
 */
package org.fs.architecture.mvi.common

sealed class Intent
