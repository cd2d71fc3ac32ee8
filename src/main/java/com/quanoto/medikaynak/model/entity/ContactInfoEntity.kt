/*
 * Holds the user's agreement and promotion consent records, decoded by Moshi and passed between
 * Android components as a Parcelable. The has* helpers each read a single flag and report false
 * when the record or the flag is null. The parcel holds agreement then promotion, each behind a
 * presence flag.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactInfoEntity(
    val agreement: AgreementEntity? = null,
    val promotion: AgreementEntity? = null
) : Parcelable {

    fun hasAgreementPermission(): Boolean = agreement?.permission ?: false

    fun hasPromotionState(): Boolean = promotion?.state ?: false

    fun hasPromotionPermission(): Boolean = promotion?.permission ?: false

    fun hasPromotionPhoneEnabled(): Boolean = promotion?.phone ?: false

    fun hasPromotionEmailEnabled(): Boolean = promotion?.email ?: false

    /**
     * createFromParcel reads the two records in this same order through AgreementEntity.CREATOR,
     * so swapping the writes would swap agreement and promotion on the way back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag.
        if (agreement != null) {
            parcel.writeInt(1)
            agreement.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (promotion != null) {
            parcel.writeInt(1)
            promotion.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ContactInfoEntity> {
        override fun createFromParcel(parcel: Parcel): ContactInfoEntity {
            return ContactInfoEntity(
                if (parcel.readInt() != 0) AgreementEntity.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) AgreementEntity.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<ContactInfoEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactInfoEntity> = Creator()

        /**
         * EMPTY has both records null, so every has* helper on it returns false.
         */
        val EMPTY: ContactInfoEntity = ContactInfoEntity()
    }

}
