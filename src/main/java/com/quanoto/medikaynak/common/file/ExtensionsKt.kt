/*
 * Maps each document entity to a PDF file named by its id inside the given directory. The
 * directory is created first when it is missing, but the file itself is never created.
 */
@file:JvmName("ExtensionsKt")

package com.quanoto.medikaynak.common.file

import com.quanoto.medikaynak.model.entity.ProductDocumentEntity
import com.quanoto.medikaynak.model.entity.ProductKubKtEntity
import com.quanoto.medikaynak.model.entity.UserDocumentEntity
import com.quanoto.medikaynak.common.db.entity.MagazineEntity
import java.io.File

fun ProductDocumentEntity.toFile(dir: File) = File(dir, "$id.pdf")
    .apply {
        if (!dir.exists()) {
            dir.mkdirs()
        }
    }


fun ProductKubKtEntity.toFile(dir: File) = File(dir, "$id.pdf")
    .apply {
        if (!dir.exists()) {
            dir.mkdirs()
        }
    }

fun UserDocumentEntity.toFile(dir: File) = File(dir, "$id.pdf")
    .apply {
        if (!dir.exists()) {
            dir.mkdirs()
        }
    }

/**
 * Magazines are keyed by documentId rather than id, so documentId 42 gives dir/42.pdf.
 */
fun MagazineEntity.toFile(dir: File) = File(dir, "$documentId.pdf")
    .apply {
        if (!dir.exists()) {
            dir.mkdirs()
        }
    }
