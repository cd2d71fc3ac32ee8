/*
 * Handles Pickable, whose properties are all @Transient, so no field takes part in JSON. Reading
 * accepts any object, skips every member and builds a Pickable whose parameters all take their
 * defaults. Writing emits an empty object.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("NullableBooleanElvis", "DEPRECATION")
class PickableJsonAdapter(moshi: Moshi) : JsonAdapter<Pickable>() {
    /**
     * With empty options, selectName returns -1 for every name, so only the skip branch below
     * runs.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    @Volatile
    private var constructorRef: Constructor<Pickable>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(Pickable)"
    }

    override fun fromJson(reader: JsonReader): Pickable? {
        // Input must still be a JSON object, since beginObject is called before any member is
        // read.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { /* unknown */
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<Pickable> = this.constructorRef
                                                      ?: Pickable::class.java.getDeclaredConstructor(
                                                          Long::class.javaObjectType, String::class.java,
                                                          String::class.java, Boolean::class.javaObjectType,
                                                          Int::class.javaPrimitiveType,
                                                          Util.DEFAULT_CONSTRUCTOR_MARKER
                                                      ).also { this.constructorRef = it }
        // A mask of -1 keeps every bit set, so all four parameters take their defaults and the
        // null arguments in those positions are not used.
        return localConstructor.newInstance(null, null, null, null, -1, null)
    }

    override fun toJson(writer: JsonWriter, value: Pickable?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Output is always {} whatever the value's properties hold.
        writer.beginObject()
        writer.endObject()
    }

}
