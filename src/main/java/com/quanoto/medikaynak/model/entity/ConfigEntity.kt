/*
 * Holds the app configuration decoded from JSON through the generated Moshi adapter, and passes it
 * between Android components as a Parcelable. writeToParcel and Creator.createFromParcel share one
 * field order, so the two must change together. EMPTY gives an instance whose every field is null.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigEntity(
    val tags: List<TagEntity>? = null,
    val categories: List<CategoryEntity>? = null,
    val user: UserEntity? = null,
    val requestCallUrl: String? = null,
    val version: VersionEntity? = null,
    val contact: String? = null
) : Parcelable {

    /**
     * Order written is tags, categories, user, requestCallUrl, version, contact. createFromParcel
     * reads in the same order, and any mismatch shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag, lists also by their size.
        if (tags != null) {
            parcel.writeInt(1)
            // An empty list writes 1 then 0, so it comes back as an empty list rather than null.
            // For example, two tags write 1, then 2, then each tag's own fields.
            parcel.writeInt(tags.size)
            for (tag in tags) {
                tag.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (categories != null) {
            parcel.writeInt(1)
            parcel.writeInt(categories.size)
            for (category in categories) {
                category.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }

        if (user != null) {
            parcel.writeInt(1)
            user.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        // No presence flag is needed here, since writeString records null itself and readString
        // returns it.
        parcel.writeString(requestCallUrl)

        if (version != null) {
            parcel.writeInt(1)
            version.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(contact)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ConfigEntity> {
        override fun createFromParcel(parcel: Parcel): ConfigEntity {
            val tags: ArrayList<TagEntity>? = if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                val list = ArrayList<TagEntity>(size)
                // Counts down from the size written earlier, reading one TagEntity per step
                // through its CREATOR. That read must consume exactly what TagEntity.writeToParcel
                // wrote, or every later field is misread.
                while (size != 0) {
                    list.add(TagEntity.CREATOR.createFromParcel(parcel))
                    size--
                }
                list
            } else {
                null
            }
            val categories: ArrayList<CategoryEntity>? = if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                val list = ArrayList<CategoryEntity>(size)
                while (size != 0) {
                    list.add(CategoryEntity.CREATOR.createFromParcel(parcel))
                    size--
                }
                list
            } else {
                null
            }
            val user = if (parcel.readInt() != 0) UserEntity.CREATOR.createFromParcel(parcel) else null
            val requestCallUrl = parcel.readString()
            val version = if (parcel.readInt() != 0) VersionEntity.CREATOR.createFromParcel(parcel) else null
            val contact = parcel.readString()
            return ConfigEntity(tags, categories, user, requestCallUrl, version, contact)
        }

        override fun newArray(size: Int): Array<ConfigEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfigEntity> = Creator()

        val EMPTY: ConfigEntity = ConfigEntity()
    }

}
