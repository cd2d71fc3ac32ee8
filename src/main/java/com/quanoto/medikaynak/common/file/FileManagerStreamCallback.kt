/*
 * Receives the byte count of each chunk as it is written to a file.
 */
package com.quanoto.medikaynak.common.file

interface FileManagerStreamCallback {

    fun onProgress(read: Long)
}
