/*
 * Navigates from a Context with a value; the in variance lets a handler for a supertype serve
 * subtypes.
 */
package org.fs.architecture.mvi.common

import android.content.Context

interface Navigation<in T> {
    fun navigate(context: Context, value: T)
}
