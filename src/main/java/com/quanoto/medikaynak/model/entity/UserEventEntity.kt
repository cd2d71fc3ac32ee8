/*
 * Holds one user event whose properties are all optional and null by default. The matching Moshi
 * adapter reads it from JSON, and as a Parcelable it can be passed between Android components.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order: id, title,
 * imageUrl, location, shareLink, date.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserEventEntity(
    val id: Long? = null,
    val title: String? = null,
    val imageUrl: String? = null,
    val location: String? = null,
    val shareLink: String? = null,
    val date: Long? = null,
) : Parcelable {
    companion object {
        /**
         * Instance with every property null.
         */
        val EMPTY = UserEventEntity()
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserEventEntity> {
            override fun createFromParcel(parcel: Parcel): UserEventEntity {
                // Reads fields in exactly the order writeToParcel wrote them; a nonzero flag int
                // means a long follows, so a null id was written as just 0 and no long is read for
                // it.
                return UserEventEntity(
                    id = if (parcel.readInt() != 0) parcel.readLong() else null,
                    title = parcel.readString(),
                    imageUrl = parcel.readString(),
                    location = parcel.readString(),
                    shareLink = parcel.readString(),
                    date = if (parcel.readInt() != 0) parcel.readLong() else null,
                )
            }

            override fun newArray(size: Int): Array<UserEventEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else parcel.writeInt(0)
        parcel.writeString(title)
        parcel.writeString(imageUrl)
        parcel.writeString(location)
        parcel.writeString(shareLink)
        if (date != null) {
            parcel.writeInt(1)
            parcel.writeLong(date)
        } else parcel.writeInt(0)
    }
}
