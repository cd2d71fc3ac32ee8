/*
 * Holds a treatment with a nullable id and title, readable from JSON through a Moshi-generated
 * adapter and transferable as a Parcelable. The parcel layout is a 1/0 presence int followed by a
 * Long for id, then the title string. writeToParcel and createFromParcel must keep that order in
 * step.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TreatmentEntity(
    val id: Long? = null,
    val title: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TreatmentEntity> = object : Parcelable.Creator<TreatmentEntity> {
            // The flag is read first, and the long is read only when it is nonzero, matching the
            // write side.
            override fun createFromParcel(parcel: Parcel) = TreatmentEntity(
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<TreatmentEntity>(size)
        }

        /**
         * Both fields are null in this instance.
         */
        val EMPTY = TreatmentEntity()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeLong cannot carry null, so the presence flag tells the reader whether a long
        // follows.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(title)
    }
}
