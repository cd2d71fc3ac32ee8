/*
 * javax.inject scope annotation; bindings scoped with it are shared within one component instance.
 */
package org.fs.architecture.mvi.common

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ForFragment
