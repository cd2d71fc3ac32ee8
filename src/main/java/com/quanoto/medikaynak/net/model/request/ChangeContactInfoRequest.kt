/*
 * Request body holding two optional agreement entities under the JSON keys agreement and
 * promotion, both null when absent.
 */
package com.quanoto.medikaynak.net.model.request

import com.quanoto.medikaynak.model.entity.AgreementEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangeContactInfoRequest(
    @Json(name = "agreement") val agreement: AgreementEntity? = null,
    @Json(name = "promotion") val promotion: AgreementEntity? = null
)
