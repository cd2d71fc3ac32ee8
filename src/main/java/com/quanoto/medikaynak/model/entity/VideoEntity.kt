/*
 * Holds one video's metadata as a value type whose fields are all nullable, so Moshi can read it
 * from JSON and Android can pass it through a Parcel. writeToParcel and the nested Creator must
 * stay in step: the Creator reads back the same fields in the same order, using the presence flags
 * that writeToParcel writes for the nullable numbers.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoEntity(
    val id: Long? = null,
    val title: String? = null,
    val caption: String? = null,
    val imageUrl: String? = null,
    val videoUrl: String? = null,
    val date: Long? = null,
    val duration: Long? = null,
    val shareLink: String? = null,
    val videoCount: Int? = null
) : Parcelable {
    companion object {
        /**
         * Every field is null here, so EMPTY equals any VideoEntity built with no arguments.
         */
        val EMPTY: VideoEntity = VideoEntity()

        @JvmField
        val CREATOR: Parcelable.Creator<VideoEntity> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    // Nullable numbers are written with a leading presence flag (1 = value follows, 0 = null).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else {
            parcel.writeInt(0)
        }
        // writeString carries null itself, so strings need no presence flag.
        parcel.writeString(title)
        parcel.writeString(caption)
        parcel.writeString(imageUrl)
        parcel.writeString(videoUrl)
        if (date != null) {
            parcel.writeInt(1)
            parcel.writeLong(date)
        } else {
            parcel.writeInt(0)
        }
        if(duration != null) {
            parcel.writeInt(1)
            parcel.writeLong(duration)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(shareLink)
        if (videoCount != null) {
            parcel.writeInt(1)
            // The count is an Int, so it is written with writeInt and read back with readInt, not
            // readLong.
            parcel.writeInt(videoCount)
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<VideoEntity> {
        override fun createFromParcel(parcel: Parcel): VideoEntity {
            // Kotlin evaluates named arguments in the order they are written, so this order must
            // match writeToParcel exactly. For example, a null id reads flag 0 and skips readLong,
            // and the next read is title.
            return VideoEntity(
                id = if (parcel.readInt() != 0) parcel.readLong() else null,
                title = parcel.readString(),
                caption = parcel.readString(),
                imageUrl = parcel.readString(),
                videoUrl = parcel.readString(),
                date = if (parcel.readInt() != 0) parcel.readLong() else null,
                duration = if (parcel.readInt() != 0) parcel.readLong() else null,
                shareLink = parcel.readString(),
                videoCount = if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<VideoEntity?> {
            return arrayOfNulls(size)
        }
    }
}
