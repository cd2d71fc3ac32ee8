/*
 * Holds a podcast category's id, title and image URL. A generated Moshi adapter reads it from
 * JSON, and Android components pass it between each other as a Parcelable.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PodcastCategoryEntity(
    val id: Long? = null,
    val title: String? = null,
    val imageUrl: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PodcastCategoryEntity> = Creator()

        val EMPTY: PodcastEntity = PodcastEntity()
    }

    class Creator : Parcelable.Creator<PodcastCategoryEntity> {
        override fun createFromParcel(parcel: Parcel) = PodcastCategoryEntity(
            id = if (parcel.readInt() != 0) parcel.readLong() else null,
            title = parcel.readString(),
            imageUrl = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<PodcastCategoryEntity>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nullable Long is written as a presence int, followed by the long only when id is
        // non-null. When id is null, the elvis branch writes a 0. Creator reads the fields back in
        // the same order: presence int, then long, then title and imageUrl.
        id?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt((id?.let { 1 } ?: 0))
        parcel.writeString(title)
        parcel.writeString(imageUrl)
    }
}
