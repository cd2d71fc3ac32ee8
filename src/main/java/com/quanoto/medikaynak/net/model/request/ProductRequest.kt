/*
 * Request body carrying an optional tag list and an optional cursor string.
 */
package com.quanoto.medikaynak.net.model.request

import com.quanoto.medikaynak.model.entity.TagEntity
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductRequest(
    val tags: List<TagEntity>?,
    val cursor: String?,
)
