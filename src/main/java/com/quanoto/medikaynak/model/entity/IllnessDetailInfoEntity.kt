/*
 * Holds three optional strings, p, h and imageUrl, marked for Moshi JSON conversion and passed
 * between Android components as a Parcel.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IllnessDetailInfoEntity
constructor(
    val p: String? = null,
    val h: String? = null,
    val imageUrl: String? = null
) : Parcelable {
    companion object {
        /**
         * Shared instance with all three fields null.
         */
        val EMPTY = IllnessDetailInfoEntity()

        @JvmField
        val CREATOR: Parcelable.Creator<IllnessDetailInfoEntity> =
            object : Parcelable.Creator<IllnessDetailInfoEntity> {
                // Strings are read back in the exact order writeToParcel writes them; changing
                // only one of the two orders would swap field values.
                override fun createFromParcel(parcel: Parcel) = IllnessDetailInfoEntity(
                    p = parcel.readString(),
                    h = parcel.readString(),
                    imageUrl = parcel.readString()
                )

                override fun newArray(size: Int): Array<IllnessDetailInfoEntity?> =
                    arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(p)
        parcel.writeString(h)
        parcel.writeString(imageUrl)
    }
}
