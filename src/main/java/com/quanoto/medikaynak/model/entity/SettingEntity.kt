/*
 * Describes a settings entry by an optional title and an optional string resource id, converted to
 * JSON by a generated Moshi adapter and passed between Android components as a Parcelable.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SettingEntity(val title: String? = null, val stringRes: Int? = null) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Writes a 1 or 0 flag before the value so that a null id survives the round trip; the
        // parcel constructor reads this flag first.
        if (stringRes != null) {
            parcel.writeInt(1)
            parcel.writeInt(stringRes)
        }else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        val EMPTY = SettingEntity()

        @JvmField
        val CREATOR = object : Parcelable.Creator<SettingEntity> {
            override fun createFromParcel(parcel: Parcel) = SettingEntity(parcel)

            override fun newArray(size: Int): Array<SettingEntity?> = arrayOfNulls(size)
        }
    }
}
