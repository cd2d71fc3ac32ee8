/*
 * MVI Event bundling title, caption, url, id and a TagEntity; data-class equality compares all
 * five, so events differing only in tag are unequal.
 */
package com.quanoto.medikaynak.model.event.detail.calculation

import com.quanoto.medikaynak.model.entity.TagEntity
import org.fs.architecture.mvi.common.Event

data class LoadCalculationToolsDetailEvent(
    val title: String,
    val caption: String,
    val url: String,
    val id: Long,
    val tag: TagEntity
) : Event
