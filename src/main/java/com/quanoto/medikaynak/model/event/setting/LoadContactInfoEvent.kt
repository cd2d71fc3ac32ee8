/*
 * Implements Event with no fields, so nothing is passed but the type.
 */
package com.quanoto.medikaynak.model.event.setting

import org.fs.architecture.mvi.common.Event

class LoadContactInfoEvent : Event
