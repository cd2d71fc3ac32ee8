/*
 * Holds an optional longitude and latitude, read from JSON and passed between Android components
 * as a Parcelable; EMPTY is the instance with both fields null.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoordinateEntity(
    val longitude: Double? = null,
    val latitude: Double? = null
) : Parcelable {

    companion object {
        val EMPTY = CoordinateEntity()

        @JvmField
        val CREATOR = object : Parcelable.Creator<CoordinateEntity> {
            override fun createFromParcel(parcel: Parcel) = CoordinateEntity(
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    if (parcel.readInt() != 0) parcel.readDouble() else null
            )

            override fun newArray(size: Int): Array<CoordinateEntity?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each coordinate is written as a presence flag of 1 or 0, followed by the double only
        // when it is present, so longitude 12.5 with no latitude writes 1, 12.5, 0.
        // createFromParcel must read in this same order.
        longitude?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        latitude?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
    }
}
