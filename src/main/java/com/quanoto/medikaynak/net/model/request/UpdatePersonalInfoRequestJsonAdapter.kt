/*
 * Reads and writes UpdatePersonalInfoRequest as a JSON object with eight optional keys, handing
 * each value to a nullable adapter obtained from Moshi for its type. fromJson records which keys
 * it met in a bit mask, then passes the values and that mask to the class's defaults constructor,
 * which it finds once by reflection and caches in constructorRef. toJson writes all eight keys in
 * the same fixed order as the options list. No field is required, so an empty object yields a
 * request with every field null.
 */
package com.quanoto.medikaynak.net.model.request

import com.quanoto.medikaynak.model.entity.CityPickableEntity
import com.quanoto.medikaynak.model.entity.PickableCode
import com.quanoto.medikaynak.model.entity.WorkplacePickableEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class UpdatePersonalInfoRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdatePersonalInfoRequest>() {
    /**
     * selectName returns the position in this list, and the when branches in fromJson match it by
     * number, so the keys and branch indices must stay aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name", "surname", "phone", "job", "education",
        "gender", "city", "workplace"
    )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")
    private val nullablePickableCodeAdapter: JsonAdapter<PickableCode?> =
        moshi.adapter(PickableCode::class.java, emptySet(), "job")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "gender")
    private val nullableCityPickableEntityAdapter: JsonAdapter<CityPickableEntity?> =
        moshi.adapter(CityPickableEntity::class.java, emptySet(), "city")
    private val nullableWorkplacePickableEntityAdapter: JsonAdapter<WorkplacePickableEntity?> =
        moshi.adapter(WorkplacePickableEntity::class.java, emptySet(), "workplace")

    override fun toString(): String {
        return "GeneratedJsonAdapter(UpdatePersonalInfoRequest)"
    }

    override fun fromJson(reader: JsonReader): UpdatePersonalInfoRequest {
        var name: String? = null
        var surname: String? = null
        var phone: String? = null
        var job: PickableCode? = null
        var education: PickableCode? = null
        var gender: Int? = null
        var city: CityPickableEntity? = null
        var workplace: WorkplacePickableEntity? = null
        // All bits start set, and reading the key at index n clears bit n. With only name and
        // gender present, bits 0 and 5 are cleared, and the six bits still set tell the
        // constructor to use defaults for those fields.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null still clears the bit and passes null, which equals the
                    // default, so a null key and an absent key give the same result.
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    surname = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    job = nullablePickableCodeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    education = nullablePickableCodeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    gender = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    city = nullableCityPickableEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    workplace = nullableWorkplacePickableEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra keys do not
                    // make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The synthetic defaults constructor applies default values for every field whose mask bit is still set
        val localConstructor: Constructor<UpdatePersonalInfoRequest> = this.constructorRef
            ?: UpdatePersonalInfoRequest::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, PickableCode::class.java,
                PickableCode::class.java, Int::class.javaObjectType, CityPickableEntity::class.java,
                WorkplacePickableEntity::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // mask0 comes right after the eight values and the marker slot gets null, matching the
        // parameter list looked up above.
        return localConstructor.newInstance(
            name,
            surname,
            phone,
            job,
            education,
            gender,
            city,
            workplace,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdatePersonalInfoRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("surname")
        nullableStringAdapter.toJson(writer, value.surname)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.name("job")
        nullablePickableCodeAdapter.toJson(writer, value.job)
        writer.name("education")
        nullablePickableCodeAdapter.toJson(writer, value.education)
        writer.name("gender")
        nullableIntAdapter.toJson(writer, value.gender)
        writer.name("city")
        nullableCityPickableEntityAdapter.toJson(writer, value.city)
        writer.name("workplace")
        nullableWorkplacePickableEntityAdapter.toJson(writer, value.workplace)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<UpdatePersonalInfoRequest>? = null
}
