/*
 * Has no properties or methods, so the type itself is the whole message.
 */
package com.quanoto.medikaynak.model.event.profile

import org.fs.architecture.mvi.common.Event

class ShowEditInfoEvent : Event
