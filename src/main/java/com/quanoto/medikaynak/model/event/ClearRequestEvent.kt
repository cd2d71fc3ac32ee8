/*
 * Event with no fields. As a plain class, each instance equals only itself.
 */
package com.quanoto.medikaynak.model.event

import org.fs.architecture.mvi.common.Event

class ClearRequestEvent : Event
