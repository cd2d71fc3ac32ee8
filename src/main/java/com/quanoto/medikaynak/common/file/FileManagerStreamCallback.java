/*
 * Callback with one method that receives a long progress value.
 */
package com.quanoto.medikaynak.common.file;

public interface FileManagerStreamCallback {

    void onProgress(long progress);
}
