/*
 * Converts ConfigEntity to and from JSON with Moshi, delegating each property to an adapter
 * obtained from the Moshi instance at construction. fromJson reads the object's names in any order
 * and records which of the six properties were present in a bitmask. It passes that mask to
 * ConfigEntity's default-argument constructor, which is found once by reflection and cached.
 * toJson writes all six names in declaration order.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ConfigEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfigEntity>() {

    /**
     * The index in this list is what selectName returns, so the when branches in fromJson rely on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tags",
            "categories",
            "user",
            "requestCallUrl",
            "version",
            "contact")

    private val nullableListOfTagEntityAdapter: JsonAdapter<List<TagEntity>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TagEntity::class.java),
            emptySet(), "tags")

    private val nullableListOfCategoryEntityAdapter:
            JsonAdapter<List<CategoryEntity>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            CategoryEntity::class.java), emptySet(), "categories")

    private val nullableUserEntityAdapter: JsonAdapter<UserEntity?> =
            moshi.adapter(UserEntity::class.java, emptySet(), "user")

    /**
     * One String adapter serves both requestCallUrl and contact.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "requestCallUrl")

    private val nullableVersionEntityAdapter: JsonAdapter<VersionEntity?> =
            moshi.adapter(VersionEntity::class.java, emptySet(), "version")

    /**
     * Filled on the first fromJson call. Concurrent first calls may each look the constructor up,
     * and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<ConfigEntity>? = null

    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("ConfigEntity").append(')') }

    override fun fromJson(reader: JsonReader): ConfigEntity {
        var tags: List<TagEntity>? = null
        var categories: List<CategoryEntity>? = null
        var user: UserEntity? = null
        var requestCallUrl: String? = null
        var version: VersionEntity? = null
        var contact: String? = null
        // All bits set means every parameter takes its default, and each property read clears its
        // bit: bit 0 for tags up to bit 5 for contact. With only "user" in the JSON, the mask ends
        // as 0xfffffffb, so user comes from the JSON and the rest keep their null defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A name repeated in the JSON is read again, and the later value replaces the
                // earlier one. An explicit JSON null still clears the bit and passes null.
                0 -> tags = nullableListOfTagEntityAdapter.fromJson(reader)
                    .also { mask = mask and 0xfffffffe.toInt() }
                1 -> categories = nullableListOfCategoryEntityAdapter.fromJson(reader)
                    .also { mask = mask and 0xfffffffd.toInt() }
                2 -> user = nullableUserEntityAdapter.fromJson(reader)
                    .also { mask = mask and 0xfffffffb.toInt() }
                3 -> requestCallUrl = nullableStringAdapter.fromJson(reader)
                    .also { mask = mask and 0xfffffff7.toInt() }
                4 -> version = nullableVersionEntityAdapter.fromJson(reader)
                    .also { mask = mask and 0xffffffef.toInt() }
                5 -> contact = nullableStringAdapter.fromJson(reader)
                    .also { mask = mask and 0xffffffdf.toInt() }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The signature is the six properties, followed by the int mask and the marker type that
        // Kotlin adds to the synthetic default-argument constructor.
        val localConstructor: Constructor<ConfigEntity> = this.constructorRef ?:
                ConfigEntity::class.java.getDeclaredConstructor(
                List::class.java,
                List::class.java, UserEntity::class.java, String::class.java,
                VersionEntity::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // The trailing null fills the marker parameter.
        return localConstructor.newInstance(tags,
                categories,
                user,
                requestCallUrl,
                version,
                contact,
                mask,
                null)
    }

    override fun toJson(writer: JsonWriter, value: ConfigEntity?) {
        // Null is rejected here rather than written, so callers holding a possibly null
        // ConfigEntity must use nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tags")
        nullableListOfTagEntityAdapter.toJson(writer, value.tags)
        writer.name("categories")
        nullableListOfCategoryEntityAdapter.toJson(writer, value.categories)
        writer.name("user")
        nullableUserEntityAdapter.toJson(writer, value.user)
        writer.name("requestCallUrl")
        nullableStringAdapter.toJson(writer, value.requestCallUrl)
        writer.name("version")
        nullableVersionEntityAdapter.toJson(writer, value.version)
        writer.name("contact")
        nullableStringAdapter.toJson(writer, value.contact)
        writer.endObject()
    }
}
