/*
 * Holds an optional numeric id and title, marked for Moshi JSON conversion. It is written to an
 * Android Parcel as an int presence flag, the long id when present, then the title string.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IllnessDetailEntity
constructor(
    val id: Long? = null,
    val title: String? = null
) : Parcelable {
    companion object {
        /**
         * Shared instance with both fields null.
         */
        val EMPTY = IllnessDetailEntity()

        @JvmField
        val CREATOR: Parcelable.Creator<IllnessDetailEntity> =
            object : Parcelable.Creator<IllnessDetailEntity> {
                // Reads in write order: the flag, the long only if the flag is nonzero, then the
                // string.
                override fun createFromParcel(parcel: Parcel) = IllnessDetailEntity(
                    id = if (parcel.readInt() != 0) parcel.readLong() else null,
                    title = parcel.readString()
                )

                override fun newArray(size: Int): Array<IllnessDetailEntity?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(title)
    }
}
