/*
 * Holds one explore entry whose fields are all optional and whose items may nest further entries,
 * and carries it across Android Parcels. writeToParcel writes the sixteen properties in a fixed
 * order, and Creator.createFromParcel reads them back in that same order, so the two methods must
 * change together. Each nullable number or Boolean is preceded by an int presence flag: 1 when a
 * value follows, 0 when it is null. Nested items go through the same write and read pair
 * recursively.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExploreEntity(
    val id: Long? = null,
    val title: String? = null,
    val caption: String? = null,
    val type: String? = null,
    val imageUrl: String? = null,
    val videoUrl: String? = null,
    val url: String? = null,
    val notice: String? = null,

    val live: Boolean? = null,
    val date: Long? = null,
    val videoCount: Int? = null,
    val eventCount: Int? = null,

    val duration: Long? = null,
    val location: String? = null,
    val shareLink: String? = null,
    val items: List<ExploreEntity>? = null
) : Parcelable {
    companion object {
        /**
         * Every property is null here; because this is a data class, EMPTY equals any
         * ExploreEntity() built with no arguments.
         */
        val EMPTY = ExploreEntity()

        @JvmField
        val CREATOR: Parcelable.Creator<ExploreEntity> = Creator()
    }

    class Creator : Parcelable.Creator<ExploreEntity> {
        override fun createFromParcel(parcel: Parcel): ExploreEntity {
            // Arguments follow writeToParcel's order exactly. Strings are read directly because
            // writeString and readString carry null themselves. For live, the int after the flag
            // maps nonzero to true.
            return ExploreEntity(
                parcel.readInt().let { if (it != 0) parcel.readLong() else null },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
                parcel.readInt().let { if (it != 0) parcel.readLong() else null },
                parcel.readInt().let { if (it != 0) parcel.readInt() else null },
                parcel.readInt().let { if (it != 0) parcel.readInt() else null },
                parcel.readInt().let { if (it != 0) parcel.readLong() else null },
                parcel.readString(),
                parcel.readString(),
                // presence flag, then element count, then the elements
                parcel.readInt().let { if (it != 0) parcel.readInt().let { size -> ArrayList<ExploreEntity>(size).apply {
                    // With two children the parcel holds 1, 2, child, child, and each child is
                    // read by a recursive createFromParcel. An empty list holds 1, 0 and comes
                    // back as an empty list, not null.
                    for (i in 0 until size) {
                        add(CREATOR.createFromParcel(parcel))
                    }
                } } else null }
            )
        }

        override fun newArray(size: Int): Array<ExploreEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // For id 42 this writes 1 then 42L; for a null id it writes only 0, which the reader
            // checks before reading a long.
            id?.let { writeInt(1); writeLong(it) } ?: writeInt(0)
            writeString(title)
            writeString(caption)
            writeString(type)
            writeString(imageUrl)
            writeString(videoUrl)
            writeString(url)
            writeString(notice)

            live?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
            date?.let { writeInt(1); writeLong(it) } ?: writeInt(0)
            videoCount?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            eventCount?.let { writeInt(1); writeInt(it) } ?: writeInt(0)

            duration?.let { writeInt(1); writeLong(it) } ?: writeInt(0)
            writeString(location)
            writeString(shareLink)
            // Each child writes itself with flags 0 in the same field order, so nesting depth is
            // limited only by the data.
            items?.let { writeInt(1); writeInt(it.size); it.forEach { it.writeToParcel(this,0) } } ?: writeInt(0)
        }
    }
}
