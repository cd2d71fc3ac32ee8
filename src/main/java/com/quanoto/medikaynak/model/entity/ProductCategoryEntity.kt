/*
 * Holds one product category, which may nest child categories, and passes it through an Android
 * Parcel. writeToParcel and Creator.createFromParcel must use the same field order: a 1 or 0 flag
 * before id, palette and categories, and plain strings for title and url. For categories, a count
 * follows the flag, then each child written recursively.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductCategoryEntity(
    val id: Long? = null,
    val title: String? = null,
    val url: String? = null,
    val palette: PaletteEntity? = null,
    val categories: List<ProductCategoryEntity>? = null
): Parcelable {

    /**
     * With id 5 the parcel gets 1 then 5L, while a null id writes only 0, and the reader checks
     * that flag before reading a Long.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)

        parcel.writeString(title)
        parcel.writeString(url)

        palette?.also {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)

        // Children are written with this same method, so a tree of any depth is flattened depth
        // first and read back in that order.
        categories?.also {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { entity ->
                entity.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<ProductCategoryEntity> {
        override fun createFromParcel(parcel: Parcel): ProductCategoryEntity {
            return ProductCategoryEntity(
                id = if (parcel.readInt() != 0) parcel.readLong() else null,
                title = parcel.readString(),
                url = parcel.readString(),
                palette = if (parcel.readInt() != 0) PaletteEntity.CREATOR.createFromParcel(parcel) else null,
                categories = if (parcel.readInt() != 0) arrayListOf<ProductCategoryEntity>().apply {
                    // This count was written right after the presence flag, and reading it
                    // anywhere else would shift every later value.
                    repeat(parcel.readInt()) {
                        add(CREATOR.createFromParcel(parcel))
                    }
                } else null
            )
        }

        override fun newArray(size: Int): Array<ProductCategoryEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Shared instance with every field null.
         */
        val EMPTY: ProductCategoryEntity = ProductCategoryEntity()

        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ProductCategoryEntity> = ProductCategoryEntity.Creator()
    }
}
