/*
 * Holds one video record, possibly with a nested list of related records of the same type, that
 * Moshi fills from JSON and Android passes between components as a Parcelable. A parcel carries no
 * field names, so writeToParcel and Creator.createFromParcel must handle the fields in exactly the
 * same order. Each nullable number and the list is preceded by an int flag: 1 means a value
 * follows and 0 means null. Strings go through writeString, which carries null itself.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class VideoDetailEntity(
    val id: Long? = null,
    val title: String? = null,
    val caption: String? = null,
    val categoryType: String? = null,
    val imageUrl: String? = null,
    val videoUrl: String? = null,
    val date: Long? = null,
    val duration: Long? = null,
    val r : String? = null,
    val m: String? = null,
    val start: Int? = null,
    val end: Int? = null,
    val p: String? = null,
    val type: String? = null,
    val relative: List<VideoDetailEntity>? = null
) : Parcelable {

    companion object {
        /**
         * Every field is null here, which is the same result as calling the constructor with all
         * defaults.
         */
        val EMPTY = VideoDetailEntity()

        @JvmField
        val CREATOR: Parcelable.Creator<VideoDetailEntity> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag comes first so the reader knows whether a long follows. A null id costs one
        // int, and a present id costs an int plus a long.
        id?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(title)
        parcel.writeString(caption)
        parcel.writeString(categoryType)
        parcel.writeString(imageUrl)
        parcel.writeString(videoUrl)
        date?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        duration?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(r)
        parcel.writeString(m)
        start?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        end?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(p)
        parcel.writeString(type)
        // The layout is flag, count, then each child's fields inline, written by this same method,
        // so nesting recurses. For example, two children give 1, 2, child one's fields, child
        // two's fields.
        relative?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { i -> i.writeToParcel(parcel, 0) }
        } ?: parcel.writeInt(0)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<VideoDetailEntity> {
        override fun createFromParcel(parcel: Parcel): VideoDetailEntity {
            return VideoDetailEntity(
                id = if (parcel.readInt() == 0) null else parcel.readLong(),
                title = parcel.readString(),
                caption = parcel.readString(),
                categoryType = parcel.readString(),
                imageUrl = parcel.readString(),
                videoUrl = parcel.readString(),
                date = if (parcel.readInt() == 0) null else parcel.readLong(),
                duration = if (parcel.readInt() == 0) null else parcel.readLong(),
                r = parcel.readString(),
                m = parcel.readString(),
                start = if (parcel.readInt() == 0) null else parcel.readInt(),
                end = if (parcel.readInt() == 0) null else parcel.readInt(),
                p = parcel.readString(),
                type = parcel.readString(),
                relative = if (parcel.readInt() == 0) null else ArrayList<VideoDetailEntity>().apply {
                    // The loop runs size times and appends children in the order they were
                    // written. A count of 0 gives an empty list, whereas a flag of 0 gives null.
                    val size = parcel.readInt()
                    for (i in size downTo 1) add(CREATOR.createFromParcel(parcel))
                }
            )
        }

        override fun newArray(size: Int): Array<VideoDetailEntity?> {
            return arrayOfNulls(size)
        }
    }

}
