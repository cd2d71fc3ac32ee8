/*
 * Holds three optional strings, zak, token and userId, and moves them through a Parcel; CREATOR
 * must read them in the same order that writeToParcel writes them.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable

data class ZoomUserInfo(val zak: String? = null, val token: String? = null, val userId: String? = null) : Parcelable {

    override fun describeContents() = 0


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(zak)
        parcel.writeString(token)
        parcel.writeString(userId)
    }

    companion object {
        /**
         * EMPTY has all three fields null.
         */
        val EMPTY = ZoomUserInfo()

        @JvmField
        val CREATOR: Parcelable.Creator<ZoomUserInfo> = object : Parcelable.Creator<ZoomUserInfo> {
            // Each readString may return null, which the nullable fields accept.
            override fun createFromParcel(parcel: Parcel) = ZoomUserInfo(
                    zak = parcel.readString(),
                    token = parcel.readString(),
                    userId = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<ZoomUserInfo>(size)
        }
    }
}
