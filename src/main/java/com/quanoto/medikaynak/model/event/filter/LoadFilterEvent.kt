/*
 * A payload-free MVI event, so receivers can tell it apart only by its type.
 */
package com.quanoto.medikaynak.model.event.filter

import org.fs.architecture.mvi.common.Event

class LoadFilterEvent : Event
