/*
 * Holds one search result with all six properties optional and makes it Parcelable by hand.
 * writeToParcel and Creator.createFromParcel must handle the fields in the same order, and each
 * nullable Long is stored as a presence flag followed by its value.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchEntity(
    val id: Long? =null,
    val title: String? =null,
    val caption: String? =null,
    val imageUrl: String? = null,
    val shareLink: String? = null,
    val date: Long? = null
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeLong cannot take null, so an int flag of 0 marks a missing id and 1 precedes the
        // value; createFromParcel reads the flag first.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id)
        }
        dest.writeString(title)
        dest.writeString(caption)
        dest.writeString(imageUrl)
        dest.writeString(shareLink)

        if (date == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(date)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchEntity> = Creator()

        /**
         * Has every property null, so it equals any SearchEntity() by data-class equality.
         */
        val EMPTY: SearchEntity = SearchEntity()
    }

    class Creator : Parcelable.Creator<SearchEntity> {
        override fun createFromParcel(source: Parcel): SearchEntity {
            return SearchEntity(
                if (source.readInt() == 0) null else source.readLong(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readLong()
            )
        }

        override fun newArray(size: Int): Array<SearchEntity?> {
            return arrayOfNulls(size)
        }
    }
}
