/*
 * A layout that clips its own drawing and its children's drawing to its outline, such as a rounded
 * background shape.
 */
package com.quanoto.medikaynak.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

open class ClipConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : ConstraintLayout(context, attrs, style) {

    init {
        clipToOutline = true
    }
}
