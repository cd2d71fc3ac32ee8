/*
 * Holds one event's optional id, title, image URL, date, share link and location, which can be
 * read from JSON through Moshi and passed between Android components as a Parcelable.
 * writeToParcel and Creator must handle the fields in the same order. Each nullable Long is
 * preceded by an int flag so that a null value survives the round trip.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventEntity(
        val id: Long? = null,
        val title: String? = null,
        val imageUrl: String? = null,
        val date: Long? = null,
        val shareLink: String? = null,
        val location: String? = null

): Parcelable {

    companion object {
        /**
         * Every field is null here, just as with the constructor defaults.
         */
        val EMPTY = EventEntity()

        @JvmField
        val CREATOR: Parcelable.Creator<EventEntity> = Creator()
    }

    class Creator: Parcelable.Creator<EventEntity> {
        override fun createFromParcel(parcelIn: Parcel) = EventEntity(
                parcelIn.run{
                    // A zero flag from writeToParcel means the id was null, so no long follows it
                    // and none is read.
                    if (readInt() != 0) readLong() else null
                },
                parcelIn.readString(),
                parcelIn.readString(),
                parcelIn.run{
                    if (readInt() != 0) readLong() else null
                },
                parcelIn.readString(),
                parcelIn.readString()
        )
        override fun newArray(size: Int): Array<EventEntity?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {

        // Parcel has no nullable long, so a 1 or 0 flag tells createFromParcel whether a long
        // comes next.
        if (id != null) {
            writeInt(1)
            writeLong(id)
        } else {
            writeInt(0)
        }

        writeString(title)
        writeString(imageUrl)

        if (date != null) {
            writeInt(1)
            writeLong(date)
        } else {
            writeInt(0)
        }

        writeString(shareLink)
        writeString(location)
    }

}
