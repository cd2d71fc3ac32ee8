/*
 * Reads and writes LiteratureRequest as a JSON object with the keys product, sideEffect and text,
 * delegating each value to an adapter resolved from Moshi at construction. fromJson collects
 * values into nullable locals while scanning names, then builds the object after endObject. All
 * three fields are required. An explicit JSON null fails at once with unexpectedNull, and a key
 * that never appears fails after the scan with missingProperty. Unknown keys are skipped, and
 * toJson writes the three keys in declaration order.
 */
package com.quanoto.medikaynak.net.model.request

import com.quanoto.medikaynak.model.entity.ProductPickableEntity
import com.quanoto.medikaynak.model.entity.TrueFalsePickableEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LiteratureRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LiteratureRequest>() {
    /**
     * Positions 0, 1 and 2 here are the indices matched in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("product", "sideEffect", "text")

    private val productPickableEntityAdapter: JsonAdapter<ProductPickableEntity> =
        moshi.adapter(ProductPickableEntity::class.java, emptySet(), "product")

    private val trueFalsePickableEntityAdapter: JsonAdapter<TrueFalsePickableEntity> =
        moshi.adapter(TrueFalsePickableEntity::class.java, emptySet(), "sideEffect")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "text")

    /**
     * 39 is the length of "GeneratedJsonAdapter(LiteratureRequest)": 21 + 17 + 1.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("LiteratureRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): LiteratureRequest {
        var product: ProductPickableEntity? = null
        var sideEffect: TrueFalsePickableEntity? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a non-null field is rejected here, before the missing-key
                    // check runs.
                    product = productPickableEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "product", "product", reader)
                }
                1 -> {
                    sideEffect = trueFalsePickableEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "sideEffect", "sideEffect", reader)
                }
                2 -> {
                    text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                            "text", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        // A local that is still null here means its key never appeared; for example,
        // {"product":…,"text":"x"} fails on sideEffect, and product is checked first when several
        // keys are missing.
        return LiteratureRequest(
                product = product ?: throw Util.missingProperty("product", "product", reader),
                sideEffect = sideEffect ?: throw Util.missingProperty("sideEffect", "sideEffect",
                        reader),
                text = text ?: throw Util.missingProperty("text", "text", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value: LiteratureRequest?) {
        // A null value must go through a nullSafe wrapper; this adapter throws instead of writing
        // it.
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
}
