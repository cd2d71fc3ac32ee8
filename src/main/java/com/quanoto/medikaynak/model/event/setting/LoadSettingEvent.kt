/*
 * Plain class implementing Event, with no properties to read.
 */
package com.quanoto.medikaynak.model.event.setting

import org.fs.architecture.mvi.common.Event

class LoadSettingEvent : Event
