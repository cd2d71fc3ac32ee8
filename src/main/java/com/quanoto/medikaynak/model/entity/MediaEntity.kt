/*
 * Holds optional metadata for one media file (file, display name, MIME type, taken value, size)
 * and carries it inside Android Parcels. writeToParcel and Creator.createFromParcel must handle
 * fields in the same order, because a Parcel holds no field names. EMPTY is an instance with every
 * field null.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable

import java.io.File

/**
 * Silences the deprecation warning from the untyped readSerializable call in Creator.
 */
@Suppress("DEPRECATION")
data class MediaEntity(
    val file: File? = null,
    val displayName: String? = null,
    val mimeType: String? = null,
    val taken: Long? = null,
    val size: Long? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(file)
        parcel.writeString(displayName)
        parcel.writeString(mimeType)
        // Nullable longs are written as a presence flag followed by the value
        val taken = this.taken
        // Example: taken = 5 writes int 1 then long 5, while null writes only int 0, which
        // createFromParcel reads as "no long follows".
        if (taken != null) {
            parcel.writeInt(1)
            parcel.writeLong(taken)
        } else {
            parcel.writeInt(0)
        }
        val size = this.size
        if (size != null) {
            parcel.writeInt(1)
            parcel.writeLong(size)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MediaEntity> {
        override fun createFromParcel(parcel: Parcel): MediaEntity {
            return MediaEntity(
                file = parcel.readSerializable() as File?,
                displayName = parcel.readString(),
                mimeType = parcel.readString(),
                taken = if (parcel.readInt() !=
                    0
                ) parcel.readLong()
                else null,
                size = if (parcel.readInt() !=
                    0
                ) parcel.readLong()
                else null
            )
        }

        override fun newArray(size: Int): Array<MediaEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        val EMPTY = MediaEntity()

        @JvmField
        val CREATOR: Parcelable.Creator<MediaEntity> = Creator()
    }
}
