/*
 * Holds one webinar's details as nullable fields that all default to null. It can be passed
 * between Android components by writing the fields to a Parcel and reading them back through
 * Creator in the same order. The Moshi annotation marks it for a generated JSON adapter.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebinarEntity(
  val id: Long? = null,
  val startAt: Long? = null,
  val title: String? = null,
  val speaker: String? = null,
  val number: Long? = null,
  val password: String? = null,
  val host: Boolean? = null,
  val formAllowed: Boolean? = null,
  val hostId: String? = null
) : Parcelable {

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    // Each nullable number or flag is written as a presence int: 1 followed by the value, or 0
    // alone. So host = false becomes 1, 0, while host = null is a single 0.
    if (id != null) {
      parcel.writeInt(1)
      parcel.writeLong(id)
    } else {
      parcel.writeInt(0)
    }
    if (startAt != null) {
      parcel.writeInt(1)
      parcel.writeLong(startAt)
    } else {
      parcel.writeInt(0)
    }
    // writeString stores null by itself, so strings need no presence marker.
    parcel.writeString(title)
    parcel.writeString(speaker)
    if (number != null) {
      parcel.writeInt(1)
      parcel.writeLong(number)
    } else {
      parcel.writeInt(0)
    }
    parcel.writeString(password)
    if (host != null) {
      parcel.writeInt(1)
      // The Boolean is stored as an int, 1 for true and 0 for false.
      parcel.writeInt(if (host) 1 else 0)
    } else {
      parcel.writeInt(0)
    }
    if (formAllowed != null) {
      parcel.writeInt(1)
      parcel.writeInt(if (formAllowed) 1 else 0)
    } else {
      parcel.writeInt(0)
    }
    parcel.writeString(hostId)
  }

  override fun describeContents(): Int = 0

  class Creator : Parcelable.Creator<WebinarEntity> {
    override fun createFromParcel(parcel: Parcel): WebinarEntity {
      // Reads must follow writeToParcel's order exactly, since each presence int decides whether a
      // value follows. One shifted read misaligns every field after it.
      return WebinarEntity(
          id = if (parcel.readInt() != 0) parcel.readLong() else null,
          startAt = if (parcel.readInt() != 0) parcel.readLong() else null,
          title = parcel.readString(),
          speaker = parcel.readString(),
          number = if (parcel.readInt() != 0) parcel.readLong() else null,
          password = parcel.readString(),
          host = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
          formAllowed = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
          hostId = parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<WebinarEntity?> = arrayOfNulls(size)
  }

  companion object {
    /**
     * EMPTY has every field null, the same result as parsing an object with no known keys.
     */
    val EMPTY = WebinarEntity()

    @JvmField
    @Suppress("unused")
    val CREATOR: Parcelable.Creator<WebinarEntity> = Creator()
  }
}
