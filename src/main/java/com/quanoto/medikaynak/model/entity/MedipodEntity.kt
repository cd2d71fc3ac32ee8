/*
 * Models a media item with optional metadata and URLs that can hold child items of its own type.
 * It moves between Android components through hand-written Parcelable code and to and from JSON
 * through Moshi. writeToParcel and CREATOR.createFromParcel must keep the same field order: each
 * nullable number or boolean gets a presence int, and both recurse into items. equals and hashCode
 * look only at id and contentType and ignore every other field.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MedipodEntity(
    val id: Long? = null,
    val title: String? = null,
    val type: String? = null,
    val date: Long? = null,
    val duration: Long? = null,
    val imageUrl :String? = null,
    val backgroundImageUrl: String? = null,
    val audioUrl: String? = null,
    val contentType: String? = null,
    val favorited: Boolean? = null,
    val count: Long? = null,
    val items: List<MedipodEntity>? = null

) : Parcelable {
    companion object {

        /**
         * Every field is null, so this equals any entity whose id and contentType are both null.
         */
        val EMPTY = MedipodEntity()

        @JvmField
        val CREATOR: Parcelable.Creator<MedipodEntity> = object : Parcelable.Creator<MedipodEntity> {
            // Reads values in exactly the order writeToParcel writes them. A flag of 0 means null,
            // and any other value means the value follows; for favorited, false arrives as the two
            // ints 1 then 0.
            override fun createFromParcel(parcel: Parcel): MedipodEntity {
                return MedipodEntity(
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    parcel.readString() ,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    if (parcel.readInt() != 0) {
                        // Items are written as a size followed by each nested entity
                        val size = parcel.readInt()
                        // Each child is rebuilt by a recursive call on the same parcel, so an
                        // empty list (flag 1, size 0) comes back as an empty list, not null.
                        ArrayList<MedipodEntity>(size).apply {
                            repeat(size) { add(createFromParcel(parcel)) }
                        }
                    } else null
                )
            }

            override fun newArray(size: Int): Array<MedipodEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * This replaces the data-class equality, so two items with the same id and contentType but
     * different titles compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other is MedipodEntity) return other.contentType == this.contentType && other.id == this.id

        return false

    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, so equal objects get equal hashes; when both fields
        // are null the result is 0.
        return 31 * (contentType?.hashCode() ?: 0) + (id?.hashCode() ?: 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Changing the order on this side alone would shift every later read in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            if (id != null){
                writeInt(1)
                id.let { writeLong(it) }
            }else{
                writeInt(0)
            }
            writeString(title)
            writeString(type)
            if (date != null){
                writeInt(1)
                date.let{writeLong(it)}
            }else{
                writeInt(0)
            }
            if (duration != null){
                writeInt(1)
                duration.let{writeLong(it)}
            }else{
                writeInt(0)
            }

            writeString(imageUrl)
            writeString(backgroundImageUrl)
            writeString(audioUrl)
            writeString(contentType)
            if (favorited != null){
                writeInt(1)
                // Stored as a presence int followed by 1 for true or 0 for false.
                favorited.let { writeInt(if(it) 1 else 0) }
            }else{
                writeInt(0)
            }

            if (count != null){
                writeInt(1)
                count.let{writeLong(it)}
            }else{
                writeInt(0)
            }
            // Writes the flag, then the size, then each child in turn with flags 0, nesting to any
            // depth.
            if (items != null) {
                writeInt(1)
                writeInt(items.size)
                for (item in items) {
                    item.writeToParcel(this, 0)
                }
            } else {
                writeInt(0)
            }
        }
    }

}
