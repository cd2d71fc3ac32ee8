/*
 * Holds two optional pick lists for live support, products and cities, and moves them across
 * Android Parcels and, through a generated Moshi adapter, to and from JSON. Each list is parceled
 * as a presence int, then its size, then its items. createFromParcel must read exactly what
 * writeToParcel wrote and in the same order, products before cities, or every later field would be
 * read from the wrong position.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class LiveSupportEntity(
        val products: List<ProductPickableEntity>? = null,
        val cities: List<CityPickableEntity>? = null
) : Parcelable {

    companion object {
        /**
         * With both lists null, this instance parcels as two zero ints.
         */
        val EMPTY = LiveSupportEntity()

        @JvmField
        val CREATOR: Parcelable.Creator<LiveSupportEntity> = object: Parcelable.Creator<LiveSupportEntity> {

            override fun createFromParcel(parcel: Parcel): LiveSupportEntity {
                // Each list is prefixed by a presence flag and its size
                return LiveSupportEntity(
                        products = if (parcel.readInt() != 0) {
                            val size = parcel.readInt()
                            // The list is sized to the count that was read and is filled in order,
                            // using the element type's CREATOR for each item.
                            ArrayList<ProductPickableEntity>(size).also { list ->
                                repeat(size) { list.add(ProductPickableEntity.CREATOR.createFromParcel(parcel)) }
                            }
                        } else null,
                        cities = if (parcel.readInt() != 0) {
                            val size = parcel.readInt()
                            ArrayList<CityPickableEntity>(size).also { list ->
                                repeat(size) { list.add(CityPickableEntity.CREATOR.createFromParcel(parcel)) }
                            }
                        } else null
                )
            }

            override fun newArray(size: Int): Array<LiveSupportEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Zero signals that no special objects such as file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: a null products and three cities write 0, then 1, 3 and the three cities. An empty
     * list writes 1 followed by 0, which keeps it distinct from null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (products != null) {
            parcel.writeInt(1)
            parcel.writeInt(products.size)
            products.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
        if (cities != null) {
            parcel.writeInt(1)
            parcel.writeInt(cities.size)
            cities.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
    }

}
