/*
 * A value object for a treatment article, with nine optional properties. Moshi is asked to
 * generate its JSON adapter. It also implements Parcelable by hand, so it can travel inside an
 * Android Parcel. writeToParcel and Creator.createFromParcel must handle the fields in exactly the
 * same order and with the same types, or every field after a mismatch is read from the wrong
 * bytes.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TreatmentArticleEntity(
    val id: Long? = null,
    val title: String? = null,
    val caption: String? = null,
    val imageUrl: String? = null,
    val date: Long? = null,
    val videoUrl: String? = null,
    val shareLink: String? = null,
    val duration: Long? = null,
    val videoCount: Int? = null
) : Parcelable {

    // Nullable numbers are written as a presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else {
            parcel.writeInt(0)
        }
        // The strings need no flag, because writeString accepts null and readString gives null
        // back.
        parcel.writeString(title)
        parcel.writeString(caption)
        parcel.writeString(imageUrl)
        if (date != null) {
            parcel.writeInt(1)
            parcel.writeLong(date)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(videoUrl)
        parcel.writeString(shareLink)
        if (duration != null) {
            parcel.writeInt(1)
            parcel.writeLong(duration)
        } else {
            parcel.writeInt(0)
        }
        // videoCount uses writeInt rather than writeLong, and createFromParcel must read it back
        // with readInt to match.
        if (videoCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(videoCount)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object {

        /**
         * All nine properties are null here, so data-class equality with EMPTY means every field
         * is null.
         */
        val EMPTY = TreatmentArticleEntity()

        @JvmField
        val CREATOR: Parcelable.Creator<TreatmentArticleEntity> = Creator()
    }

    class Creator : Parcelable.Creator<TreatmentArticleEntity> {

        override fun createFromParcel(parcel: Parcel): TreatmentArticleEntity {
            // The arguments are positional and follow the write order. For example, a null id was
            // written as a single 0, so readInt gives 0, the id becomes null, and the next read
            // starts at title.
            return TreatmentArticleEntity(
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<TreatmentArticleEntity?> {
            return arrayOfNulls(size)
        }
    }
}
