/*
 * Describes an item with an id, title, image, link, note count and a Long date, decoded from JSON
 * and sent through Parcels; EMPTY has every field null.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DigiPathEntity(
    val id: Long? = null,
    val title: String? = null,
    val imageUrl: String? = null,
    val url: String? = null,
    val noteCount: Int? = null,
    val date: Long? = null
) : Parcelable {

    companion object {
        val EMPTY = DigiPathEntity()

        @JvmField
        val CREATOR = object : Parcelable.Creator<DigiPathEntity> {
            // Reads the fields in exactly the order writeToParcel wrote them; reordering either
            // side shifts every later value.
            override fun createFromParcel(parcel: Parcel) = DigiPathEntity(
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readLong() else null
            )

            override fun newArray(size: Int): Array<DigiPathEntity?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Numeric fields get a 1 or 0 flag before their value, while strings are written bare. A
        // null noteCount therefore writes a single 0, which keeps it distinct from a count of 0,
        // which writes 1, 0.
        id?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(title)
        parcel.writeString(imageUrl)
        parcel.writeString(url)
        noteCount?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        date?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
    }
}
