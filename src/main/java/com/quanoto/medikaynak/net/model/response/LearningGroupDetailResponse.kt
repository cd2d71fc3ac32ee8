/*
 * Holds a learning group detail payload made of two optional lists, playlist and info, and lets it
 * pass between Android components as a Parcelable. writeToParcel and Creator.createFromParcel must
 * handle the same fields in the same order. For each list that is a presence flag, then the size,
 * then each entity. EMPTY is a value with both lists null.
 */
package com.quanoto.medikaynak.net.model.response

import android.os.Parcel
import android.os.Parcelable
import com.quanoto.medikaynak.model.entity.LearningGroupDetailEntity
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class LearningGroupDetailResponse(
    val playlist: List<LearningGroupDetailEntity>? = null,
    val info: List<LearningGroupDetailEntity>? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // A present list writes 1, its size and then each entity, while a null list writes
            // only 0. For example, two playlist entries and a null info produce 1, 2, entity,
            // entity, 0.
            playlist?.apply {
                writeInt(1); writeInt(size); forEach { it.writeToParcel(this@with, 0) }
            } ?: writeInt(0)

            info?.apply {
                writeInt(1); writeInt(size); forEach { it.writeToParcel(this@with, 0) }
            } ?: writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<LearningGroupDetailResponse> {
        override fun createFromParcel(src: Parcel): LearningGroupDetailResponse {
            return LearningGroupDetailResponse(
                playlist = if (src.readInt() != 0) {
                    // The size is read only when the flag was nonzero, so an empty list and a null
                    // list stay distinct after a round trip.
                    val count = src.readInt()
                    ArrayList<LearningGroupDetailEntity>(count).apply {
                        repeat(count) { add(LearningGroupDetailEntity.CREATOR.createFromParcel(src)) }
                    }
                } else null,

                info = if (src.readInt() != 0) {
                    val count = src.readInt()
                    ArrayList<LearningGroupDetailEntity>(count).apply {
                        repeat(count) { add(LearningGroupDetailEntity.CREATOR.createFromParcel(src)) }
                    }
                } else null,
            )
        }

        override fun newArray(size: Int): Array<LearningGroupDetailResponse?> =
            arrayOfNulls(size)
    }

    companion object {
        val EMPTY = LearningGroupDetailResponse(
            playlist = null,
            info = null
        )

        @JvmField
        val CREATOR: Parcelable.Creator<LearningGroupDetailResponse> = Creator()
    }
}
