/*
 * Carries four optional colour values as strings and passes them through a Parcel in a fixed
 * order. Every field defaults to null, and EMPTY is the all-null instance.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaletteEntity(
    val selectedTextColor: String? = null,
    val defaultTextColor: String? = null,
    val defaultBackgroundColor: String? = null,
    val selectedBackgroundColor: String? = null
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as the static field that Android looks up when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PaletteEntity> = object : Parcelable.Creator<PaletteEntity> {
            // Reads in the same order that writeToParcel writes; readString returns null wherever
            // null was written, which matches the nullable fields.
            override fun createFromParcel(parcel: Parcel) = PaletteEntity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<PaletteEntity>(size)
        }

        val EMPTY = PaletteEntity()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(selectedTextColor)
        writeString(defaultTextColor)
        writeString(defaultBackgroundColor)
        writeString(selectedBackgroundColor)
    }
}
