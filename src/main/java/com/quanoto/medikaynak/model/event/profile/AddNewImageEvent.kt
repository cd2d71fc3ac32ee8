/*
 * Event with no fields, so only its type signals a new-image request.
 */
package com.quanoto.medikaynak.model.event.profile

import org.fs.architecture.mvi.common.Event

class AddNewImageEvent : Event
