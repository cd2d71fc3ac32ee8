/*
 * Holds one optional image URL; EMPTY is the shared instance whose URL is null.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ImageEntity(
    val imageUrl: String? = null
) : Parcelable {
    companion object {
        val EMPTY = ImageEntity()
    }
}
