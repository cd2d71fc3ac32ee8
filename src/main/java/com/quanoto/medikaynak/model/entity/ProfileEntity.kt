/*
 * ProfileEntity is a profile record that Moshi can build from JSON and that Android can pass in a
 * Parcel through a hand-written Parcelable implementation. writeToParcel writes the fields in
 * constructor order, and Creator.createFromParcel reads them back in that same order, so adding or
 * reordering a field means changing both methods in step. Nested PickableCode, CityPickableEntity
 * and TagEntity values use their own writeToParcel and CREATOR. The articles and videos lists hold
 * ProfileEntity values, so writing and reading recurse into this class.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

/**
 * Moshi generates the JSON adapter, and because every parameter defaults to null, a key missing
 * from the JSON leaves that property null.
 */
@JsonClass(generateAdapter = true)
data class ProfileEntity(
    val id: Long? = null,
    val imageUrl: String? = null,
    val videoUrl: String? = null,
    val date: Long? = null,
    val imageSmallUrl: String? = null,
    val imageLargeUrl: String? = null,
    val eventCount: Int? = null,
    val articleCount: Int? = null,
    val videoCount: Int? = null,
    val documentCount: Int? = null,
    val title: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val worksAt: String? = null,
    val job: PickableCode? = null,
    val education: PickableCode? = null,
    val city: CityPickableEntity? = null,
    val tags: List<TagEntity>? = null,
    val articles: List<ProfileEntity>? = null,
    val videos: List<ProfileEntity>? = null
) : Parcelable {

    // Nullable values are written with a leading 1/0 presence flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, an id of 5 writes the int 1 and then the long 5, while a null id writes
        // only the int 0.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else {
            parcel.writeInt(0)
        }
        // Strings need no flag because writeString accepts null and readString returns it.
        parcel.writeString(imageUrl)
        parcel.writeString(videoUrl)
        if (date != null) {
            parcel.writeInt(1)
            parcel.writeLong(date)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(imageSmallUrl)
        parcel.writeString(imageLargeUrl)
        if (eventCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(eventCount)
        } else {
            parcel.writeInt(0)
        }
        if (articleCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(articleCount)
        } else {
            parcel.writeInt(0)
        }
        if (videoCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(videoCount)
        } else {
            parcel.writeInt(0)
        }
        if (documentCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(documentCount)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(title)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(phone)
        parcel.writeString(email)
        parcel.writeString(worksAt)
        if (job != null) {
            parcel.writeInt(1)
            // The nested value is written inline rather than through writeParcelable, so no class
            // name is stored, and the reader must call PickableCode.CREATOR directly.
            job.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (education != null) {
            parcel.writeInt(1)
            education.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (city != null) {
            parcel.writeInt(1)
            city.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // Lists write a flag, then a size, then each element, which keeps an empty list apart from
        // null. Two tags give 1, 2, tag, tag; an empty list gives 1, 0; null gives 0.
        if (tags != null) {
            parcel.writeInt(1)
            parcel.writeInt(tags.size)
            for (tag in tags) {
                tag.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (articles != null) {
            parcel.writeInt(1)
            parcel.writeInt(articles.size)
            // Each article is itself a ProfileEntity, so this call recurses as deep as the nesting
            // goes.
            for (article in articles) {
                article.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (videos != null) {
            parcel.writeInt(1)
            parcel.writeInt(videos.size)
            for (video in videos) {
                video.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    class Creator : Parcelable.Creator<ProfileEntity> {
        /**
         * The arguments are positional and evaluated left to right, so each read consumes the
         * parcel in exactly the order writeToParcel wrote it.
         */
        override fun createFromParcel(parcel: Parcel): ProfileEntity = ProfileEntity(
            if (parcel.readInt() != 0) parcel.readLong() else null,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readLong() else null,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) PickableCode.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) PickableCode.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) CityPickableEntity.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) {
                // The size read here sets how many elements follow, and a size of 0 yields an
                // empty list rather than null.
                var count = parcel.readInt()
                val list = ArrayList<TagEntity>(count)
                while (count != 0) {
                    list.add(TagEntity.CREATOR.createFromParcel(parcel))
                    count--
                }
                list
            } else {
                null
            },
            if (parcel.readInt() != 0) {
                var count = parcel.readInt()
                val list = ArrayList<ProfileEntity>(count)
                while (count != 0) {
                    // Elements are read through the companion CREATOR, mirroring the recursive
                    // write.
                    list.add(CREATOR.createFromParcel(parcel))
                    count--
                }
                list
            } else {
                null
            },
            if (parcel.readInt() != 0) {
                var count = parcel.readInt()
                val list = ArrayList<ProfileEntity>(count)
                while (count != 0) {
                    list.add(CREATOR.createFromParcel(parcel))
                    count--
                }
                list
            } else {
                null
            }
        )

        /**
         * newArray returns an array filled with nulls, which the Parcelable.Creator contract
         * allows.
         */
        override fun newArray(size: Int): Array<ProfileEntity?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * EMPTY is one shared instance whose properties are all null, and since they are vals it
         * cannot be changed.
         */
        val EMPTY = ProfileEntity()

        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileEntity> = Creator()
    }
}
