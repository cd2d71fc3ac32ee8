/*
 * Represents a pickable item with an id, a title and a true/false state, and passes them to
 * Pickable with null as its second argument. It travels as a Parcelable with all three fields. The
 * Transient mark keeps state out of JSON.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrueFalsePickableEntity(
    override val id: Long? = null,
    override val title: String? = null,
    @Transient override val state: Boolean? = false
) : Pickable(id, null, title, state) {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrueFalsePickableEntity> = object : Parcelable.Creator<TrueFalsePickableEntity> {
            // Mirrors writeToParcel: state is a presence flag followed by 1 or 0, so true, false
            // and null all survive the round trip.
            override fun createFromParcel(parcel: Parcel) = TrueFalsePickableEntity(
                id = if (parcel.readInt() != 0) parcel.readLong() else null,
                title = parcel.readString(),
                state = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )

            override fun newArray(size: Int): Array<TrueFalsePickableEntity?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * All defaults: null id and title, and state false.
         */
        val EMPTY = TrueFalsePickableEntity()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(title)
        state?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
    }
}
