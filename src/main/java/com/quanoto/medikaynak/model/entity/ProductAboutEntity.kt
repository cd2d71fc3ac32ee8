/*
 * Holds four nullable strings, productTitle, h, p and imageUrl, that default to null, and moves
 * them through Android Parcels. writeToParcel writes them in declaration order and Creator reads
 * them back in that same order. Changing one side without the other swaps values between fields.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductAboutEntity(
    val productTitle:String? = null,
    val h:String?=null,
    val p:String?=null,
    val imageUrl:String?=null
):Parcelable {
    companion object {
        /**
         * An instance with all four fields null.
         */
        val EMPTY = ProductAboutEntity()
        @JvmField
        val CREATOR:Parcelable.Creator<ProductAboutEntity> = Creator()
    }

    class Creator : Parcelable.Creator<ProductAboutEntity> {
        override fun createFromParcel(parcel: Parcel): ProductAboutEntity {
            // readString returns null where writeToParcel wrote null, so null fields survive the
            // round trip.
            return ProductAboutEntity(
                productTitle = parcel.readString(),
                h = parcel.readString(),
                p = parcel.readString(),
                imageUrl = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProductAboutEntity?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            this.writeString(productTitle)
            this.writeString(h)
            this.writeString(p)
            this.writeString(imageUrl)
        }
    }


}
