/*
 * An MVI event carrying the chosen TagEntity, compared by value as a data class.
 */
package com.quanoto.medikaynak.model.event.filter

import com.quanoto.medikaynak.model.entity.TagEntity
import org.fs.architecture.mvi.common.Event

data class SelectFilterTagEvent(val tag: TagEntity) : Event
