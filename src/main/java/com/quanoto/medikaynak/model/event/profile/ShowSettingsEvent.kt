/*
 * Implements Event with an empty constructor, an empty body and no data.
 */
package com.quanoto.medikaynak.model.event.profile

import org.fs.architecture.mvi.common.Event

class ShowSettingsEvent : Event
