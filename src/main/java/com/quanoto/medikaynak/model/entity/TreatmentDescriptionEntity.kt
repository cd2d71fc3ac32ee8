/*
 * Holds one treatment description with all-nullable fields, including lists of further entities of
 * the same type under illness and relative. The @JsonClass annotation makes Moshi generate an
 * adapter for JSON, and the Parcelable implementation lets the object travel inside an Android
 * Parcel. writeToParcel and CREATOR.createFromParcel use one shared wire layout. Each nullable
 * Long gets a 1/0 presence int, each String is written as is, and each list gets a presence int, a
 * size and then every element recursively. Both sides must keep the same field order.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class TreatmentDescriptionEntity(
    val id: Long? = null,
    val title: String? = null,
    val imageUrl: String? = null,
    val date: Long? = null,
    val h: String? = null,
    val p: String? = null,
    val shareLink: String? = null,
    val illnessDetailId: Long? = null,
    val illness: List<TreatmentDescriptionEntity>? = null,
    val relative: List<TreatmentDescriptionEntity>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TreatmentDescriptionEntity> = object : Parcelable.Creator<TreatmentDescriptionEntity> {
            // Arguments are read in constructor order, and Kotlin evaluates them left to right, so
            // the reads consume the Parcel in exactly the order writeToParcel wrote it.
            override fun createFromParcel(parcel: Parcel): TreatmentDescriptionEntity = TreatmentDescriptionEntity(
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readInt().let { size ->
                    ArrayList<TreatmentDescriptionEntity>(size).apply {
                        // Each element is rebuilt by this same creator, so it consumes exactly
                        // what the child's writeToParcel emitted; a two-item list reads flag 1,
                        // size 2, then two whole entities.
                        repeat(size) { add(createFromParcel(parcel)) }
                    }
                } else null,
                if (parcel.readInt() != 0) parcel.readInt().let { size ->
                    ArrayList<TreatmentDescriptionEntity>(size).apply {
                        repeat(size) { add(createFromParcel(parcel)) }
                    }
                } else null
            )

            override fun newArray(size: Int) = arrayOfNulls<TreatmentDescriptionEntity>(size)
        }

        /**
         * Every field takes its null default here.
         */
        val EMPTY = TreatmentDescriptionEntity()
    }

    override fun describeContents() = 0

    /**
     * Any field added or moved must change here and in createFromParcel at the same position, or
     * every later read shifts and misparses.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel.writeLong cannot carry null, so a 1/0 flag comes first, and the reader reads the
        // long only when the flag is nonzero.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else {
            parcel.writeInt(0)
        }

        // Parcel.writeString accepts null and readString returns it, so strings need no presence
        // flag.
        parcel.writeString(title)
        parcel.writeString(imageUrl)

        if (date != null) {
            parcel.writeInt(1)
            parcel.writeLong(date)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(h)
        parcel.writeString(p)
        parcel.writeString(shareLink)

        if (illnessDetailId != null) {
            parcel.writeInt(1)
            parcel.writeLong(illnessDetailId)
        } else {
            parcel.writeInt(0)
        }

        // The flag keeps a null list apart from an empty one: an empty list writes 1 then 0 and
        // comes back as an empty ArrayList, not null.
        if (illness != null) {
            parcel.writeInt(1)
            parcel.writeInt(illness.size)
            // Children are written with flags 0 whatever flags this call received.
            illness.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }

        if (relative != null) {
            parcel.writeInt(1)
            parcel.writeInt(relative.size)
            relative.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
    }
}
