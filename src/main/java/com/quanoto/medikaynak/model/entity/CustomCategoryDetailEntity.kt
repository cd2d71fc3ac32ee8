/*
 * Carries an optional title and url between Android components as a Parcelable; EMPTY has both
 * fields null.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable

data class CustomCategoryDetailEntity(
    val title: String? = null,
    val url: String? = null
) : Parcelable {

    companion object {
        val EMPTY = CustomCategoryDetailEntity()

        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomCategoryDetailEntity> {
            override fun createFromParcel(parcel: Parcel) = CustomCategoryDetailEntity(
                    parcel.readString(),
                    parcel.readString()
            )

            override fun newArray(size: Int): Array<CustomCategoryDetailEntity?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null and readString returns it as null, so no presence flags are
        // needed, but both sides must keep title before url.
        parcel.writeString(title)
        parcel.writeString(url)
    }
}
