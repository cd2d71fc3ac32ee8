/*
 * Declares a javax.inject scope annotation, kept at runtime, for scoping injected bindings.
 */
package com.quanoto.medikaynak.common.di.scope

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ForService
