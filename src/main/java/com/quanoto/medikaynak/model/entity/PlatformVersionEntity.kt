/*
 * Holds an app version name and a nullable force-update flag. A generated Moshi adapter reads it
 * from JSON, and Android components pass it between each other as a Parcelable. Creator must read
 * fields in the order writeToParcel writes them: the string first, then a presence int of 1 or 0,
 * then the flag as 1 or 0 only when the presence int is 1.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlatformVersionEntity(
    val versionName: String? = null,
    val shouldForceUpdate: Boolean? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlatformVersionEntity> = Creator()

        val EMPTY: PlatformVersionEntity = PlatformVersionEntity()
    }

    class Creator : Parcelable.Creator<PlatformVersionEntity> {
        override fun createFromParcel(parcel: Parcel) = PlatformVersionEntity(
            versionName = parcel.readString(),
            shouldForceUpdate = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
        )

        override fun newArray(size: Int) = arrayOfNulls<PlatformVersionEntity>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(versionName)
        parcel.writeInt((shouldForceUpdate?.let { 1 } ?: 0))
        shouldForceUpdate?.let { parcel.writeInt(if (it) 1 else 0) }
    }
}
