/*
 * Describes one item linked to a product, with every field optional, and carries it between
 * Android components as a Parcelable, while JSON goes through the companion adapter class.
 * writeToParcel and Creator.createFromParcel share one field order, so changing either one means
 * changing both.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductKubKtEntity(
    val id: Long? = null,
    val productId: Long? = null,
    val title: String? = null,
    val caption: String? = null,
    val downloadUrl: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable Long is written as an int flag followed by the value, or as a lone 0 when
        // null, because a Parcel has no null for primitives.
        if (this.id != null) {
            dest.writeInt(1)
            dest.writeLong(this.id)
        } else {
            dest.writeInt(0)
        }
        if (this.productId != null) {
            dest.writeInt(1)
            dest.writeLong(this.productId)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(this.title)
        dest.writeString(this.caption)
        dest.writeString(this.downloadUrl)
    }

    class Creator : Parcelable.Creator<ProductKubKtEntity> {
        override fun createFromParcel(source: Parcel): ProductKubKtEntity {
            // Kotlin evaluates these arguments left to right, so the reads follow the write order
            // exactly: id's flag and value, productId's flag and value, then the three strings.
            return ProductKubKtEntity(
                if (source.readInt() != 0) source.readLong() else null,
                if (source.readInt() != 0) source.readLong() else null,
                source.readString(),
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<ProductKubKtEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * EMPTY and INFO differ only in id, and all their other fields are null.
         */
        val EMPTY = ProductKubKtEntity(id = 255L)

        val INFO = ProductKubKtEntity(id = 254L)

        @JvmField
        val CREATOR: Parcelable.Creator<ProductKubKtEntity> = Creator()
    }
}
