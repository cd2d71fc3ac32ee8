/*
 * Holds a learning item that can nest child items of the same type, and it is serialized in two
 * ways. Moshi builds it from JSON through a generated adapter. For Android Parcel transport,
 * writeToParcel writes the fields and the CREATOR reads them back in the same order. The nullable
 * id and the child list are each preceded by an int presence flag, so any change to the writer
 * needs the matching change in the reader.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LearningEntity(val id: Long? = null,
                          val imageUrl: String? = null,
                          val title: String? = null,
                          val textColor: String? = null,
                          val url: String? = null,
                          val backgroundUrl: String? = null,
                          val items: List<LearningEntity>? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: id = 5 with one child writes 1, 5L, the five strings, then 1, 1, followed by all of
     * the child's own fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(imageUrl)
        parcel.writeString(title)
        parcel.writeString(textColor)
        parcel.writeString(url)
        parcel.writeString(backgroundUrl)
        if (items != null) {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            items.forEach {
                // Children carry no type marker, so the reader assumes each one is a
                // LearningEntity and recurses as deep as the writer did.
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        val EMPTY = LearningEntity()

        @JvmField
        val CREATOR = object : Parcelable.Creator<LearningEntity> {

            override fun createFromParcel(parcel: Parcel): LearningEntity {
                return LearningEntity(if (parcel.readInt() != 0) parcel.readLong() else null,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() != 0) {
                            (0 until parcel.readInt()).map {
                                createFromParcel(parcel)
                            }
                        } else {
                            null
                        })
            }


            override fun newArray(size: Int): Array<LearningEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
