/*
 * Event that carries a Uri, two File objects and a Rect crop region together.
 */
package com.quanoto.medikaynak.model.event.profile

import android.graphics.Rect
import android.net.Uri
import java.io.File
import org.fs.architecture.mvi.common.Event

class CropAndUploadEvent(
    val uri: Uri,
    val actual: File,
    val file: File,
    val crop: Rect
) : Event
