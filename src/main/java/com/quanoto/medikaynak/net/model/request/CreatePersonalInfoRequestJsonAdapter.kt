/*
 * Converts CreatePersonalInfoRequest to and from JSON with Moshi. When reading, each key is
 * matched against a fixed name table and its value is handed to a child adapter for that type.
 * Every key seen also clears one bit of a mask. The object is then built through the
 * default-argument constructor, so keys absent from the JSON take their declared defaults. That
 * constructor is found by reflection once and cached in a volatile field. Writing emits all eleven
 * keys in declaration order through the same child adapters.
 */
package com.quanoto.medikaynak.net.model.request

import com.quanoto.medikaynak.model.entity.AgreementEntity
import com.quanoto.medikaynak.model.entity.CityPickableEntity
import com.quanoto.medikaynak.model.entity.PickableCode
import com.quanoto.medikaynak.model.entity.WorkplacePickableEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreatePersonalInfoRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreatePersonalInfoRequest>() {
    /**
     * Order matters here: selectName returns an index into this list, and both the when branches
     * in fromJson and the mask bits (bit n for index n) rely on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "surname", "phone",
        "job", "education", "email", "gender", "city", "workplace", "promotion", "agreement")

    /**
     * Shared by name, surname, phone and email. The child adapters are resolved once, at
     * construction, and reused on every call.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    /**
     * Used for both job and education.
     */
    private val nullablePickableCodeAdapter: JsonAdapter<PickableCode?> =
        moshi.adapter(PickableCode::class.java, emptySet(), "job")

    /**
     * The boxed Integer type is requested so that gender can be read and written as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "gender")

    private val nullableCityPickableEntityAdapter: JsonAdapter<CityPickableEntity?> =
        moshi.adapter(CityPickableEntity::class.java, emptySet(), "city")

    private val nullableWorkplacePickableEntityAdapter: JsonAdapter<WorkplacePickableEntity?> =
        moshi.adapter(WorkplacePickableEntity::class.java, emptySet(), "workplace")

    /**
     * Serves both promotion and agreement, since they have the same type.
     */
    private val nullableAgreementEntityAdapter: JsonAdapter<AgreementEntity?> =
        moshi.adapter(AgreementEntity::class.java, emptySet(), "promotion")

    /**
     * Caches the reflective constructor. Concurrent first calls may each look it up, but they find
     * the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CreatePersonalInfoRequest>? = null

    override fun fromJson(reader: JsonReader): CreatePersonalInfoRequest {
        var name: String? = null
        var surname: String? = null
        var phone: String? = null
        var job: PickableCode? = null
        var education: PickableCode? = null
        var email: String? = null
        var gender: Int? = null
        var city: CityPickableEntity? = null
        var workplace: WorkplacePickableEntity? = null
        var promotion: AgreementEntity? = null
        var agreement: AgreementEntity? = null
        // All bits set means every property still uses its default, and each branch below clears
        // the bit of the key it read. For example, JSON with only name and gender clears bits 0
        // and 6, giving 0xffffffbe.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key, so unknown fields are ignored instead of causing a failure.
                    reader.skipValue()
                }
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so the property receives the
                    // parsed null rather than its default. Both are null here, so the result is
                    // the same. A repeated key overwrites the earlier value.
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
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    gender = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    city = nullableCityPickableEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    workplace = nullableWorkplacePickableEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    promotion = nullableAgreementEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    agreement = nullableAgreementEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
            }
        }
        reader.endObject()

        // Looks up the default-argument constructor, which takes the eleven property types, then
        // an int mask, then Moshi's marker parameter. A set bit tells the constructor to ignore
        // the value passed for that property and use its default.
        val localConstructor: Constructor<CreatePersonalInfoRequest> = this.constructorRef ?:
            CreatePersonalInfoRequest::class.java.getDeclaredConstructor(
                String::class.java,
            String::class.java,
            String::class.java,
            PickableCode::class.java,
            PickableCode::class.java,
            String::class.java,
            Int::class.javaObjectType,
            CityPickableEntity::class.java,
            WorkplacePickableEntity::class.java,
            AgreementEntity::class.java,
            AgreementEntity::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // mask0 follows the values and null fills the marker slot. Reflection exceptions from
        // newInstance are not caught here.
        return localConstructor.newInstance(
            name,
            surname,
            phone,
            job,
            education,
            email,
            gender,
            city,
            workplace,
            promotion,
            agreement,
            mask0,
            null
        )
    }

    /**
     * Rejects a null value itself. Callers that need null output wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: CreatePersonalInfoRequest?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable " +
                "values.")
        }

        // Every key is written even when its value is null. Whether a null actually appears in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("surname")
        nullableStringAdapter.toJson(writer, value_.surname)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("job")
        nullablePickableCodeAdapter.toJson(writer, value_.job)
        writer.name("education")
        nullablePickableCodeAdapter.toJson(writer, value_.education)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("gender")
        nullableIntAdapter.toJson(writer, value_.gender)
        writer.name("city")
        nullableCityPickableEntityAdapter.toJson(writer, value_.city)
        writer.name("workplace")
        nullableWorkplacePickableEntityAdapter.toJson(writer, value_.workplace)
        writer.name("promotion")
        nullableAgreementEntityAdapter.toJson(writer, value_.promotion)
        writer.name("agreement")
        nullableAgreementEntityAdapter.toJson(writer, value_.agreement)
        writer.endObject()
    }

    /**
     * The capacity of 47 is exactly the length of the resulting string.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("CreatePersonalInfoRequest").append(')')
    }
}
