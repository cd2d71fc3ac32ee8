/*
 * Holds one category whose fields are all optional, with generated JSON support and a hand-written
 * Parcelable implementation. In the parcel, id and order are each preceded by a 1/0 presence int,
 * while the strings are written directly. Adding a field therefore means changing createFromParcel
 * and writeToParcel at the same position.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryEntity(
    val id: Long? = null,
    val title: String? = null,
    val subTitle: String? = null,
    val order: Int? = null,
    val url: String? = null,
    val imageUrl: String? = null
): Parcelable {

    companion object {

        /**
         * An instance with every field null, taken from the constructor defaults.
         */
        val EMPTY = CategoryEntity()

        @JvmField
        val CREATOR: Parcelable.Creator<CategoryEntity> = object :
            Parcelable.Creator<CategoryEntity> {
            override fun createFromParcel(parcel: Parcel): CategoryEntity {
                // Named arguments run in source order, which keeps these reads aligned with
                // writeToParcel; order uses the same flag-then-value pattern as id.
                return CategoryEntity(
                        id = if (parcel.readInt() == 0) null else parcel.readLong(),
                        title = parcel.readString(),
                        subTitle = parcel.readString(),
                        order = if (parcel.readInt() == 0) null else parcel.readInt(),
                        url = parcel.readString(),
                        imageUrl = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<CategoryEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The let block ends in a call that returns Unit, which is never null, so the run branch
        // executes only when id is null.
        id?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(title)
        parcel.writeString(subTitle)
        // Same pattern as id: writing 1 then the value lets createFromParcel tell a missing order
        // apart from an order of 0.
        order?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(url)
        parcel.writeString(imageUrl)
    }
}
