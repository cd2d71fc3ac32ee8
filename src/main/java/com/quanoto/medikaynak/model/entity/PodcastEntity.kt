/*
 * Holds a podcast's id, title, image and audio URLs, date, duration, content type and favorite
 * flag. A generated Moshi adapter reads it from JSON, and Android components pass it between each
 * other as a Parcelable. Identity is overridden so that only id and contentType count. Two
 * podcasts with equal id and contentType are therefore equal, and hash alike, even when their
 * other fields differ.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PodcastEntity(
    val id: Long? = null,
    val title: String? = null,
    val imageUrl: String? = null,
    val audioUrl: String? = null,
    val date: Long? = null,
    val duration: Long? = null,
    val contentType: String? = null,
    val favorited: Boolean? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PodcastEntity> = Creator()

        val EMPTY: PodcastEntity = PodcastEntity()
    }

    class Creator : Parcelable.Creator<PodcastEntity> {
        override fun createFromParcel(parcel: Parcel) = PodcastEntity(
            id = if (parcel.readInt() != 0) parcel.readLong() else null,
            title = parcel.readString(),
            imageUrl = parcel.readString(),
            audioUrl = parcel.readString(),
            date = if (parcel.readInt() != 0) parcel.readLong() else null,
            duration = if (parcel.readInt() != 0) parcel.readLong() else null,
            contentType = parcel.readString(),
            favorited = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
        )

        override fun newArray(size: Int) = arrayOfNulls<PodcastEntity>(size)
    }

    /**
     * Only contentType and id are compared. Two copies of the same podcast that differ in
     * favorited or title are equal, and two instances with both fields null, such as EMPTY, are
     * equal too.
     */
    override fun equals(other: Any?): Boolean {
        other ?: return false

        return when (other is PodcastEntity) {
            true -> other.contentType == this.contentType && other.id == this.id
            false -> false
        }
    }

    /**
     * Example: id 5 with a null contentType gives 31 * 5 + 0 = 155.
     */
    override fun hashCode(): Int {
        // Built from the same fields that equals compares
        return 31 * (id?.hashCode() ?: 0) + (contentType?.hashCode() ?: 0)
    }

    override fun describeContents() = 0

    /**
     * The write order must match the order Creator reads: id, title, imageUrl, audioUrl, date,
     * duration, contentType, favorited.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt((id?.let { 1 } ?: 0))
        parcel.writeString(title)
        parcel.writeString(imageUrl)
        parcel.writeString(audioUrl)
        date?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt((date?.let { 1 } ?: 0))
        duration?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt((duration?.let { 1 } ?: 0))
        parcel.writeString(contentType)
        // The Boolean is written as a presence int, then 1 or 0 only when it is non-null, which
        // matches Creator's two readInt calls.
        favorited?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt((favorited?.let { 1 } ?: 0))
    }
}
