/*
 * Removes the left and right padding that the style or attributes give this ProgressBar, and keeps
 * the top and bottom padding.
 */
package com.quanoto.medikaynak.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

class NoPaddingProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, style: Int = 0): ProgressBar(context, attrs, style) {

    init {
        setPadding(0, paddingTop, 0, paddingBottom)
    }
}
