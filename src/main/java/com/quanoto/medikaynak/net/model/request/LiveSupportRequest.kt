/*
 * Holds a picked product and city with free text, plus an optional phone and list of date strings
 * that default to null.
 */
package com.quanoto.medikaynak.net.model.request

import com.quanoto.medikaynak.model.entity.CityPickableEntity
import com.quanoto.medikaynak.model.entity.ProductPickableEntity
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveSupportRequest(
    val product: ProductPickableEntity,
    val city: CityPickableEntity,
    val text: String,
    val phone: String? = null,
    val dates: List<String>? = null
)
