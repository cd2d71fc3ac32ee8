/*
 * Holds an illness entry with an optional id, title and illnessDetailId. Moshi can map it to and
 * from JSON, and Android can pass it between components as a Parcelable.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TreatmentIllnessEntity(
    val id: Long? = null,
    val title: String? = null,
    val illnessDetailId: Long? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TreatmentIllnessEntity> = object : Parcelable.Creator<TreatmentIllnessEntity> {
            // Reads the fields in the same order that writeToParcel writes them. For each Long it
            // reads an int flag first and reads the value only when the flag is nonzero.
            override fun createFromParcel(parcel: Parcel) = TreatmentIllnessEntity(
                id = if (parcel.readInt() != 0) parcel.readLong() else null,
                title = parcel.readString(),
                illnessDetailId = if (parcel.readInt() != 0) parcel.readLong() else null,
            )

            override fun newArray(size: Int): Array<TreatmentIllnessEntity?> {
                return arrayOfNulls(size)
            }
        }


        /**
         * Instance whose three fields are all null.
         */
        val EMPTY = TreatmentIllnessEntity()

    }

    override fun describeContents() = 0

    /**
     * For id 7, no title and no detail id, the parcel receives int 1, long 7, a null string and
     * int 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(title)
        illnessDetailId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
    }
}
