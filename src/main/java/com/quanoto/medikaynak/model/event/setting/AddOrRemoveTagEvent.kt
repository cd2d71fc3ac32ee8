/*
 * As a data class, two of these events compare equal when their tags are equal.
 */
package com.quanoto.medikaynak.model.event.setting

import com.quanoto.medikaynak.model.entity.TagEntity
import org.fs.architecture.mvi.common.Event

data class AddOrRemoveTagEvent(
    val tag: TagEntity
) : Event
