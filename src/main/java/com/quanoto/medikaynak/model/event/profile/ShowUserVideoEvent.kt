/*
 * Has neither properties nor methods, so only its type is meaningful.
 */
package com.quanoto.medikaynak.model.event.profile

import org.fs.architecture.mvi.common.Event

class ShowUserVideoEvent : Event
