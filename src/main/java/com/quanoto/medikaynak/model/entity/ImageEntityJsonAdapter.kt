/*
 * Converts ImageEntity to and from a JSON object with a single nullable "imageUrl" key. Reading
 * clears bit 0 of a mask when the key appears, then builds the object through ImageEntity's
 * default-argument constructor, found by reflection and cached. Writing always emits the key, even
 * when its value is null.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ImageEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ImageEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("imageUrl")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "imageUrl")

    @Volatile
    private var constructorRef: Constructor<ImageEntity>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ImageEntity").append(')') }

    override fun fromJson(reader: JsonReader): ImageEntity {
        var imageUrl: String? = null
        // Bit 0 set means "use the default". {} keeps -1, so imageUrl defaults to null, equal to
        // EMPTY. {"imageUrl":"a"} gives -2. An explicit null also yields a null URL.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // The lookup is done once and reused; concurrent first calls may each look it up and store
        // equal results.
        val localConstructor: Constructor<ImageEntity> = this.constructorRef ?:
        ImageEntity::class.java.getDeclaredConstructor(
            String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
        // The final null fills the marker parameter of the default-argument constructor.
        return localConstructor.newInstance(imageUrl, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: ImageEntity?) {
        // Null is rejected rather than written; callers wanting JSON null wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)

        writer.endObject()
    }
}
