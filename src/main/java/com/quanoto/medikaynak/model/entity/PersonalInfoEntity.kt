/*
 * Holds three optional lists and gives them a Parcelable form. writeToParcel stores each list as a
 * presence flag, then, when present, its size and each element written through the element's own
 * writeToParcel. Creator.createFromParcel reads the same fields back in the same order (job,
 * education, city), so the two methods must change together.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlin.jvm.JvmField

@JsonClass(generateAdapter = true)
data class PersonalInfoEntity(
    val job: List<PickableCode>? = null,
    val education: List<PickableCode>? = null,
    val city: List<CityPickableEntity>? = null
) : Parcelable {

    companion object {

        /**
         * All three lists are null, matching the constructor defaults.
         */
        val EMPTY = PersonalInfoEntity()

        @JvmField
        val CREATOR: Parcelable.Creator<PersonalInfoEntity> = Creator()
    }

    class Creator : Parcelable.Creator<PersonalInfoEntity> {
        override fun createFromParcel(parcel: Parcel): PersonalInfoEntity =
            PersonalInfoEntity(
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<PickableCode>(size).apply {
                        for (i in 0 until size)
                            // Each element is read with its type's CREATOR, mirroring
                            // item.writeToParcel in writeToParcel.
                            add(PickableCode.CREATOR.createFromParcel(parcel))
                    }
                } else null,
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<PickableCode>(size).apply {
                        for (i in 0 until size)
                            add(PickableCode.CREATOR.createFromParcel(parcel))
                    }
                } else null,
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<CityPickableEntity>(size).apply {
                        for (i in 0 until size)
                            add(CityPickableEntity.CREATOR.createFromParcel(parcel))
                    }
                } else null
            )

        override fun newArray(size: Int) = arrayOfNulls<PersonalInfoEntity>(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: job = [a, b] writes 1, then 2, then a's fields, then b's; job = null writes
        // only 0.
        job?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)

            for (item in it)
                item.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)

        education?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)

            for (item in it)
                item.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)

        city?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)

            for (item in it)
                item.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }
}
