/*
 * Holds a product, a sideEffect choice and text. All three are required and non-null, so
 * MedikalRequestJsonAdapter rejects JSON that lacks any of them.
 */
package com.quanoto.medikaynak.net.model.request

import com.quanoto.medikaynak.model.entity.ProductPickableEntity
import com.quanoto.medikaynak.model.entity.TrueFalsePickableEntity
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MedikalRequest(
    val product: ProductPickableEntity,
    val sideEffect: TrueFalsePickableEntity,
    val text: String
)
