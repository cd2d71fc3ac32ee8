/*
 * Holds one meeting's data with every field nullable and defaulting to null, and lets it pass
 * between Android components as a Parcelable. writeToParcel and createFromParcel must handle the
 * fields in the same order. Each nullable Long or Boolean is preceded by an int flag, 1 when
 * present and 0 when null, while strings are written directly. The JsonClass annotation lets Moshi
 * pair the class with a JSON adapter, and EMPTY is an instance with all fields null.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MeetingEntity(
    val id: Long? = null,
    val startAt: Long? = null,
    val title: String? = null,
    val speaker: String? = null,
    val number: Long? = null,
    val password: String? = null,
    val host: Boolean? = null,
    val hostId: String? = null
) : Parcelable {
    companion object {
        val EMPTY = MeetingEntity()
        @JvmField val CREATOR: Parcelable.Creator<MeetingEntity> = object : Parcelable.Creator<MeetingEntity> {

            override fun newArray(size: Int): Array<MeetingEntity?> = arrayOfNulls(size)

            // Reads in exactly the order writeToParcel writes. For a null id the parcel holds only
            // a 0, so the long read is skipped and the next int read is startAt's flag.
            override fun createFromParcel(source: Parcel): MeetingEntity = MeetingEntity(
                    id = if (source.readInt() == 0) null else source.readLong(),
                    startAt = if (source.readInt() == 0) null else source.readLong(),
                    title = source.readString(),
                    speaker = source.readString(),
                    number = if (source.readInt() == 0) null else source.readLong(),
                    password = source.readString(),
                    host = if (source.readInt() == 0) null else source.readInt() != 0,
                    hostId = source.readString()
            )
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        when {
            // The flag before the value lets the reader tell null from present; without it every
            // later field would be read from the wrong position.
            id != null -> {
                writeInt(1)
                writeLong(id)
            }
            else -> writeInt(0)
        }
        when {
            startAt != null -> {
                writeInt(1)
                writeLong(startAt)
            }
            else -> writeInt(0)
        }
        writeString(title)
        writeString(speaker)
        when {
            number != null -> {
                writeInt(1)
                writeLong(number)
            }
            else -> writeInt(0)
        }
        writeString(password)
        when {
            host != null -> {
                writeInt(1)
                writeInt((if (host) 1 else 0))
            }
            else -> writeInt(0)
        }
        writeString(hostId)
    }
}
