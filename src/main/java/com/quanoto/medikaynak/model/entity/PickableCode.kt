/*
 * Extends Pickable with a code string, passing null for idString, and adds code to equality,
 * display text and the parcel layout. The parcel holds id, code, title and state, with code in the
 * slot where Pickable writes idString.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.squareup.moshi.JsonClass
import org.fs.architecture.mvi.util.EMPTY

@JsonClass(generateAdapter = true)
data class PickableCode(
    override val id: Long? = null,
    val code: String? = null,
    override val title: String? = null,
    override val state: Boolean? = null
) : Pickable(id, null, title, state) {

    override fun equals(other: Any?): Boolean {
        if (other !is PickableCode) return false
        // Two items with the same id and title but different codes are unequal here.
        return other.id == id && TextUtils.equals(title, other.title) && TextUtils.equals(code, other.code)
    }

    override fun hashCode(): Int {
        // Uses id and title only; items equal under equals share those, so their hashes still
        // match.
        return super.hashCode()
    }

    override fun toString(): String {
        return code ?: String.EMPTY
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val id = this.id
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(code)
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
        val CREATOR = object : Parcelable.Creator<PickableCode> {
            override fun createFromParcel(parcel: Parcel): PickableCode {
                // Reads in the order writeToParcel wrote; the second slot is code, matching the
                // constructor's second parameter.
                return PickableCode(
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                )
            }

            override fun newArray(size: Int): Array<PickableCode?> {
                return arrayOfNulls(size)
            }
        }
        /**
         * Instance with every property null.
         */
        val EMPTY = PickableCode()
    }

}
