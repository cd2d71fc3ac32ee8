/*
 * Holds a user article's id, title, image URL, share link and date, all nullable and defaulting to
 * null, and moves it between Android components by Parcel and to and from JSON through the Moshi
 * adapter the annotation asks for. writeToParcel and Creator.createFromParcel must handle the
 * fields in the same order, and each nullable Long is preceded by an int presence flag.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserArticleEntity(
    val id: Long? = null,
    val title: String? = null,
    val imageUrl: String? = null,
    val shareLink: String? = null,
    val date: Long? = null,
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UserArticleEntity> = Creator()

        val EMPTY = UserArticleEntity()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A Parcel has no null Long, so a 1 or 0 flag is written first, and createFromParcel reads
        // that flag to decide whether a long follows.
        if (id != null) {
            dest.writeInt(1)
            dest.writeLong(id!!)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(title)
        dest.writeString(imageUrl)
        dest.writeString(shareLink)
        if (date != null) {
            dest.writeInt(1)
            dest.writeLong(date!!)
        } else {
            dest.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<UserArticleEntity> {
        override fun createFromParcel(source: Parcel) = UserArticleEntity(
            id = if (source.readInt() != 0) source.readLong() else null,
            title = source.readString(),
            imageUrl = source.readString(),
            shareLink = source.readString(),
            date = if (source.readInt() != 0) source.readLong() else null
        )

        override fun newArray(size: Int) = arrayOfNulls<UserArticleEntity>(size)
    }
}
