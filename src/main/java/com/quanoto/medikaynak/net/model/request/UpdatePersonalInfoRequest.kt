/*
 * Holds optional profile changes, and every field defaults to null; the JSON adapter relies on
 * these defaults for keys missing from the input.
 */
package com.quanoto.medikaynak.net.model.request

import com.quanoto.medikaynak.model.entity.CityPickableEntity
import com.quanoto.medikaynak.model.entity.PickableCode
import com.quanoto.medikaynak.model.entity.WorkplacePickableEntity
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatePersonalInfoRequest(
    val name: String? = null,
    val surname: String? = null,
    val phone: String? = null,
    val job: PickableCode? = null,
    val education: PickableCode? = null,
    val gender: Int? = null,
    val city: CityPickableEntity? = null,
    val workplace: WorkplacePickableEntity? = null
)
