/*
 * An MVI event carrying a Uri, and data-class equality compares the Uri values.
 */
package com.quanoto.medikaynak.model.event.link

import android.net.Uri
import org.fs.architecture.mvi.common.Event

data class LoadLinkEvent(val uri: Uri) : Event
