/*
 * Holds two optional lists of VideoDetailEntity that are read from JSON and passed between Android
 * components as a Parcelable. writeToParcel and CREATOR must agree on the layout: playlist first,
 * then info, each stored as a presence flag, a count and then the entities.
 */
package com.quanoto.medikaynak.net.model.response

import android.os.Parcel
import android.os.Parcelable
import com.quanoto.medikaynak.model.entity.VideoDetailEntity
import com.squareup.moshi.JsonClass
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class VideoDetailResponse(
    val playlist: List<VideoDetailEntity>? = null,

    val info: List<VideoDetailEntity>? = null
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(writeParcel: Parcel, flags: Int) = with(writeParcel) {
        writeEntityList(playlist)
        writeEntityList(info)
    }

    // Writes a presence flag, then the size and each entity in order.
    private fun Parcel.writeEntityList(list: List<VideoDetailEntity>?) {
        if (list != null) {
            writeInt(1)
            writeInt(list.size)
            for (entity in list) {
                entity.writeToParcel(this, 0)
            }
        } else {
            writeInt(0)
        }
    }

    companion object {
        /**
         * Both lists are null here, which matches a parcel that holds two 0 flags.
         */
        val EMPTY = VideoDetailResponse()

        @JvmField
        val CREATOR: Parcelable.Creator<VideoDetailResponse> = object : Parcelable.Creator<VideoDetailResponse> {
            override fun createFromParcel(source: Parcel): VideoDetailResponse =
                VideoDetailResponse(source.readEntityList(), source.readEntityList())
            override fun newArray(size: Int): Array<VideoDetailResponse?> = arrayOfNulls(size)
        }

        private fun Parcel.readEntityList(): List<VideoDetailEntity>? {
            if (readInt() == 0) {
                return null
            }
            // A present but empty list reads back as an empty list rather than null. For example,
            // [a, b] is written as 1, 2, a, b, and null is written as a single 0.
            var size = readInt()
            val list = ArrayList<VideoDetailEntity>(size)
            while (size != 0) {
                list.add(VideoDetailEntity.CREATOR.createFromParcel(this))
                size--
            }
            return list
        }
    }
}
