/*
 * Converts ProfileEntity to and from JSON objects with Moshi, giving each property to a nullable
 * adapter taken once from the Moshi instance at construction. Reading walks the object's keys and
 * matches each against a fixed name table. It stores each value in a local and clears one bit per
 * property in a mask. That mask goes to a ProfileEntity constructor found by reflection and
 * cached, so properties absent from the JSON keep their declared defaults. Writing emits all 22
 * properties in a fixed order, and the articles and videos lists carry nested ProfileEntity
 * objects through Moshi's adapter for this same type.
 */
package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfileEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileEntity>() {
    /**
     * The position of each name is the index selectName returns, and that index picks both the
     * when branch and the mask bit in fromJson. For example, "job" is index 16 and clears bit 16
     * with 0xfffeffff. Changing the order here alone would route values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "imageUrl",
        "videoUrl", "date", "imageSmallUrl", "imageLargeUrl", "eventCount", "articleCount",
        "videoCount", "documentCount", "title", "firstName", "lastName", "phone", "email",
        "worksAt", "job", "education", "city", "tags", "articles", "videos")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "id")

        /**
         * This one instance reads and writes all ten String properties, not only imageUrl; the
         * Long, Int and PickableCode adapters are shared across their properties the same way.
         */
        private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "imageUrl")

        private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "eventCount")

        private val nullablePickableCodeAdapter: JsonAdapter<PickableCode?> =
        moshi.adapter(PickableCode::class.java, emptySet(), "job")

        private val nullableCityPickableEntityAdapter: JsonAdapter<CityPickableEntity?> =
        moshi.adapter(CityPickableEntity::class.java, emptySet(), "city")

        private val nullableListOfTagEntityAdapter: JsonAdapter<List<TagEntity>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TagEntity::class.java),
            emptySet(), "tags")

        /**
         * Serves both articles and videos; its element type is ProfileEntity itself, so profiles
         * can nest inside profiles.
         */
        private val nullableListOfProfileEntityAdapter: JsonAdapter<List<ProfileEntity>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProfileEntity::class.java),
            emptySet(), "articles")

    @Volatile
    private var constructorRef: Constructor<ProfileEntity>? = null

  /**
   * Capacity 35 is the exact length of the result: a 21-character prefix, 13 characters of type
   * name and the closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
         append("GeneratedJsonAdapter(").append("ProfileEntity").append(')') }

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): ProfileEntity {
  var id: Long? = null
      var imageUrl: String? = null
      var videoUrl: String? = null
      var date: Long? = null
      var imageSmallUrl: String? = null
      var imageLargeUrl: String? = null
      var eventCount: Int? = null
      var articleCount: Int? = null
      var videoCount: Int? = null
      var documentCount: Int? = null
      var title: String? = null
      var firstName: String? = null
      var lastName: String? = null
      var phone: String? = null
      var email: String? = null
      var worksAt: String? = null
      var job: PickableCode? = null
      var education: PickableCode? = null
      var city: CityPickableEntity? = null
      var tags: List<TagEntity>? = null
      var articles: List<ProfileEntity>? = null
      var videos: List<ProfileEntity>? = null
      // A cleared bit marks a property read from JSON; set bits make the constructor use its default.
      var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          0 -> {
             // An explicit JSON null yields null and still clears bit 0, so the constructor
             // receives null instead of the default for id. A repeated key simply overwrites the
             // earlier value.
             id = nullableLongAdapter.fromJson(reader)
             // 0xfffffffe has only bit 0 clear; each later branch clears the next bit, up to bit
             // 21 for videos with 0xffdfffff.
             mask0 = mask0 and 0xfffffffe.toInt()
          }
          1 -> {
             imageUrl = nullableStringAdapter.fromJson(reader)
             mask0 = mask0 and 0xfffffffd.toInt()
          }
          2 -> {
             videoUrl = nullableStringAdapter.fromJson(reader)
             mask0 = mask0 and 0xfffffffb.toInt()
          }
          3 -> {
             date = nullableLongAdapter.fromJson(reader)
             mask0 = mask0 and 0xfffffff7.toInt()
          }
          4 -> {
             imageSmallUrl = nullableStringAdapter.fromJson(reader)
             mask0 = mask0 and 0xffffffef.toInt()
          }
          5 -> {
             imageLargeUrl = nullableStringAdapter.fromJson(reader)
             mask0 = mask0 and 0xffffffdf.toInt()
          }
          6 -> {
             eventCount = nullableIntAdapter.fromJson(reader)
             mask0 = mask0 and 0xffffffbf.toInt()
          }
          7 -> {
             articleCount = nullableIntAdapter.fromJson(reader)
             mask0 = mask0 and 0xffffff7f.toInt()
          }
          8 -> {
             videoCount = nullableIntAdapter.fromJson(reader)
             mask0 = mask0 and 0xfffffeff.toInt()
          }
          9 -> {
             documentCount = nullableIntAdapter.fromJson(reader)
             mask0 = mask0 and 0xfffffdff.toInt()
          }
         10 -> {
             title = nullableStringAdapter.fromJson(reader)
             mask0 = mask0 and 0xfffffbff.toInt()
         }
         11 -> {
             firstName = nullableStringAdapter.fromJson(reader)
             mask0 = mask0 and 0xfffff7ff.toInt()
         }
         12 -> {
             lastName = nullableStringAdapter.fromJson(reader)
             mask0 = mask0 and 0xffffefff.toInt()
         }
         13 -> {
             phone = nullableStringAdapter.fromJson(reader)
             mask0 = mask0 and 0xffffdfff.toInt()
         }
         14 -> {
             email = nullableStringAdapter.fromJson(reader)
             mask0 = mask0 and 0xffffbfff.toInt()
         }
         15 -> {
             worksAt = nullableStringAdapter.fromJson(reader)
             mask0 = mask0 and 0xffff7fff.toInt()
         }
         16 -> {
             job = nullablePickableCodeAdapter.fromJson(reader)
             mask0 = mask0 and 0xfffeffff.toInt()
         }
         17 -> {
             education = nullablePickableCodeAdapter.fromJson(reader)
             mask0 = mask0 and 0xfffdffff.toInt()
         }
         18 -> {
             city = nullableCityPickableEntityAdapter.fromJson(reader)
             mask0 = mask0 and 0xfffbffff.toInt()
         }
         19 -> {
             tags = nullableListOfTagEntityAdapter.fromJson(reader)
             mask0 = mask0 and 0xfff7ffff.toInt()
         }
         20 -> {
             articles = nullableListOfProfileEntityAdapter.fromJson(reader)
             mask0 = mask0 and 0xffefffff.toInt()
         }
         21 -> {
             videos = nullableListOfProfileEntityAdapter.fromJson(reader)
             mask0 = mask0 and 0xffdfffff.toInt()
         }
        -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        // selectName leaves an unmatched name unread, so skipName consumes it first. skipValue
        // then discards the whole value, nested objects included, and unknown fields neither fail
        // the read nor shift the parse.
        reader.skipValue()
      }
      }
    }
    reader.endObject()
    // The constructor takes the 22 properties in declaration order, then the Int mask and a marker
    // argument passed as null. It applies the declared default for every property whose bit is
    // still set. Its parameter types must match the property types exactly, or
    // getDeclaredConstructor throws NoSuchMethodException.
    val localConstructor: Constructor<ProfileEntity> = this.constructorRef
        ?: ProfileEntity::class.java.getDeclaredConstructor(Long::class.javaObjectType,
            String::class.java, String::class.java, Long::class.javaObjectType, String::class.java,
            String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, PickableCode::class.java, PickableCode::class.java,
            CityPickableEntity::class.java, List::class.java, List::class.java, List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // Example: {"id":5,"title":null} clears bits 0 and 10, so mask0 is 0xfffffbfe; id becomes 5,
    // title becomes null, and the other 20 properties take their defaults. An empty object leaves
    // mask0 at -1, so every default applies. Exceptions thrown inside the constructor arrive
    // wrapped in InvocationTargetException.
    return localConstructor.newInstance(
        id,
        imageUrl,
        videoUrl,
        date,
        imageSmallUrl,
        imageLargeUrl,
        eventCount,
        articleCount,
        videoCount,
        documentCount,
        title,
        firstName,
        lastName,
        phone,
        email,
        worksAt,
        job,
        education,
        city,
        tags,
        articles,
        videos,
        mask0,
        null
    )
  }

  /**
   * Writes a non-null profile as one object; null is rejected here, so callers writing optional
   * profiles need the null-safe wrapper the message names.
   */
  override fun toJson(writer: JsonWriter, value: ProfileEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names follow the options table order. Null properties still go to the nullable adapters, and
    // whether their names appear depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value.id)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value.imageUrl)
    writer.name("videoUrl")
    nullableStringAdapter.toJson(writer, value.videoUrl)
    writer.name("date")
    nullableLongAdapter.toJson(writer, value.date)
    writer.name("imageSmallUrl")
    nullableStringAdapter.toJson(writer, value.imageSmallUrl)
    writer.name("imageLargeUrl")
    nullableStringAdapter.toJson(writer, value.imageLargeUrl)
    writer.name("eventCount")
    nullableIntAdapter.toJson(writer, value.eventCount)
    writer.name("articleCount")
    nullableIntAdapter.toJson(writer, value.articleCount)
    writer.name("videoCount")
    nullableIntAdapter.toJson(writer, value.videoCount)
    writer.name("documentCount")
    nullableIntAdapter.toJson(writer, value.documentCount)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value.firstName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value.lastName)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value.phone)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("worksAt")
    nullableStringAdapter.toJson(writer, value.worksAt)
    writer.name("job")
    nullablePickableCodeAdapter.toJson(writer, value.job)
    writer.name("education")
    nullablePickableCodeAdapter.toJson(writer, value.education)
    writer.name("city")
    nullableCityPickableEntityAdapter.toJson(writer, value.city)
    writer.name("tags")
    nullableListOfTagEntityAdapter.toJson(writer, value.tags)
    writer.name("articles")
    nullableListOfProfileEntityAdapter.toJson(writer, value.articles)
    writer.name("videos")
    nullableListOfProfileEntityAdapter.toJson(writer, value.videos)
    writer.endObject()
  }
}
