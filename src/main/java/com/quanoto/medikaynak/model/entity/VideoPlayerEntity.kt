/*
 * Holds the state handed to a video player as a value that Moshi can read and Android can parcel.
 * writeToParcel and Creator.createFromParcel must handle the same four values in the same order.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoPlayerEntity(
    val position: Long = 0,
    val title: String? = null,
    val imageUrl: String? = null,
    val videoUrl: String? = null
) : Parcelable {
    companion object {
        val EMPTY: VideoPlayerEntity = VideoPlayerEntity()

        @JvmField
        val CREATOR: Parcelable.Creator<VideoPlayerEntity> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // position is non-null and defaults to 0, so it is written bare with no presence flag,
        // unlike the nullable numbers in VideoEntity.
        parcel.writeLong(position)
        parcel.writeString(title)
        parcel.writeString(imageUrl)
        parcel.writeString(videoUrl)
    }

    class Creator : Parcelable.Creator<VideoPlayerEntity> {
        override fun createFromParcel(parcel: Parcel): VideoPlayerEntity {
            return VideoPlayerEntity(
                position = parcel.readLong(),
                title = parcel.readString(),
                imageUrl = parcel.readString(),
                videoUrl = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VideoPlayerEntity?> {
            return arrayOfNulls(size)
        }
    }
}
