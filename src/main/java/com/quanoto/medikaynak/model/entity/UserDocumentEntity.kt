/*
 * Holds a user document's id, title, document URL and date, all nullable and defaulting to null,
 * and moves it through Android Parcels and, through the Moshi adapter the annotation asks for, to
 * and from JSON. createFromParcel reads the fields in exactly the order writeToParcel writes them.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserDocumentEntity(
    val id: Long? = null,
    val title: String? = null,
    val documentUrl: String? = null,
    val date: Long? = null,
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UserDocumentEntity> = Creator()

        val EMPTY = UserDocumentEntity()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A Parcel can't hold a null Long, so an int flag of 1 or 0 marks whether the id's long
        // follows.
        if (id != null) {
            dest.writeInt(1)
            dest.writeLong(id!!)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(title)
        dest.writeString(documentUrl)
        if (date != null) {
            dest.writeInt(1)
            dest.writeLong(date!!)
        } else {
            dest.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<UserDocumentEntity> {
        override fun createFromParcel(source: Parcel) = UserDocumentEntity(
            id = if (source.readInt() != 0) source.readLong() else null,
            title = source.readString(),
            documentUrl = source.readString(),
            date = if (source.readInt() != 0) source.readLong() else null
        )

        override fun newArray(size: Int) = arrayOfNulls<UserDocumentEntity>(size)
    }
}
