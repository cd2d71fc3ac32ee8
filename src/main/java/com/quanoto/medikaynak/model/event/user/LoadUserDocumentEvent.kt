package com.quanoto.medikaynak.model.event.user

import org.fs.architecture.mvi.common.Event

/**
 * Stateless Event; as a plain class, two separately created instances are never equal.
 */
class LoadUserDocumentEvent : Event
