/*
 * Holds a picked product, a true/false side-effect pick and free text, all non-null, for Moshi
 * JSON serialization.
 */
package com.quanoto.medikaynak.net.model.request

import com.quanoto.medikaynak.model.entity.ProductPickableEntity
import com.quanoto.medikaynak.model.entity.TrueFalsePickableEntity
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiteratureRequest(
    val product: ProductPickableEntity,
    val sideEffect: TrueFalsePickableEntity,
    val text: String
)
