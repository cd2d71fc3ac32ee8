/*
 * Converts ChangeContactInfoRequest to and from a JSON object with the keys "agreement" and
 * "promotion", both handled by one nullable AgreementEntity adapter taken from Moshi. fromJson
 * reads the keys in any order and skips unknown ones. It records which keys appeared in a bit
 * mask, then builds the object through a reflected constructor that takes that mask, so any key
 * that was absent gets its parameter's declared default. That constructor is looked up once and
 * cached, and toJson writes both keys in a fixed order.
 */
package com.quanoto.medikaynak.net.model.request

import com.quanoto.medikaynak.model.entity.AgreementEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChangeContactInfoRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ChangeContactInfoRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("agreement",
        "promotion")

    private val nullableAgreementEntityAdapter: JsonAdapter<AgreementEntity?> =
            moshi.adapter(AgreementEntity::class.java, emptySet(), "agreement")

    /**
     * Volatile so that a constructor cached by one thread is visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<ChangeContactInfoRequest>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ChangeContactInfoRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): ChangeContactInfoRequest {
        var agreement: AgreementEntity? = null
        var promotion: AgreementEntity? = null
        // Starts as all bits set, meaning every parameter would use its default; bit 0 is
        // agreement and bit 1 is promotion. For example, JSON holding only "promotion" gives -1
        // and 0xfffffffd = -3, so bit 0 stays set and agreement gets its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    agreement = nullableAgreementEntityAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // replaces the default instead of falling back to it.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    promotion = nullableAgreementEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Two calls made at the same time on a fresh adapter may both look the constructor up,
        // which only repeats the lookup work.
        val localConstructor: Constructor<ChangeContactInfoRequest> = this.constructorRef ?:
                ChangeContactInfoRequest::class.java.getDeclaredConstructor(AgreementEntity::class.java,
                        AgreementEntity::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The last argument fills the marker parameter and is passed as null.
        return localConstructor.newInstance(agreement, promotion, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: ChangeContactInfoRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("agreement")
        nullableAgreementEntityAdapter.toJson(writer, value.agreement)
        writer.name("promotion")
        nullableAgreementEntityAdapter.toJson(writer, value.promotion)
        writer.endObject()
    }
}
