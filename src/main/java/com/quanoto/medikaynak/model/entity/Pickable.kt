/*
 * Holds a selectable item with an id, an optional id string, a title and a nullable flag, and can
 * be written to and restored from an Android Parcel. Equality and hashing use only id and title,
 * and the display text is the title. Every property is @Transient, so JSON conversion skips all of
 * them.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.squareup.moshi.JsonClass
import org.fs.architecture.mvi.util.EMPTY

@JsonClass(generateAdapter = true)
open class Pickable(
    @Transient
    open val id: Long? = null,
    @Transient open val idString: String? = null,
    @Transient
    open val title: String? = null,
    @Transient
    open val state: Boolean? = null
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (other !is Pickable) return false
        // TextUtils.equals treats two null titles as equal; idString and state play no part in
        // equality.
        return other.id == id && TextUtils.equals(title, other.title)
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, so equal items hash alike.
        return 31 * (id?.hashCode() ?: 0) + (title?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return title ?: String.EMPTY
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel order is an id presence flag and value, idString, title, then a state presence
        // flag and value; CREATOR must read in exactly this order.
        val id = this.id
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(idString)
        parcel.writeString(title)
        val state = this.state
        if (state != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (state) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Pickable> {
            override fun createFromParcel(parcel: Parcel): Pickable {
                return Pickable(
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                )
            }

            override fun newArray(size: Int): Array<Pickable?> {
                return arrayOfNulls(size)
            }
        }
        /**
         * Shared instance with every property null.
         */
        val EMPTY = Pickable()
    }
}
