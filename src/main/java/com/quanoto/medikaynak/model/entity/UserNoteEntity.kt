/*
 * Holds one user note whose properties are all optional and null by default.
 * UserNoteEntityJsonAdapter reads it from JSON, and as a Parcelable it can be passed between
 * Android components. The parcel order, shared by writeToParcel and CREATOR, is id, digiPathId,
 * title, caption, date.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserNoteEntity(
    val id: Long? = null,
    val digiPathId: Long? = null,
    val title: String? = null,
    val caption: String? = null,
    val date: Long? = null
) : Parcelable {
    companion object {
        /**
         * Instance with every property null.
         */
        val EMPTY = UserNoteEntity()
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserNoteEntity> {
            override fun createFromParcel(parcel: Parcel): UserNoteEntity {
                // Each of the three Long fields is preceded by a flag int, and a nonzero flag
                // means a long follows. For digiPathId = 7 the parcel holds 1 then 7; for null it
                // holds only 0, and no long is read.
                return UserNoteEntity(
                    id = if (parcel.readInt() != 0) parcel.readLong() else null,
                    digiPathId = if (parcel.readInt() != 0) parcel.readLong() else null,
                    title = parcel.readString(),
                    caption = parcel.readString(),
                    date = if (parcel.readInt() != 0) parcel.readLong() else null,
                )
            }

            override fun newArray(size: Int): Array<UserNoteEntity?> {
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
        if (digiPathId != null) {
            parcel.writeInt(1)
            parcel.writeLong(digiPathId)
        } else parcel.writeInt(0)
        parcel.writeString(title)
        parcel.writeString(caption)
        if (date != null) {
            parcel.writeInt(1)
            parcel.writeLong(date)
        } else parcel.writeInt(0)
    }
}
