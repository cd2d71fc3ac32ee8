/*
 * Runtime-retained marker annotation with no members, readable through reflection.
 */
package com.quanoto.medikaynak.net.anno

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
annotation class LinkType
