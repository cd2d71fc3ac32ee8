/*
 * Describes an app entry by id, title, image link, subtitle and link, carried as JSON through its
 * generated Moshi adapter and between components as a Parcel. The Parcel layout is positional, so
 * createFromParcel must read the id flag, the id and the four strings in exactly the order
 * writeToParcel writes them.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppEntity(
    val id: Long? = null,
    val title: String? = null,
    val imageUrl: String? = null,
    val subTitle: String? = null,
    val url: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The nullable id is written as a presence flag followed by the value
        if (id != null) {
            dest.writeInt(1)
            dest.writeLong(id)
        } else {
            dest.writeInt(0)
        }
        // writeString accepts null and readString gives it back as null, so the strings need no
        // presence flag.
        dest.writeString(title)
        dest.writeString(imageUrl)
        dest.writeString(subTitle)
        dest.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        val EMPTY = AppEntity()

        @JvmField
        val CREATOR: Parcelable.Creator<AppEntity> = object : Parcelable.Creator<AppEntity> {

            override fun createFromParcel(source: Parcel): AppEntity {
                return AppEntity(if (source.readInt() != 0) source.readLong() else null,
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString())
            }

            override fun newArray(size: Int): Array<AppEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

}
