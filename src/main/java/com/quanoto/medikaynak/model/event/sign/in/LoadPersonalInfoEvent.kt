/*
 * Event with no fields and no data modifier, so each instance equals only itself.
 */
package com.quanoto.medikaynak.model.event.sign.`in`

import org.fs.architecture.mvi.common.Event

class LoadPersonalInfoEvent : Event
