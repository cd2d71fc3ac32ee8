/*
 * Request body that wraps one required user note under the JSON key "note".
 */
package com.quanoto.medikaynak.net.model.request

import com.quanoto.medikaynak.model.entity.UserNoteEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddOrUpdateNoteRequest(
    @Json(name = "note") val note: UserNoteEntity
)
