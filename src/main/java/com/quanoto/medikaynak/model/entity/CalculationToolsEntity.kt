/*
 * Holds one calculation tool entry whose fields are all optional, and converts it to JSON through
 * the Moshi-generated adapter and to an Android Parcel through the hand-written methods below.
 * createFromParcel must read fields in exactly the order writeToParcel writes them, or every later
 * field shifts.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CalculationToolsEntity(
    val id: Long? = null,
    val title: String? = null,
    val caption: String? = null,
    val url: String? = null,
    val tag: TagEntity? = null
): Parcelable {

    companion object {

        /**
         * An instance with every field null, built entirely from the constructor defaults.
         */
        val EMPTY = CalculationToolsEntity()

        @JvmField
        val CREATOR: Parcelable.Creator<CalculationToolsEntity> = object :
            Parcelable.Creator<CalculationToolsEntity> {
            override fun createFromParcel(parcel: Parcel): CalculationToolsEntity {
                // Kotlin evaluates named arguments in source order, so each presence int is read
                // before its value, matching the writes.
                return CalculationToolsEntity(
                    id = if (parcel.readInt() == 0) null else parcel.readLong(),
                    title = parcel.readString(),
                    caption = parcel.readString(),
                    url = parcel.readString(),
                    tag = if (parcel.readInt() != 0) TagEntity.CREATOR.createFromParcel(parcel) else null
                )
            }

            override fun newArray(size: Int): Array<CalculationToolsEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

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
        parcel.writeString(title)
        parcel.writeString(caption)
        parcel.writeString(url)
        // The tag is written inline into the same parcel after a 1/0 flag; on the way back, the
        // parcel is handed to TagEntity.CREATOR after that flag is read.
        if (tag != null) {
            parcel.writeInt(1)
            tag.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }
}
