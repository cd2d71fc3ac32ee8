/*
 * Carries a tag list and a cursor string for a request body.
 */
package com.quanoto.medikaynak.net.model.request

import com.quanoto.medikaynak.model.entity.TagEntity
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DigiPathRequest(
    val tags: List<TagEntity>?,
    val cursor: String?
)
