/*
 * Models a city option with a nullable id, a title and a selection state, which Moshi can read
 * from JSON and Android can pass through a Parcel. Identity rests on id alone: for two
 * CityPickableEntity values, equals and hashCode both ignore title and state, so two entities with
 * null ids are equal. toString shows just the title. writeToParcel and CREATOR must keep the same
 * field order and presence flags.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import org.fs.architecture.mvi.util.EMPTY

@JsonClass(generateAdapter = true)
data class CityPickableEntity(
    override val id: Long? = null,
    override val title: String? = null,
    @Transient override val state: Boolean? = false
): Pickable(id = id, title = title, state = state) {

    override fun equals(other: Any?): Boolean {
        return if(other is CityPickableEntity){
            other.id == this.id
        } else{
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    override fun toString(): String {
        return title ?: String.EMPTY
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // A presence int comes before each nullable primitive so that null survives the trip:
            // id 5 writes 1 then 5, and a null id writes only 0.
            id?.also {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)
            writeString(title)
            state?.also {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
        }
    }

    companion object {

        val EMPTY = CityPickableEntity()

        @JvmField
        val CREATOR: Parcelable.Creator<CityPickableEntity> = object : Parcelable.Creator<CityPickableEntity> {

            override fun createFromParcel(p: Parcel): CityPickableEntity {
                return CityPickableEntity(
                    id = if (p.readInt() == 0) null else p.readLong(),
                    title = p.readString(),
                    state = if(p.readInt() == 0) null else (p.readInt() != 0)
                )
            }

            override fun newArray(size: Int): Array<out CityPickableEntity?> = arrayOfNulls(size)
        }
    }
}
