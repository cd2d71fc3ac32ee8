/*
 * Holds an optional year, month and tag list, marked for Moshi JSON conversion and passed between
 * Android components as a Parcel. The parcel layout is fixed: each field gets an int flag, 1 when
 * present and 0 when null, then its value, and tags are stored as a count followed by each tag's
 * own parcel form.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class FilterEntity
constructor(
    val year: Int? = null,
    val month: Int? = null,
    val tags: List<TagEntity>? = null
) : Parcelable {
    companion object {
        /**
         * Shared instance with every field null.
         */
        val EMPTY = FilterEntity()

        @JvmField
        val CREATOR: Parcelable.Creator<FilterEntity> = object : Parcelable.Creator<FilterEntity> {
            // Reads in the exact order writeToParcel writes; a 0 flag gives null and reads no
            // value.
            override fun createFromParcel(parcel: Parcel) = FilterEntity(
                year = if (parcel.readInt() != 0) parcel.readInt() else null,
                month = if (parcel.readInt() != 0) parcel.readInt() else null,
                tags = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<TagEntity>(size).also {
                        for (i in 0 until size) {
                            it.add(TagEntity.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else null
            )

            override fun newArray(size: Int): Array<FilterEntity?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    // Example: year 2024, month null and an empty tag list write the ints 1, 2024, 0, 1, 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (year != null) {
            parcel.writeInt(1)
            parcel.writeInt(year)
        } else {
            parcel.writeInt(0)
        }

        if (month != null) {
            parcel.writeInt(1)
            parcel.writeInt(month)
        } else {
            parcel.writeInt(0)
        }

        if (tags != null) {
            parcel.writeInt(1)
            parcel.writeInt(tags.size)
            tags.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
    }
}
