/*
 * Holds one event's details and turns it into an Android Parcel and back. writeToParcel and
 * CREATOR.createFromParcel share one field order, with an int flag of 1 or 0 before each nullable
 * Long, the list and the coordinate, so the reader knows whether a value follows. Strings go
 * straight through writeString and readString. Related events are themselves EventDetailEntity
 * values, so both sides recurse through nested lists, and the coordinate uses CoordinateEntity's
 * own writer and CREATOR, which must stay paired.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * generateAdapter makes Moshi load EventDetailEntityJsonAdapter from this package; every parameter
 * defaults to null, so any subset of JSON fields can build an instance.
 */
@JsonClass(generateAdapter = true)
data class EventDetailEntity(
    val id: Long? = null,
    val title: String? = null,
    val date: Long? = null,
    val location: String? = null,
    val imageUrl: String? = null,
    val p: String? = null,
    val relative: List<EventDetailEntity>? = null,
    val coordinate: CoordinateEntity? = null,
) : Parcelable {

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // Example: id 7 writes int 1 then long 7, while a null id writes only int 0, and
            // createFromParcel reads that flag before deciding whether to read a long.
            if (id != null) {
                writeInt(1)
                writeLong(id)
            } else {
                writeInt(0)
            }

            writeString(title)

            if (date != null) {
                writeInt(1)
                writeLong(date)
            } else {
                writeInt(0)
            }

            writeString(location)
            writeString(imageUrl)
            writeString(p)
            // Layout is flag 1, then the count, then each nested entry written in full by this
            // same method; a null list writes only flag 0, which differs from an empty list,
            // written as 1 then 0.
            if (relative != null) {
                writeInt(1)
                val size = relative.size
                writeInt(size)
                relative.forEach { detail ->
                    detail.writeToParcel(
                        this,
                        0
                    )
                }
            } else writeInt(0)

            if (coordinate != null) {
                writeInt(1)
                coordinate.writeToParcel(
                    this,
                    0
                )
            } else {
                writeInt(0)
            }
        }
    }

    companion object {
        /**
         * Android looks up a static field named CREATOR, which JvmField exposes.
         */
        @JvmField
        val CREATOR : Parcelable.Creator<EventDetailEntity> = object :
            Parcelable.Creator<EventDetailEntity> {
            override fun createFromParcel(source: Parcel): EventDetailEntity = source.run {
                val id = if (readInt() != 0) {
                    readLong()
                } else {
                    null
                }
                val title = readString()
                val date = if (readInt() != 0) {
                    readLong()
                } else {
                    null
                }

                val location = readString()
                val imageUrl = readString()
                val p = readString()
                // Each nested entry is rebuilt by this same creator, so the reads here must mirror
                // the recursive writes exactly.
                val relative = if (readInt() != 0) {
                    val size = readInt()
                    val list = ArrayList<EventDetailEntity>(size)
                    repeat(size) {
                        list.add(createFromParcel(this))
                    }
                    list
                } else {
                    null
                }

                val coordinate =
                    if (readInt() != 0) CoordinateEntity.CREATOR.createFromParcel(
                        this) else null
                return@run EventDetailEntity(
                    id,
                    title,
                    date,
                    location,
                    imageUrl,
                    p,
                    relative,
                    coordinate
                )
            }

            override fun newArray(size: Int): Array<EventDetailEntity?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Shared instance with every property null.
         */
        val EMPTY = EventDetailEntity()
    }
}
