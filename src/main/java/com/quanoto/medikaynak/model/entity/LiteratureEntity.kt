/*
 * Holds two optional pick lists for a literature request, products and sideEffects, and carries
 * them across Android Parcels and, through a Moshi-generated adapter, to and from JSON.
 * writeToParcel and CREATOR.createFromParcel share one layout for each list: a presence int, then
 * the size, then the items. Both methods must therefore handle the lists in the same order,
 * products first and sideEffects second.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class LiteratureEntity(
    val products: List<ProductPickableEntity>? = null,
    val sideEffects: List<TrueFalsePickableEntity>? = null
) : Parcelable {

    companion object {
        /**
         * Both lists are null, so this instance parcels as just two zero ints.
         */
        val EMPTY = LiteratureEntity()

        @JvmField
        val CREATOR: Parcelable.Creator<LiteratureEntity> = object: Parcelable.Creator<LiteratureEntity> {

            override fun createFromParcel(parcel: Parcel): LiteratureEntity {
                // Each list is prefixed by a presence flag and its size
                return LiteratureEntity(
                        products = if (parcel.readInt() != 0) {
                            val size = parcel.readInt()
                            // The list is presized to the count just read and filled in parcel
                            // order with each element type's own CREATOR.
                            ArrayList<ProductPickableEntity>(size).also { list ->
                                repeat(size) { list.add(ProductPickableEntity.CREATOR.createFromParcel(parcel)) }
                            }
                        } else null,
                        sideEffects = if (parcel.readInt() != 0) {
                            val size = parcel.readInt()
                            ArrayList<TrueFalsePickableEntity>(size).also { list ->
                                repeat(size) { list.add(TrueFalsePickableEntity.CREATOR.createFromParcel(parcel)) }
                            }
                        } else null
                )
            }

            override fun newArray(size: Int): Array<LiteratureEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Zero declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: two products and a null sideEffects write 1, 2, both products, then 0. An empty
     * list writes 1 and then 0, so it stays distinct from null after a round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (products != null) {
            parcel.writeInt(1)
            parcel.writeInt(products.size)
            products.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
        if (sideEffects != null) {
            parcel.writeInt(1)
            parcel.writeInt(sideEffects.size)
            sideEffects.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
    }

}
