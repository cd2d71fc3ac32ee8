/*
 * Event with no fields. As a plain class, instances are compared by identity.
 */
package com.quanoto.medikaynak.model.event

import org.fs.architecture.mvi.common.Event

class ShowNotificationSettingsEvent : Event
