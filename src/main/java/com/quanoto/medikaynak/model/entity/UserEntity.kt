/*
 * Holds a user's profile and session tokens as an immutable value that Moshi can build from JSON
 * and Android can pass through a Parcel. writeToParcel writes the seventeen properties in
 * declaration order, and Creator.createFromParcel reads them back in that same order, so the two
 * lists must always change together. Nullable non-string values go through writeNullable and
 * readNullable, which put a 1 or 0 flag before the value. Equality and hashing cover every
 * property, and strings are compared by content.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.squareup.moshi.JsonClass

/**
 * Every property defaults to null, so a key missing from the JSON leaves that property null when
 * UserEntityJsonAdapter builds the object.
 */
@JsonClass(generateAdapter = true)
data class UserEntity(
    val id: Long? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val job: PickableCode? = null,
    val education: PickableCode? = null,
    val city: PickableCode? = null,
    val workplace: PickableCode? = null,
    val imageUrl: String? = null,
    val imageLargeUrl: String? = null,
    val phone: String? = null,
    val state: Int? = null,
    val userAuthorizationFlag: Int? = null,
    val gender: Int? = null,
    val tags: List<TagEntity>? = null,
    val oneKeyToken: String? = null,
    val token: String? = null
) : Parcelable {

    class Creator : Parcelable.Creator<UserEntity> {
        /**
         * Arguments are read by position in the exact order writeToParcel wrote them, so swapping
         * two reads of the same type would quietly mix up fields instead of failing.
         */
        override fun createFromParcel(parcel: Parcel) = UserEntity(
            parcel.readNullable { it.readLong() },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readNullable { PickableCode.CREATOR.createFromParcel(it) },
            parcel.readNullable { PickableCode.CREATOR.createFromParcel(it) },
            parcel.readNullable { PickableCode.CREATOR.createFromParcel(it) },
            parcel.readNullable { PickableCode.CREATOR.createFromParcel(it) },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readNullable { it.readInt() },
            parcel.readNullable { it.readInt() },
            parcel.readNullable { it.readInt() },
            parcel.readNullable { source ->
                val size = source.readInt()
                // The list is pre-sized from the count written ahead of the items, and each
                // TagEntity is read in place from the same parcel, so a wrong count shifts every
                // field read after it.
                ArrayList<TagEntity>(size).apply {
                    repeat(size) { add(TagEntity.CREATOR.createFromParcel(source)) }
                }
            },
            parcel.readString(),
            parcel.readString()
        )

        /**
         * Used when the platform unparcels arrays of users; every slot starts as null.
         */
        override fun newArray(size: Int) = arrayOfNulls<UserEntity?>(size)
    }

    companion object {
        /**
         * EMPTY has every property null, and because equals compares by value, any UserEntity()
         * built without arguments equals it.
         */
        val EMPTY = UserEntity()

        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks up a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserEntity> = Creator()
    }

    /**
     * TextUtils.equals treats two nulls as equal and compares non-null strings by content; tags
     * are compared element by element through List equality.
     */
    override fun equals(other: Any?) =
        other is UserEntity &&
                TextUtils.equals(firstName, other.firstName) &&
                TextUtils.equals(lastName, other.lastName) &&
                TextUtils.equals(email, other.email) &&
                id == other.id &&
                education == other.education &&
                city == other.city &&
                job == other.job &&
                workplace == other.workplace &&
                userAuthorizationFlag == other.userAuthorizationFlag &&
                TextUtils.equals(oneKeyToken, other.oneKeyToken) &&
                TextUtils.equals(token, other.token) &&
                TextUtils.equals(imageUrl, other.imageUrl) &&
                TextUtils.equals(imageLargeUrl, other.imageLargeUrl) &&
                state == other.state &&
                gender == other.gender &&
                TextUtils.equals(phone, other.phone) &&
                tags == other.tags

    /**
     * Hashes the same seventeen properties that equals compares, so equal users get equal hash
     * codes.
     */
    override fun hashCode() = listOf(
        id, firstName, lastName, email, job, education, city, workplace, imageUrl, imageLargeUrl,
        phone, state, userAuthorizationFlag, gender, tags, oneKeyToken, token
    ).hashCode()

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null id is written as the flag 0 alone, and a non-null id as 1 followed by the long;
        // for example, id 42 becomes 1 then 42.
        parcel.writeNullable(id) { parcelable, long -> parcelable.writeLong(long) }
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(email)
        // Each PickableCode is written inline through its own writeToParcel after the presence
        // flag, and it is read back with PickableCode.CREATOR.
        parcel.writeNullable(job) { parcelable, code ->
            code.writeToParcel(parcelable, 0)
        }
        parcel.writeNullable(education) { parcelable, code ->
            code.writeToParcel(parcelable, 0)
        }
        parcel.writeNullable(city) { parcelable, code ->
            code.writeToParcel(parcelable, 0)
        }
        parcel.writeNullable(workplace) { parcelable, code ->
            code.writeToParcel(parcelable, 0)
        }
        parcel.writeString(imageUrl)
        parcel.writeString(imageLargeUrl)
        parcel.writeString(phone)
        parcel.writeNullable(state) { parcelable, int -> parcelable.writeInt(int) }
        parcel.writeNullable(userAuthorizationFlag) { parcelable, int ->
            parcelable.writeInt(int)
        }
        parcel.writeNullable(gender) { parcelable, int -> parcelable.writeInt(int) }
        // Tags are written as a flag, then a count, then each item; an empty list gives 1 then 0
        // and comes back as an empty list, not null.
        parcel.writeNullable(tags) { parcelable, list ->
            run {
                parcelable.writeInt(list.size)
                for (item in list) {
                    item.writeToParcel(parcelable, 0)
                }
            }
        }
        // The two tokens go last, and createFromParcel reads them last in the same order.
        parcel.writeString(oneKeyToken)
        parcel.writeString(token)
    }
}

// A leading 1/0 marks whether a nullable value follows.
private inline fun <T> Parcel.readNullable(read: (Parcel) -> T): T? =
    if (readInt() != 0) read(this) else null

/**
 * Paired with readNullable, which reads the flag written here and treats any nonzero value as
 * present.
 */
private inline fun <T : Any> Parcel.writeNullable(value: T?, write: (Parcel, T) -> Unit) {
    if (value != null) {
        writeInt(1)
        write(this, value)
    } else {
        writeInt(0)
    }
}
