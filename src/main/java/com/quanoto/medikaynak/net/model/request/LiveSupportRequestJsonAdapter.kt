/*
 * Converts LiveSupportRequest to and from a JSON object with the keys product, city, text, phone
 * and dates, passing each value to the Moshi adapter for its type. fromJson fills locals while it
 * scans the keys. It also records in a bit mask which of the optional phone and dates keys
 * appeared. It then builds the object through a reflected constructor that takes that mask, and
 * caches the constructor after the first lookup. toJson writes all five keys in a fixed order.
 */
package com.quanoto.medikaynak.net.model.request

import com.quanoto.medikaynak.model.entity.CityPickableEntity
import com.quanoto.medikaynak.model.entity.ProductPickableEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class LiveSupportRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LiveSupportRequest>() {
    /**
     * selectName returns a key's position in this list, and the branches in fromJson match on that
     * number, so reordering the names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "product",
        "city",
        "text",
        "phone",
        "dates",
    )

    private val productPickableEntityAdapter: JsonAdapter<ProductPickableEntity> =
        moshi.adapter(ProductPickableEntity::class.java, emptySet(), "product")

    private val cityPickableEntityAdapter: JsonAdapter<CityPickableEntity> =
        moshi.adapter(CityPickableEntity::class.java, emptySet(), "city")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "text")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "phone")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "dates",
        )

    /**
     * The constructor is looked up on the first decode and read back on later ones. Volatile makes
     * the stored reference visible to other threads, and a race only repeats the lookup of the
     * same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<LiveSupportRequest>? = null

    override fun fromJson(reader: JsonReader): LiveSupportRequest {
        var product: ProductPickableEntity? = null
        var city: CityPickableEntity? = null
        var text: String? = null
        var phone: String? = null
        var dates: List<String>? = null
        // Every bit starts set, which tells the constructor to use the parameter's default.
        // Reading a key clears its bit, so the value read is passed instead, even an explicit
        // null. Bit 3 (value 8) is phone and bit 4 (value 16) is dates. With only phone present,
        // the mask ends as 0xFFFFFFF7, so dates takes its default.
        var mask = 0xFFFFFFFF.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    product = productPickableEntityAdapter.fromJson(reader)
                    // A JSON null for a required key fails here at once, while an absent key fails
                    // only after the object ends.
                    if (product == null) {
                        throw Util.unexpectedNull("product", "product", reader)
                    }
                }
                1 -> {
                    city = cityPickableEntityAdapter.fromJson(reader)
                    if (city == null) {
                        throw Util.unexpectedNull("city", "city", reader)
                    }
                }
                2 -> {
                    text = stringAdapter.fromJson(reader)
                    if (text == null) {
                        throw Util.unexpectedNull("text", "text", reader)
                    }
                }
                3 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    dates = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
            }
        }
        reader.endObject()

        // Use the default constructor with masks and DefaultConstructorMarker.
        val localConstructor: Constructor<LiveSupportRequest> = this.constructorRef ?:
            LiveSupportRequest::class.java.getDeclaredConstructor(
                ProductPickableEntity::class.java,
                CityPickableEntity::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the DefaultConstructorMarker slot. The constructor arguments are
        // checked in order, so if several required keys are absent, product is reported first,
        // then city, then text.
        return localConstructor.newInstance(
            product ?: throw Util.missingProperty("product", "product", reader),
            city ?: throw Util.missingProperty("city", "city", reader),
            text ?: throw Util.missingProperty("text", "text", reader),
            phone,
            dates,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: LiveSupportRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product")
        productPickableEntityAdapter.toJson(writer, value.product)
        writer.name("city")
        cityPickableEntityAdapter.toJson(writer, value.city)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        // Whether a null phone or null dates is written as null or dropped depends on the writer's
        // serializeNulls setting.
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.name("dates")
        nullableListOfStringAdapter.toJson(writer, value.dates)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter(")
            append("LiveSupportRequest")
            append(')')
        }
}
