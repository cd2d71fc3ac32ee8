/*
 * Holds one product's display data, with every property nullable and defaulting to null, and lets
 * it travel through an Android Parcel. writeToParcel and Creator.createFromParcel must handle the
 * fields in exactly the same order. Each non-String nullable field is preceded by an Int flag, 1
 * for present and 0 for null. Strings rely on Parcel's own null support.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductEntity(
    val id: Long? = null,
    val title: String? = null,
    val caption: String? = null,
    val description: String? = null,
    val largeImageUrl: String? = null,
    val palette: PaletteEntity? = null,
    val categories: List<ProductCategoryEntity>? = null,
    val hasSideEffect: Boolean? = null,
    val imageUrl: String? = null,
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  /**
   * The flags argument is ignored, and the nested palette and category entries are written with
   * flags 0.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (id != null) {
      parcel.writeInt(1)
      parcel.writeLong(id)
    } else {
      parcel.writeInt(0)
    }
    parcel.writeString(title)
    parcel.writeString(caption)
    parcel.writeString(description)
    parcel.writeString(largeImageUrl)
    if (palette != null) {
      parcel.writeInt(1)
      palette.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
    // The list is written as a flag, then its size, then each element. An empty list (flag 1, size
    // 0) therefore reads back as an empty list rather than as null.
    if (categories != null) {
      parcel.writeInt(1)
      parcel.writeInt(categories.size)
      categories.forEach {
        it.writeToParcel(parcel, 0)
      }
    } else {
      parcel.writeInt(0)
    }
    if (hasSideEffect != null) {
      parcel.writeInt(1)
      // hasSideEffect costs two Ints when present: false is written as 1 then 0. Null is written
      // as a single 0.
      parcel.writeInt(if (hasSideEffect) 1 else 0)
    } else {
      parcel.writeInt(0)
    }
    parcel.writeString(imageUrl)
  }

  class Creator : Parcelable.Creator<ProductEntity> {
    override fun createFromParcel(source: Parcel): ProductEntity {
      val id = if (source.readInt() != 0) source.readLong() else null
      val title = source.readString()
      val caption = source.readString()
      val description = source.readString()
      val largeImageUrl = source.readString()
      val palette = if (source.readInt() != 0) {
        PaletteEntity.CREATOR.createFromParcel(source)
      } else {
        null
      }
      val categories = if (source.readInt() != 0) {
        val capacity = source.readInt()
        ArrayList<ProductCategoryEntity>(capacity).apply {
           var capacity1 = capacity
           // Counts down from the stored size and reads exactly that many category records, which
           // keeps the later hasSideEffect and imageUrl reads aligned.
           while (capacity1 != 0) {
             add(ProductCategoryEntity.CREATOR.createFromParcel(source))
             capacity1--
           }
         }
      } else {
        null
      }
      val hasSideEffect = if (source.readInt() != 0) source.readInt() != 0 else null
      val imageUrl = source.readString()
      return ProductEntity(
        id = id,
        title = title,
        caption = caption,
        description,
        largeImageUrl = largeImageUrl,
        palette = palette,
        categories = categories,
        hasSideEffect = hasSideEffect,
        imageUrl = imageUrl
      )
    }

    override fun newArray(size: Int): Array<ProductEntity?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ProductEntity> = Creator()

    /**
     * A shared instance with every field null, equal to ProductEntity() under data-class equality.
     */
    val EMPTY = ProductEntity()
  }
}
