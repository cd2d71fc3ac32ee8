/*
 * Holds an article summary in which every property is optional, read from JSON through a Moshi
 * adapter and passed between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the same seven values in the same order.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleEntity(
    val id: Long? = null,
    val title: String? = null,
    val caption: String? = null,
    val imageUrl: String? = null,
    val date: Long? = null,
    val shareLink: String? = null,
    val url: String? = null
): Parcelable {

    companion object {
        /**
         * Instance with every property null.
         */
        val EMPTY = ArticleEntity()
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleEntity> = Creator()
    }

    class Creator : Parcelable.Creator<ArticleEntity> {
        /**
         * Each nullable Long is preceded by an int flag: nonzero means a long follows, and zero
         * means null with nothing more to read.
         */
        override fun createFromParcel(parcel: Parcel): ArticleEntity {
            return ArticleEntity(
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ArticleEntity?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * Example: an id of 7 with a null date writes 1, 7, three strings, 0, then two strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        parcel.writeString(title)
        parcel.writeString(caption)
        parcel.writeString(imageUrl)
        date?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        parcel.writeString(shareLink)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

}
