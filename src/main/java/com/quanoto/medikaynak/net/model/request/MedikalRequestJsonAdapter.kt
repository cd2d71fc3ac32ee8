/*
 * Reads and writes MedikalRequest as a JSON object with the keys product, sideEffect and text,
 * passing each value to the Moshi adapter for its type. All three are required, so fromJson calls
 * the data class constructor directly and needs no default mask. Unknown keys are skipped and the
 * order of keys in the input does not matter. toJson always writes the three keys in declaration
 * order.
 */
package com.quanoto.medikaynak.net.model.request

import com.quanoto.medikaynak.model.entity.ProductPickableEntity
import com.quanoto.medikaynak.model.entity.TrueFalsePickableEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MedikalRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MedikalRequest>() {
    /**
     * selectName returns the position in this list, from 0 for product to 2 for text, and the when
     * branches in fromJson rely on those numbers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "product",
        "sideEffect",
        "text",
    )

    private val productPickableEntityAdapter: JsonAdapter<ProductPickableEntity> =
        moshi.adapter(ProductPickableEntity::class.java, emptySet(), "product")

    private val trueFalsePickableEntityAdapter: JsonAdapter<TrueFalsePickableEntity> =
        moshi.adapter(TrueFalsePickableEntity::class.java, emptySet(), "sideEffect")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "text")

    override fun fromJson(reader: JsonReader): MedikalRequest {
        var product: ProductPickableEntity? = null
        var sideEffect: TrueFalsePickableEntity? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read twice, so its last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    product = productPickableEntityAdapter.fromJson(reader)
                    // An explicit JSON null fails here with the key's name and the reader path,
                    // before the rest of the object is read.
                    if (product == null) {
                        throw Util.unexpectedNull("product", "product", reader)
                    }
                }
                1 -> {
                    sideEffect = trueFalsePickableEntityAdapter.fromJson(reader)
                    if (sideEffect == null) {
                        throw Util.unexpectedNull("sideEffect", "sideEffect", reader)
                    }
                }
                2 -> {
                    text = stringAdapter.fromJson(reader)
                    if (text == null) {
                        throw Util.unexpectedNull("text", "text", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Keys that never appeared are reported only here, after endObject. The arguments are
        // checked in order, so an object missing several keys reports product first.
        return MedikalRequest(
            product = product ?: throw Util.missingProperty("product", "product", reader),
            sideEffect = sideEffect ?: throw Util.missingProperty("sideEffect", "sideEffect",
                    reader),
            text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MedikalRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product")
        productPickableEntityAdapter.toJson(writer, value.product)
        writer.name("sideEffect")
        trueFalsePickableEntityAdapter.toJson(writer, value.sideEffect)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(36) {
            append("GeneratedJsonAdapter(")
            append("MedikalRequest")
            append(')')
        }
}
