/*
 * Carries an optional date, tag list and cursor string, all nullable, for Moshi JSON
 * serialization.
 */
package com.quanoto.medikaynak.net.model.request

import com.quanoto.medikaynak.model.entity.TagEntity
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventRequest(
    val date: Long?,
    val tags: List<TagEntity>?,
    val cursor: String?
)
