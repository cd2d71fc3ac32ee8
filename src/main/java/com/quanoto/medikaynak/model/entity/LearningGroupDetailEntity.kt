/*
 * Holds a playlist entry that can nest further entries of the same type. JSON mapping goes through
 * a Moshi-generated adapter, and Parcel transport goes through writeToParcel and CREATOR. Nullable
 * numbers are written as an int presence flag followed by the value, strings are written directly,
 * and the playlist is written as a flag, a size, then each child in turn. The CREATOR must read
 * the fields in exactly this order, so changing any field needs matching edits on both sides.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LearningGroupDetailEntity(val id: Long? = null,
                                     val instructor: String? = null,
                                     val title: String? = null,
                                     val videoUrl: String? = null,
                                     val caption: String? = null,
                                     val duration: Long? = null,
                                     val watched: Long? = null,
                                     @Transient
                                     val index: Int? = null,
                                     val p: String? = null,
                                     val type: String? = null,
                                     val playlist: List<LearningGroupDetailEntity>? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(instructor)
        parcel.writeString(title)
        parcel.writeString(videoUrl)
        parcel.writeString(caption)
        if (duration != null) {
            parcel.writeInt(1)
            parcel.writeLong(duration)
        } else {
            parcel.writeInt(0)
        }
        if (watched != null) {
            parcel.writeInt(1)
            parcel.writeLong(watched)
        } else {
            parcel.writeInt(0)
        }
        // index is written with writeInt, so the reader must use readInt here rather than readLong
        // as for the other numbers.
        if (index != null) {
            parcel.writeInt(1)
            parcel.writeInt(index)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(p)
        parcel.writeString(type)
        if (playlist != null) {
            parcel.writeInt(1)
            parcel.writeInt(playlist.size)
            playlist.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {

        /**
         * A shared instance with every field null; data class equality makes it equal to any other
         * all-null entry.
         */
        val EMPTY = LearningGroupDetailEntity()

        @JvmField
        val CREATOR = object : Parcelable.Creator<LearningGroupDetailEntity> {
            override fun createFromParcel(parcel: Parcel): LearningGroupDetailEntity {
                // Kotlin evaluates arguments from left to right, so these reads happen in the same
                // order as the writes.
                return LearningGroupDetailEntity(if (parcel.readInt() != 0) parcel.readLong() else null,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() != 0) parcel.readLong() else null,
                        if (parcel.readInt() != 0) parcel.readLong() else null,
                        if (parcel.readInt() != 0) parcel.readInt() else null,
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() != 0) {
                            (0 until parcel.readInt()).map {
                                // This calls the Creator's own method, recursing once per child
                                // while the parcel position moves forward.
                                createFromParcel(parcel)
                            }
                        } else {
                            null
                        })
            }

            override fun newArray(size: Int): Array<LearningGroupDetailEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
