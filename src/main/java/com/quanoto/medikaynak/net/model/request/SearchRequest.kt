/*
 * Search payload: a required query plus an optional tag list and cursor, both null by default.
 */
package com.quanoto.medikaynak.net.model.request

import com.quanoto.medikaynak.model.entity.TagEntity
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SearchRequest(
    val query: String,
    val tags : List<TagEntity>? = null,
    val cursor: String? = null
)
