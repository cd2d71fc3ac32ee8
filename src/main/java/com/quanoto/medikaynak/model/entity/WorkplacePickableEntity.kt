/*
 * Represents a pickable workplace item whose identity is its id alone, and carries it between
 * Android components through a Parcel. writeToParcel and CREATOR must agree on the field order:
 * id, title, state. Each nullable number is preceded by an int flag, 0 for null or 1 for present.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import org.fs.architecture.mvi.util.EMPTY

@JsonClass(generateAdapter = true)
data class WorkplacePickableEntity(
        override val id: Long? = null,
        override val title: String? = null,
        @Transient override val state: Boolean? = false
) : Pickable(id = id, title = title, state = state) {

    /**
     * Two entries with the same id are equal even when their title or state differ, which matches
     * the id-based hashCode below.
     */
    override fun equals(other: Any?): Boolean = when (other) {
        is WorkplacePickableEntity -> other.id == this.id
        else -> super.equals(other)
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    override fun toString(): String {
        return title ?: String.EMPTY
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id?.let {
            parcel.writeInt(1).apply {
                parcel.writeLong(id)
            }
        } ?: parcel.writeInt(0)

        parcel.writeString(title)

        state?.let {
            parcel.writeInt(1).apply {
                // compareTo(false) turns true into 1 and false into 0, and createFromParcel maps
                // that back with != 0.
                parcel.writeInt(state.compareTo(false))
            }
        } ?: parcel.writeInt(0)
    }

    companion object {
        val EMPTY = WorkplacePickableEntity()

        @JvmField
        val CREATOR: Parcelable.Creator<WorkplacePickableEntity> = object : Parcelable.Creator<WorkplacePickableEntity> {
            override fun createFromParcel(`in`: Parcel) = WorkplacePickableEntity(
                    if (`in`.readInt() == 0) null else `in`.readLong(),
                    `in`.readString(),
                    if (`in`.readInt() == 0) null else `in`.readInt() != 0
            )

            override fun newArray(size: Int): Array<WorkplacePickableEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
