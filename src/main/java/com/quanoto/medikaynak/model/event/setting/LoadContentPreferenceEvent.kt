/*
 * Carries no arguments, so creating it needs only the empty constructor.
 */
package com.quanoto.medikaynak.model.event.setting

import org.fs.architecture.mvi.common.Event

class LoadContentPreferenceEvent : Event
