/*
 * Pairs an id, a string id and a title with an optional selection state as a Pickable, and carries
 * all four through a Parcel. Because state is @Transient, the JSON adapter skips it, so state
 * survives parceling but not JSON.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductPickableEntity(
    override val id: Long? = null,
    override val idString: String? = null,
    override val title: String? = null,
    @Transient override val state: Boolean? = null
) : Pickable(id, idString, title, state) {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (this.id != null) {
            dest.writeInt(1)
            dest.writeLong(this.id)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(this.idString)
        dest.writeString(this.title)
        // state takes two ints: a presence flag, then 1 for true or 0 for false, so state = false
        // writes 1 and then 0.
        if (this.state != null) {
            dest.writeInt(1)
            dest.writeInt((if (this.state != false) 1 else 0))
        } else {
            dest.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<ProductPickableEntity> {
        override fun createFromParcel(source: Parcel): ProductPickableEntity {
            // Reads run in write order, and the last argument turns flag 1 followed by value 0
            // back into false.
            return ProductPickableEntity(
                if (source.readInt() != 0) source.readLong() else null,
                source.readString(),
                source.readString(),
                if (source.readInt() != 0) source.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<ProductPickableEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        val EMPTY = ProductPickableEntity()

        @JvmField
        val CREATOR: Parcelable.Creator<ProductPickableEntity> = Creator()
    }
}
