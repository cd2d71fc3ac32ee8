/*
 * Holds a product document's ids, title and download URL and passes it through an Android Parcel,
 * writing each nullable Long as a 1 or 0 flag followed by the value when present.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductDocumentEntity(
    val id: Long? = null,
    val productId: Long? = null,
    val title: String? = null,
    val downloadUrl: String? = null,
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        productId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(title)
        parcel.writeString(downloadUrl)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<ProductDocumentEntity> {
        /**
         * Reads in the exact order writeToParcel writes: id flag and value, productId flag and
         * value, then title and downloadUrl.
         */
        override fun createFromParcel(parcel: Parcel) = ProductDocumentEntity(
            id = if (parcel.readInt() != 0) parcel.readLong() else null,
            productId = if (parcel.readInt() != 0) parcel.readLong() else null,
            title = parcel.readString(),
            downloadUrl = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<ProductDocumentEntity>(size)
    }

    companion object {
        /**
         * Shared instance with every field null.
         */
        val EMPTY = ProductDocumentEntity()

        /**
         * JvmField exposes CREATOR as the static field Android looks up when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ProductDocumentEntity> = ProductDocumentEntity.Creator()
    }
}
