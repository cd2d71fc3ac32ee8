/*
 * A payload-free MVI event that is distinguished only by its type.
 */
package com.quanoto.medikaynak.model.event.medipod

import org.fs.architecture.mvi.common.Event

class LoadMedipodEvent : Event
