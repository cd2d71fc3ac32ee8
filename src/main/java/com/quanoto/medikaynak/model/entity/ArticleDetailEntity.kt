/*
 * Holds an article's detail as decoded from JSON through a Moshi-generated adapter, and passes it
 * between Android components through hand-written Parcel code. writeToParcel emits every field in
 * declaration order, and the private Parcel constructor reads them back in that same order, so the
 * two must always change together. Nullable numbers, the Boolean and the lists carry a leading 1/0
 * presence flag, while Strings rely on Parcel's own null handling. Nested gallery and relative
 * items recurse through CREATOR.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the JSON adapter at build time; since every property defaults to null, JSON keys
 * that are absent decode to null.
 */
@JsonClass(generateAdapter = true)
data class ArticleDetailEntity(
    val id: Long? = null,
    val title: String? = null,
    val caption: String? = null,
    val date: Long? = null,
    val categoryType: String? = null,
    val p: String? = null,
    val h: String? = null,
    val r: String? = null,
    val m: String? = null,
    val start: Int? = null,
    val end: Int? = null,
    val contentType: String? = null,
    val audioUrl: String? = null,
    val videoUrl: String? = null,
    val imageUrl: String? = null,
    val duration: Long? = null,
    val favorited: Boolean? = null,
    val podcasts: List<PodcastEntity>? = null,
    val gallery: List<ArticleDetailEntity>? = null,
    val relative: List<ArticleDetailEntity>? = null,
) : Parcelable {

    // List elements are written without per-item markers, so they are read back one by one
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readLong() else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) List(parcel.readInt()) { PodcastEntity.CREATOR.createFromParcel(parcel) } else null,
        if (parcel.readInt() != 0) List(parcel.readInt()) { CREATOR.createFromParcel(parcel) } else null,
        if (parcel.readInt() != 0) List(parcel.readInt()) { CREATOR.createFromParcel(parcel) } else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For id = 42 the parcel gets 1 then 42L; for null it gets only a 0, which tells the
        // constructor not to read a long.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(title)
        parcel.writeString(caption)
        if (date != null) {
            parcel.writeInt(1)
            parcel.writeLong(date)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(categoryType)
        parcel.writeString(p)
        parcel.writeString(h)
        parcel.writeString(r)
        parcel.writeString(m)
        if (start != null) {
            parcel.writeInt(1)
            parcel.writeInt(start)
        } else {
            parcel.writeInt(0)
        }
        if (end != null) {
            parcel.writeInt(1)
            parcel.writeInt(end)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(contentType)
        parcel.writeString(audioUrl)
        parcel.writeString(videoUrl)
        parcel.writeString(imageUrl)
        if (duration != null) {
            parcel.writeInt(1)
            parcel.writeLong(duration)
        } else {
            parcel.writeInt(0)
        }
        // Three states are encoded: null writes 0, true writes 1 then 1, and false writes 1 then
        // 0, so the reader checks presence first and then compares the second int to zero.
        if (favorited != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (favorited) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        // A list of two podcasts writes 1, then 2, then each item's fields in turn; an empty list
        // writes 1, 0 and reads back as an empty list rather than null.
        if (podcasts != null) {
            parcel.writeInt(1)
            parcel.writeInt(podcasts.size)
            // Each child item is written with flags 0, whatever flags this call received.
            podcasts.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
        // Gallery items are this same type, so each item's nested lists are written recursively to
        // any depth.
        if (gallery != null) {
            parcel.writeInt(1)
            parcel.writeInt(gallery.size)
            gallery.forEach { it.writeToParcel(parcel, 0) }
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

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ArticleDetailEntity> {

        override fun createFromParcel(parcel: Parcel): ArticleDetailEntity {
            return ArticleDetailEntity(parcel)
        }

        override fun newArray(size: Int): Array<ArticleDetailEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * A single shared instance whose properties are all null.
         */
        val EMPTY = ArticleDetailEntity()

        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable machinery looks
         * up by reflection; the Parcel constructor also uses it to rebuild nested gallery and
         * relative items.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleDetailEntity> = Creator()
    }
}
