/*
 * Holds an item with an id, title, caption and url, plus query and type marked transient, and
 * parcels all six fields in a fixed order that Creator reads back.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlin.jvm.JvmField
import kotlin.jvm.Transient

@JsonClass(generateAdapter = true)
data class PharmaEntity(
    val id: Long? = null,
    val title: String? = null,
    val caption: String? = null,
    val url: String? = null,
    @Transient val query: String? = null,
    @Transient val type: String? = null
) : Parcelable {

    companion object {

        val EMPTY = PharmaEntity()

        @JvmField
        val CREATOR: Parcelable.Creator<PharmaEntity> = Creator()
    }

    class Creator : Parcelable.Creator<PharmaEntity> {
        /**
         * Only id carries a presence flag, because a primitive long cannot hold null; readString
         * and writeString carry null strings themselves.
         */
        override fun createFromParcel(parcel: Parcel): PharmaEntity =
            PharmaEntity(
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int) = arrayOfNulls<PharmaEntity>(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)

        parcel.writeString(title)
        parcel.writeString(caption)
        parcel.writeString(url)
        // Transient fields are left out of JSON by Moshi but are still written here, so they
        // survive parceling.
        parcel.writeString(query)
        parcel.writeString(type)
    }
}
