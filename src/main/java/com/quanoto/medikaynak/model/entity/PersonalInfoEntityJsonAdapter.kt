/*
 * Reads and writes PersonalInfoEntity as a JSON object for Moshi. Two list adapters are built once
 * from parameterized List types: one parses both job and education as lists of PickableCode, the
 * other parses city as a list of CityPickableEntity. fromJson records which of the three keys
 * appeared in a bit mask and passes it, with the values, to the data class's default-argument
 * constructor, looked up by reflection on first use and cached. toJson writes all three keys in
 * declaration order.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class PersonalInfoEntityJsonAdapter(moshi: Moshi) : JsonAdapter<PersonalInfoEntity>() {
    /**
     * Positions 0, 1 and 2 map to job, education and city in the when below and to bits 0, 1 and 2
     * of the mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("job", "education",
            "city")

    /**
     * Shared by job and education because both have the element type PickableCode.
     */
    private val nullableListOfPickableCodeAdapter: JsonAdapter<List<PickableCode>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PickableCode::class.java),
                    emptySet(), "job")

    private val nullableListOfCityPickableEntityAdapter: JsonAdapter<List<CityPickableEntity>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CityPickableEntity::class.java),
                    emptySet(), "city")

    /**
     * Starts null; the first fromJson stores the looked-up constructor here so later calls skip
     * reflection.
     */
    @Volatile
    private var constructorRef: Constructor<PersonalInfoEntity>? = null

    /**
     * 40 is 21 characters for the prefix, 18 for "PersonalInfoEntity" and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("PersonalInfoEntity").append(')')
        }

    override fun fromJson(reader: JsonReader): PersonalInfoEntity? {
        var job: List<PickableCode>? = null
        var education: List<PickableCode>? = null
        var city: List<CityPickableEntity>? = null
        // Each property read clears its bit; bits still set tell the constructor to use the default.
        var mask0 = -1
        // beginObject requires an object token, so a top-level JSON null fails here unless the
        // caller wraps this adapter in nullSafe().
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
                }
                0 -> {
                  job = this.nullableListOfPickableCodeAdapter.fromJson(reader)
                  mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                  education = this.nullableListOfPickableCodeAdapter.fromJson(reader)
                  mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                  city = this.nullableListOfCityPickableEntityAdapter.fromJson(reader)
                  // Example: {"job":[],"city":null} clears bits 0 and 2, leaving mask0 = -1 and
                  // 0xfffffffe and 0xfffffffb = -6. Only bit 1 stays set, so education takes its
                  // default of null while city gets the null that was read.
                  mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<PersonalInfoEntity> = this.constructorRef ?:
                PersonalInfoEntity::class.java.getDeclaredConstructor(List::class.java,
                List::class.java, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // Since every default here is null, an absent key and an explicit null both end as null;
        // the final null fills the marker slot.
        return localConstructor.newInstance(
            job,
            education,
            city,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: PersonalInfoEntity?) {
        if (value == null) {
            // Null is refused instead of being written as JSON null.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("job")
        this.nullableListOfPickableCodeAdapter.toJson(writer, value.job)
        writer.name("education")
        this.nullableListOfPickableCodeAdapter.toJson(writer, value.education)
        writer.name("city")
        this.nullableListOfCityPickableEntityAdapter.toJson(writer, value.city)
        writer.endObject()
    }
}
