/*
 * Holds no state, so nothing beyond its own type is passed along.
 */
package com.quanoto.medikaynak.model.event.profile

import org.fs.architecture.mvi.common.Event

class LoadProfileEvent : Event
