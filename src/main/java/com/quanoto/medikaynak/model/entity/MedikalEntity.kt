/*
 * Bundles an optional list of ProductPickableEntity and an optional list of
 * TrueFalsePickableEntity, serialized with Moshi JSON through MedikalEntityJsonAdapter and with
 * Android Parcels. In a Parcel each list is a presence int, then a count, then each element
 * written by its own writeToParcel. createFromParcel reads them back in that order through each
 * element type's CREATOR. Null and empty lists stay distinct: null writes 0, and empty writes 1
 * then 0.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class MedikalEntity(
    val products: List<ProductPickableEntity>? = null,
    val sideEffects: List<TrueFalsePickableEntity>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        products?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { p ->
                p.writeToParcel(parcel, 0)
            }
        } ?: run { parcel.writeInt(0) }
        // Side effects follow products, so the reader must consume the whole products block before
        // it reads this flag.
        sideEffects?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { f ->
                f.writeToParcel(parcel, 0)
            }
        } ?: run { parcel.writeInt(0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MedikalEntity> {
        override fun createFromParcel(parcel: Parcel): MedikalEntity {
            val products = parcel.run {
                if (readInt() != 0) {
                    // Example: a parcel holding 1, 2, then two products yields a two-element list,
                    // while 1, 0 yields an empty list.
                    val count = readInt()
                    ArrayList<ProductPickableEntity>(count).apply {
                        for (i in 0 until count)
                            add(
                                ProductPickableEntity.CREATOR.createFromParcel(parcel)
                            )
                    }
                }
                else
                    null
            }
            val sideEffects = parcel.run {
                if (readInt() != 0) {
                    val count = readInt()
                    ArrayList<TrueFalsePickableEntity>(count).apply {
                        for (i in 0 until count)
                            add(
                                TrueFalsePickableEntity.CREATOR.createFromParcel(parcel)
                            )
                    }
                }
                else
                    null
            }
            return MedikalEntity(products, sideEffects)
        }

        override fun newArray(size: Int): Array<MedikalEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        val EMPTY = MedikalEntity()

        @JvmField
        val CREATOR: Parcelable.Creator<MedikalEntity> = Creator()
    }
}
