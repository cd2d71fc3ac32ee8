/*
 * Holds one PDF page's number, title and thumbnail bitmap, and flattens them to a Parcel.
 * writeToParcel and createFromParcel must keep the same field order: page, then title, then
 * bitmap.
 */
package com.quanoto.medikaynak.model.entity

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PDFPageThumbnailEntity(
    val page: Int,
    val title: String,
    val thumbnail: Bitmap
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(page)
        parcel.writeString(title)
        thumbnail.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PDFPageThumbnailEntity> {
        override fun createFromParcel(parcel: Parcel): PDFPageThumbnailEntity {
            return PDFPageThumbnailEntity(
                parcel.readInt(),
                parcel.readString()!!,
                Bitmap.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PDFPageThumbnailEntity?> {
            return arrayOfNulls(size)
        }
    }
}
