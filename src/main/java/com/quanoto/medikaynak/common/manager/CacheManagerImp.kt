/*
 * Persists the category list as categories.json in the app cache directory, using one Moshi
 * adapter for List<CategoryEntity> in both directions. invokeCache serializes the whole list into
 * an in-memory buffer, then copies it to the file and replaces any earlier file. loadCache reads
 * the file back and decodes it. If the file is absent, opening it throws, and the Observable
 * signals that error. The file is the only state the two calls share.
 */
package com.quanoto.medikaynak.common.manager

import android.content.Context

import com.quanoto.medikaynak.model.entity.CategoryEntity
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import io.reactivex.Completable
import io.reactivex.Observable

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

import javax.inject.Inject
import javax.inject.Singleton

import okio.Buffer
import okio.ByteString.Companion.decodeHex
import okio.buffer
import okio.source

@Singleton
class CacheManagerImp @Inject constructor(
    context: Context,
    private val moshi: Moshi
) : CacheManager {

    private val cache: File by lazy { File(context.cacheDir, "categories.json") }

    override fun loadCache() = Observable.create<List<CategoryEntity>> { emitter ->
        FileInputStream(cache).use { inputStream ->
            val document = inputStream.source().buffer()
            // Skips the UTF8_BOM bytes when the file starts with them, so the JSON reader starts
            // at the document itself.
            if (document.rangeEquals(0, UTF8_BOM)) document.skip(UTF8_BOM.size.toLong())
            val reader = JsonReader.of(document)
            // A top-level JSON null decodes to an empty list.
            val categories = moshi.adapter<List<CategoryEntity>>(cacheType)
                .fromJson(reader) ?: emptyList()
            // Content left after the list is reported as an error instead of emitting a result.
            if (reader.peek() != JsonReader.Token.END_DOCUMENT)
                emitter.onError(JsonDataException("JSON document was not fully consumed."))
            else
                emitter.onNext(categories)
        }
    }

    override fun invokeCache(data: List<CategoryEntity>) = Completable.fromAction {
        if (cache.exists()) {
            cache.delete()
        }

        FileOutputStream(cache).use { outputStream ->
            val buffer = Buffer()
            val writer = JsonWriter.of(buffer)

            moshi.adapter<List<CategoryEntity>>(cacheType).toJson(writer, data)
            buffer.writeTo(outputStream)
        }
    }

    private val UTF8_BOM by lazy { "EFBBBF".decodeHex() }

    private val cacheType by lazy {
        Types.newParameterizedType(List::class.java, CategoryEntity::class.java)
    }
}
