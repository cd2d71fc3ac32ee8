/*
 * Holds four optional yes/no flags and carries them both as JSON, through the Moshi adapter
 * generated for it, and between Android components as a Parcel. writeToParcel and CREATOR must
 * walk state, permission, phone and email in the same order, because the Parcel carries no names
 * and a mismatch would shift every later value.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AgreementEntity(
    val state: Boolean? = null,
    val permission: Boolean? = null,
    val phone: Boolean? = null,
    val email: Boolean? = null
) : Parcelable {

    // Each nullable value is written as a presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example state = true and permission = null write 1, 1 for state and a single 0 for
        // permission, so a field takes two ints when set and one when null.
        if (state != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (state) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (permission != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (permission) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (phone != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (phone) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (email != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (email) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        /**
         * Shared instance with every field null, the same as the constructor defaults.
         */
        val EMPTY = AgreementEntity()


        @JvmField
        val CREATOR: Parcelable.Creator<AgreementEntity> = object : Parcelable.Creator<AgreementEntity> {
            override fun createFromParcel(parcel: Parcel): AgreementEntity {
                // Arguments are evaluated left to right, so each flag is read just before its
                // value, in writing order.
                return AgreementEntity(
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                )
            }

            override fun newArray(size: Int): Array<AgreementEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
