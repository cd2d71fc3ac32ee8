/*
 * Stores magazine PDFs in a "magazines" folder under the app's private files directory. The folder
 * is created when the instance is built and again after clear. The shared() method hands out one
 * process-wide instance, so every caller works on the same folder. The write method streams input
 * into a file, appending when the file already exists, and reports each chunk's byte count to the
 * callback.
 */
package com.quanoto.medikaynak.common.file

import android.content.Context
import android.os.StatFs
import com.quanoto.medikaynak.common.db.entity.MagazineEntity
import com.quanoto.medikaynak.util.C
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import kotlin.jvm.JvmStatic

class FileManagerImp private constructor(context: Context) : FileManager {

    private val directory: File by lazy { File(context.filesDir, "magazines") }


    override fun createIfNeeded(entity: MagazineEntity) = entity.toFile(directory)

    override fun hasEnoughSpace(expected: Long): Boolean {
        val stat = StatFs(directory.absolutePath)
        // Free bytes are available blocks times block size; 1000 blocks of 4096 bytes give
        // 4,096,000.
        val available = stat.availableBlocksLong * stat.blockSizeLong

        return available >= expected
    }

    @Throws(IOException::class, IllegalAccessException::class, InvocationTargetException::class)
    override fun write(input: InputStream, to: File, callback: FileManagerStreamCallback) {
        // Passing true when the file exists appends to it, so a partly written file grows from its
        // end instead of being overwritten.
        FileOutputStream(to, to.exists())
            .use { output ->
                val buffer = ByteArray(C.BUFFER_SIZE)
                var bytesRead = input.read(buffer)
                while (bytesRead != -1) {
                    output.write(buffer, 0, bytesRead)
                    callback.onProgress(bytesRead.toLong())
                    bytesRead = input.read(buffer)
                }
            }
        // The input is closed only after the loop ends normally. If an exception is thrown, use
        // still closes the output, but this line is skipped.
        input.close()
    }

    override fun delete(file: File): Boolean {
        if (file.exists()) {
            // Returns false both when the file is missing and when deletion fails.
            return file.delete()
        }

        return false
    }

    override fun mkdirs(dir: File) {
        if (!dir.exists()) {
            dir.mkdirs()
        }
    }

    override fun clear() {
        // The folder is recreated right away so that later toFile calls and StatFs find it.
        directory.deleteRecursively()
        mkdirs(directory)
    }

    init {
        mkdirs(directory)
    }

    companion object {
        @Volatile
        private var shared: FileManager? = null

        // Double-checked lazy singleton
        @JvmStatic
        fun shared(context: Context): FileManager {
            return shared ?: synchronized(this) {
                // The context is used only by the first caller; later calls return the stored
                // instance and ignore their argument.
                shared ?: FileManagerImp(context).also { shared = it }
            }
        }
    }
}
