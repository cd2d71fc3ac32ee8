/*
 * Models a tag with an optional id, text and on/off state, converted to JSON by a generated Moshi
 * adapter and passed as a Parcelable. writeToParcel and the parcel constructor share one field
 * order, with a 1/0 presence flag before each nullable primitive. Equality and hashing use only
 * id, so tags with the same id but different text or state count as equal.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TagEntity(
    val id: Long? = null,
    val text: String? = null,
    val state: Boolean? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(text)

        if (state != null) {
            parcel.writeInt(1)
            // The Boolean is stored as an int, 1 for true, which the constructor turns back with
            // != 0.
            parcel.writeInt(if (state) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Two tags with null ids are equal, since null == null; any other type falls back to
     * Any.equals.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is TagEntity) {
            id == other.id
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int = id.hashCode()

    companion object {
        val EMPTY = TagEntity()

        val MOCK = listOf(
            TagEntity(0L, "Genel"),
            TagEntity(1L, "Onkoloji"),
            TagEntity(2L, "Hematoloji"),
            TagEntity(3L, "G\u00f6\u011f\u00fcs Hatal\u0131klar\u0131"),
            TagEntity(4L, "Nöroloji"),
            TagEntity(5L, "Patoloji"),
            TagEntity(6L, "Transplantasyon")
        )

        val MOCK_USER = listOf(
            TagEntity(1L, "Onkoloji"),
            TagEntity(2L, "Hematoloji"),
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<TagEntity> {
            override fun createFromParcel(parcel: Parcel) = TagEntity(parcel)

            override fun newArray(size: Int): Array<TagEntity?> = arrayOfNulls(size)
        }
    }
}
