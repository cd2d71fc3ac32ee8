/*
 * Request body holding an optional tag list and an optional cursor string, both null when not
 * given.
 */
package com.quanoto.medikaynak.net.model.request

import com.quanoto.medikaynak.model.entity.TagEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleRequest(
    @Json(name = "tags") val tags: List<TagEntity>? = null,
    @Json(name = "cursor") val cursor: String? = null
)
