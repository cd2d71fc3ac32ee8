/*
 * Holds one user video's id, title, image link, video link, share link and date, every field
 * optional, and lets it travel as JSON through Moshi and between Android components as a Parcel.
 * writeToParcel and CREATOR must handle the fields in the same order.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true

)
data class UserVideoEntity(
        val id: Long? = null,
        val title: String? = null,
        val imageUrl: String? = null,
        val videoUrl: String? = null,
        val shareLink: String? = null,
        val date: Long? = null,
) : Parcelable {

    companion object {
        /**
         * Shared instance with every field null.
         */
        val EMPTY = UserVideoEntity()
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserVideoEntity> {
            override fun createFromParcel(src: Parcel): UserVideoEntity {
                // Reads the fields in the exact order writeToParcel wrote them. A flag int of 0
                // means the Long was null and no Long value follows.
                return UserVideoEntity(
                        if (src.readInt() != 0) src.readLong() else null,
                        src.readString(), // title
                        src.readString(), // imageUrl
                        src.readString(), // videoUrl
                        src.readString(), // shareLink
                        if (src.readInt() != 0) src.readLong() else null
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<UserVideoEntity?>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {

        // Nullable Longs are written as a presence flag followed by the value. For example, id 7
        // writes 1 then 7, while a null id writes only 0. Strings go straight through writeString,
        // which accepts null.
        if (id != null) {
            writeInt(1)
            writeLong(id)
        } else {
            writeInt(0)
        }

        writeString(title)
        writeString(imageUrl)
        writeString(videoUrl)
        writeString(shareLink)

        if (date != null) {
            writeInt(1)
            writeLong(date)
        } else {
            writeInt(0)
        }

    }



}
