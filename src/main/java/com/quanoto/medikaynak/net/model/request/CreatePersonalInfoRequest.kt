/*
 * Holds the personal details sent in a request body. Every property is nullable and defaults to
 * null, so callers set only the fields they have.
 */
package com.quanoto.medikaynak.net.model.request

import com.quanoto.medikaynak.model.entity.AgreementEntity
import com.quanoto.medikaynak.model.entity.CityPickableEntity
import com.quanoto.medikaynak.model.entity.PickableCode
import com.quanoto.medikaynak.model.entity.WorkplacePickableEntity
import com.squareup.moshi.JsonClass

/**
 * The annotation pairs this class with CreatePersonalInfoRequestJsonAdapter, which maps each
 * property to a JSON key with the same name.
 */
@JsonClass(generateAdapter = true)
data class CreatePersonalInfoRequest(
    val name: String? = null,
    val surname: String? = null,
    val phone: String? = null,
    val job: PickableCode? = null,
    val education: PickableCode? = null,
    val email: String? = null,
    val gender: Int? = null,
    val city: CityPickableEntity? = null,
    val workplace: WorkplacePickableEntity? = null,
    val promotion: AgreementEntity? = null,
    val agreement: AgreementEntity? = null
)
