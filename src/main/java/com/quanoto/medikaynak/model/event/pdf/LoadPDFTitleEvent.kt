package com.quanoto.medikaynak.model.event.pdf

import android.net.Uri
import org.fs.architecture.mvi.common.Event

/**
 * Asks for the title of the document stored at uri; equality compares the uri.
 */
data class LoadPDFTitleEvent(val uri: Uri) : Event
