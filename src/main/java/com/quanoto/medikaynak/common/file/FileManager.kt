/*
 * Declares storage operations for magazine files: resolving an entity's path, checking free space,
 * streaming input into a file with progress reports, deleting files and clearing everything.
 */
package com.quanoto.medikaynak.common.file

import com.quanoto.medikaynak.common.db.entity.MagazineEntity
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException

/**
 * Simple utility for storing files in the device
 */
interface FileManager {

    fun createIfNeeded(entity: MagazineEntity): File

    /**
     * The expected value is a byte count, compared against the free bytes on the storage volume.
     */
    fun hasEnoughSpace(expected: Long): Boolean

    @Throws(IOException::class, IllegalAccessException::class, InvocationTargetException::class)
    fun write(input: InputStream, to: File, callback: FileManagerStreamCallback)

    fun delete(file: File): Boolean

    fun mkdirs(dir: File)

    fun clear()

}
