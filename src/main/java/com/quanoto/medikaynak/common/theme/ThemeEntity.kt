/*
 * Holds a single font scale value for the app theme.
 */
package com.quanoto.medikaynak.common.theme

data class ThemeEntity(
        val fontScale: Float
)
