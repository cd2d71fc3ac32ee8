/*
 * Empty event class, so there is nothing to pass besides its type.
 */
package com.quanoto.medikaynak.model.event.profile

import org.fs.architecture.mvi.common.Event

class ShowUserDocumentEvent : Event
