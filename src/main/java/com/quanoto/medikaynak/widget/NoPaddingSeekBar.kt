/*
 * Removes the left and right padding that the style or attributes give this seek bar, and keeps
 * the top and bottom padding as they are.
 */
package com.quanoto.medikaynak.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

class NoPaddingSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, style: Int = 0): AppCompatSeekBar(context, attrs, style) {

    init {
        setPadding(0, paddingTop, 0, paddingBottom)
    }
}
