/*
 * Holds a one-time code and its duration. It is parceled as the code string, then an int flag,
 * then the long only when duration is present.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OtpEntity(
    val code: String? = null,
    val duration: Long? = null
) : Parcelable {

    companion object {
        val EMPTY = OtpEntity()
        @JvmField val CREATOR: Parcelable.Creator<OtpEntity> = object : Parcelable.Creator<OtpEntity> {

            override fun newArray(size: Int): Array<OtpEntity?> = arrayOfNulls(size)

            override fun createFromParcel(source: Parcel): OtpEntity = OtpEntity(
                    code = source.readString(),
                    duration = if (source.readInt() == 0) null else source.readLong()
            )
        }
    }

    override fun describeContents(): Int = 0
    /**
     * A null duration writes only 0, so createFromParcel reads no long; a duration of 60 writes 1
     * and then 60.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(code)
        when {
            duration != null -> {
                writeInt(1)
                writeLong(duration)
            }
            else -> writeInt(0)
        }
    }
}
