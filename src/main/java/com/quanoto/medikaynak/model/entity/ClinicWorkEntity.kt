/*
 * Holds one clinic work item, made of an optional id, title, image URL and link URL, as a data
 * class that Moshi serializes and Android parcels. Equality is the data-class default over all
 * four fields. The parcel holds a presence int, then a long when id is present, then the three
 * strings in order. CREATOR reads them back in that same order, so the two must change together.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClinicWorkEntity(
    val id: Long? = null,
    val title: String? = null,
    val imageUrl: String? = null,
    val url: String? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            id?.also {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)
            writeString(title)
            writeString(imageUrl)
            writeString(url)
        }
    }

    /**
     * No file descriptors are written, so 0 is the right flag.
     */
    override fun describeContents(): Int = 0

    companion object {

        val EMPTY = ClinicWorkEntity()

        @JvmField
        val CREATOR: Parcelable.Creator<ClinicWorkEntity> = object : Parcelable.Creator<ClinicWorkEntity> {

            override fun createFromParcel(p: Parcel): ClinicWorkEntity {
                return ClinicWorkEntity(
                    id = if (p.readInt() == 0) null else p.readLong(),
                    title = p.readString(),
                    imageUrl = p.readString(),
                    url = p.readString()
                )
            }

            override fun newArray(size: Int): Array<out ClinicWorkEntity?> = arrayOfNulls(size)
        }
    }
}
