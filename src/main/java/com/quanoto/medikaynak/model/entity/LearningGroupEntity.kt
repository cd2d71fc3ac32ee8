/*
 * Holds one learning group with optional counts and nested child groups. It is turned into JSON
 * through a generated Moshi adapter and passed between Android components as a Parcelable. The
 * parcel carries no field names, so writeToParcel and Creator.createFromParcel must visit the
 * fields in the same order with the same presence flags.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class LearningGroupEntity(
    val id: Long? = null,
    val h: String? = null,
    val p: String? = null,
    val title: String? = null,
    val instructor: String? = null,
    val videoCount: Int? = null,
    val videoWatchCount: Int? = null,
    @Transient val groupIndex: Int? = null,
    val groups: List<LearningGroupEntity>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable number is preceded by a 1 or 0 presence flag, since the primitive write
        // cannot hold null. Strings go straight through writeString.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(h)
        parcel.writeString(p)
        parcel.writeString(title)
        parcel.writeString(instructor)
        if (videoCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(videoCount)
        } else {
            parcel.writeInt(0)
        }
        if (videoWatchCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(videoWatchCount)
        } else {
            parcel.writeInt(0)
        }

        if (groupIndex != null) {
            parcel.writeInt(1)
            parcel.writeInt(groupIndex)
        } else {
            parcel.writeInt(0)
        }

        // A list is written as flag, size, then each child in turn. Two children give 1, 2, then
        // the full field sequence of each child.
        if (groups != null) {
            parcel.writeInt(1)
            parcel.writeInt(groups.size)
            groups.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<LearningGroupEntity> {
        override fun createFromParcel(parcel: Parcel): LearningGroupEntity {
            return LearningGroupEntity(
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) arrayListOf<LearningGroupEntity>().apply {
                    var sz = parcel.readInt()
                    // Reads exactly the count that was written, so all of one child's fields are
                    // consumed before the next child starts.
                    while (sz-- != 0) {
                        add(CREATOR.createFromParcel(parcel))
                    }
                } else null
            )
        }

        override fun newArray(size: Int): Array<LearningGroupEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LearningGroupEntity> = Creator()

        /**
         * A shared instance with every field null.
         */
        val EMPTY = LearningGroupEntity()
    }
}
