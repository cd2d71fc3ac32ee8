package org.fs.architecture.mvi.common

/**
 * Marker for everything a view emits (viewEvents) or posts on the BusManager. A view model turns
 * each one into an Intent in its toIntent.
 */
interface Event
