/*
 * Declares a member-less annotation that is kept at runtime.
 */
package com.quanoto.medikaynak.common.drawable

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
annotation class DownloadStateType
