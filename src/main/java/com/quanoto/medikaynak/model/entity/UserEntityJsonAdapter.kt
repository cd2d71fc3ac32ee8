/*
 * Converts UserEntity to and from JSON objects with Moshi. fromJson matches each key against a
 * fixed options list and decodes the value with one of five delegate adapters, which are taken
 * from the Moshi instance when this adapter is built. It also records in a bit mask which
 * properties were present. It then calls UserEntity's synthetic defaults constructor through
 * reflection, passing the values and the mask. The reflected constructor is looked up on first use
 * and then cached, and toJson writes all seventeen properties in declaration order.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserEntityJsonAdapter(moshi: Moshi) : JsonAdapter<UserEntity>() {

    /**
     * Each key's position in this list is the index that selectName returns, and both the when
     * branches and the mask bits in fromJson depend on it, so reordering keys means updating all
     * three.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "firstName", "lastName", "email",
        "job", "education", "city", "workplace",
        "imageUrl", "imageLargeUrl",
        "phone", "state", "userAuthorizationFlag", "gender", "tags", "oneKeyToken", "token"
    )

    /**
     * javaObjectType asks for the adapter for boxed java.lang.Long, which accepts JSON null,
     * rather than the one for primitive long.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(), "id"
    )

    /**
     * The third argument only names the property in error messages; this one adapter serves every
     * String property.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "firstName")

    private val nullablePickableCodeAdapter: JsonAdapter<PickableCode?> =
        moshi.adapter(PickableCode::class.java, emptySet(), "job")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "state"
    )

    /**
     * Built from the parameterized type List<TagEntity> so that each element is decoded by the
     * TagEntity adapter.
     */
    private val nullableListOfTagEntityAdapter: JsonAdapter<List<TagEntity>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, TagEntity::class.java
            ), emptySet(), "tags"
        )

    /**
     * Volatile makes a constructor cached by one thread visible to the others; two threads that
     * race here both look it up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<UserEntity>? = null

    override fun toString() = buildString(32) {
        append("GeneratedJsonAdapter(")
        append("UserEntity")
        append(')')
    }

    override fun fromJson(reader: JsonReader): UserEntity {
        var id: Long? = null
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var job: PickableCode? = null
        var education: PickableCode? = null
        var city: PickableCode? = null
        var workplace: PickableCode? = null
        var imageUrl: String? = null
        var imageLargeUrl: String? = null
        var phone: String? = null
        var state: Int? = null
        var userAuthorizationFlag: Int? = null
        var gender: Int? = null
        var tags: List<TagEntity>? = null
        var oneKeyToken: String? = null
        var token: String? = null

        // Bits of properties absent from the JSON stay set so the constructor applies their defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields in the
                    // JSON don't fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still counts as present: the value becomes null and
                    // the bit is cleared.
                    id = nullableLongAdapter.fromJson(reader)
                    // Clears bit 0 to mark id as present; each later branch clears the bit that
                    // matches its index, so for index 3 (email) the mask -1 and 0xfffffff7 gives
                    // -9.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    job = nullablePickableCodeAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    education = nullablePickableCodeAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    city = nullablePickableCodeAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    workplace = nullablePickableCodeAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    imageLargeUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    state = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    userAuthorizationFlag = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffefff.toInt()
                }
                13 -> {
                    gender = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffdfff.toInt()
                }
                14 -> {
                    tags = nullableListOfTagEntityAdapter.fromJson(reader)
                    mask = mask and 0xffffbfff.toInt()
                }
                15 -> {
                    oneKeyToken = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffff7fff.toInt()
                }
                16 -> {
                    token = nullableStringAdapter.fromJson(reader)
                    // Bit 16 is the highest one cleared, and bits 17 to 31 are never cleared.
                    mask = mask and 0xfffeffff.toInt()
                }
            }
        }
        reader.endObject()
        // The synthetic constructor takes the seventeen properties, then an Int mask and a
        // DefaultConstructorMarker; for each set bit it ignores the passed value and uses the
        // declared default.
        val localConstructor: Constructor<UserEntity> = this.constructorRef ?: UserEntity::class.java.getDeclaredConstructor(
            Long::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            PickableCode::class.java,
            PickableCode::class.java,
            PickableCode::class.java,
            PickableCode::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            List::class.java,
            String::class.java,
            String::class.java,
            Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also {
            // Caching means the reflective lookup runs only on the first decode, not on every
            // call.
            this.constructorRef = it
        }

        // The final null fills the marker parameter. For example, with JSON {"email":"a"} only bit
        // 3 is cleared, so email comes from the argument and the other sixteen properties take
        // their defaults.
        return localConstructor.newInstance(
            id,
            firstName,
            lastName,
            email,
            job,
            education,
            city,
            workplace,
            imageUrl,
            imageLargeUrl,
            phone,
            state,
            userAuthorizationFlag,
            gender,
            tags,
            oneKeyToken,
            token,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: UserEntity?) {
        // A null top-level value is rejected here instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // Null properties are still handed to the delegates; whether a null key shows up in the
        // output depends on the writer's serializeNulls setting.
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("job")
        nullablePickableCodeAdapter.toJson(writer, value.job)
        writer.name("education")
        nullablePickableCodeAdapter.toJson(writer, value.education)
        writer.name("city")
        nullablePickableCodeAdapter.toJson(writer, value.city)
        writer.name("workplace")
        nullablePickableCodeAdapter.toJson(writer, value.workplace)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("imageLargeUrl")
        nullableStringAdapter.toJson(writer, value.imageLargeUrl)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.name("state")
        nullableIntAdapter.toJson(writer, value.state)
        writer.name("userAuthorizationFlag")
        nullableIntAdapter.toJson(writer, value.userAuthorizationFlag)
        writer.name("gender")
        nullableIntAdapter.toJson(writer, value.gender)
        writer.name("tags")
        // The list is written as a JSON array, and each element goes through the TagEntity
        // adapter.
        nullableListOfTagEntityAdapter.toJson(writer, value.tags)
        writer.name("oneKeyToken")
        nullableStringAdapter.toJson(writer, value.oneKeyToken)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)
        writer.endObject()
    }
}
