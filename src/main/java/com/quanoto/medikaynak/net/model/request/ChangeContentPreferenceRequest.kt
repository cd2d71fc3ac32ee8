/*
 * Request body holding a required, non-null list of tag entities.
 */
package com.quanoto.medikaynak.net.model.request

import com.quanoto.medikaynak.model.entity.TagEntity
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangeContentPreferenceRequest(
        val tags: List<TagEntity>
)
