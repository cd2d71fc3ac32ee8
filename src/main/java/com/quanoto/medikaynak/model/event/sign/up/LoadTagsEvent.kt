/*
 * Stateless Event without a data modifier, so instances compare by identity only.
 */
package com.quanoto.medikaynak.model.event.sign.up

import org.fs.architecture.mvi.common.Event

class LoadTagsEvent : Event
