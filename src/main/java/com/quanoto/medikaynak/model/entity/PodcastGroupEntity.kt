/*
 * Holds a podcast group's id, title, image URL and count, all nullable and defaulting to null, and
 * lets it travel in Android Parcels. writeToParcel and Creator.createFromParcel form a pair: each
 * Long is written as an Int presence flag, followed by the value only when it is present. The
 * reader must consume fields in exactly the order they were written.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PodcastGroupEntity(
    val id: Long? = null,
    val title:String?=null,
    val imageUrl: String?=null,
    val count:Long?=null
): Parcelable {
    companion object {
        /**
         * A group with every field null.
         */
        val EMPTY = PodcastGroupEntity()
        @JvmField
        val CREATOR:Parcelable.Creator<PodcastGroupEntity> = Creator()
    }

    class Creator : Parcelable.Creator<PodcastGroupEntity> {
        override fun createFromParcel(parcel: Parcel): PodcastGroupEntity {
            // Arguments are evaluated in the listed order, matching the write order; a flag of 0
            // means no Long follows, so readLong is skipped.
            return PodcastGroupEntity(
                id = if (parcel.readInt() == 0) null else parcel.readLong(),
                title = parcel.readString(),
                imageUrl = parcel.readString(),
                count =  if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<PodcastGroupEntity?> = arrayOfNulls(size)

    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // For example, id 5 writes 1 then 5, while a null id writes only 0.
            if (id != null) {
                this.writeInt(1)
                this.writeLong(id)
            } else {
                this.writeInt(0)
            }
            this.writeString(title)
            this.writeString(imageUrl)
            if (count != null) {
                this.writeInt(1)
                this.writeLong(count)
            } else {
                this.writeInt(0)
            }
        }
    }
}
