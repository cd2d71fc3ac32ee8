/*
 * Holds four optional strings and an optional nested PlatformVersionEntity, and lets them travel
 * as JSON through Moshi and as an Android Parcel. writeToParcel and CREATOR must handle the fields
 * in the same order, including the flag in front of the nested object.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(
        generateAdapter = true
)
data class VersionEntity(
        val title: String? = null,
        val message: String? = null,
        val pButtonText: String? = null,
        val nButtonText: String? = null,
        val android: PlatformVersionEntity? = null,
) : Parcelable {

    companion object {
        val EMPTY = VersionEntity()
        @JvmField
        val CREATOR = object : Parcelable.Creator<VersionEntity> {
            override fun createFromParcel(src: Parcel): VersionEntity {
                // The nested object is read only when its flag int is non-zero. Its CREATOR must
                // consume exactly what its writeToParcel wrote, or every later read shifts.
                return VersionEntity(
                        src.readString(), // title
                        src.readString(), // message
                        src.readString(), // pButtonText
                        src.readString(), // nButtonText
                        if (src.readInt() != 0) PlatformVersionEntity.CREATOR.createFromParcel(src) else null
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<VersionEntity?>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {

        writeString(title)
        writeString(message)
        writeString(pButtonText)
        writeString(nButtonText)

        // Writes flag 1 followed by the nested object's own fields inline in the same parcel. A
        // null android writes only 0.
        if (android != null) {
            writeInt(1)
            android.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }

    }




}
