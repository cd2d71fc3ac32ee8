/*
 * Compound input widget that inflates its own spinner-style layout, then applies the
 * SpinnerInputLayout2 attributes: a background resource, a title and the selection text. Inflation
 * comes first in init because the lazy TextView lookups only find their children once the layout
 * is attached.
 */
package com.quanoto.medikaynak.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quanoto.medikaynak.R

class SpinnerInputLayout2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : ConstraintLayout(context, attrs, style) {

    val viewTextTitle by lazy {
        findViewById<TextView>(R.id.viewTitleText)
    }

    val viewTextSelection by lazy {
        findViewById<TextView>(R.id.viewSelectionText)
    }

    init {
        View.inflate(context, R.layout.view_input_spinner2_layout, this)

        context.obtainStyledAttributes(attrs, R.styleable.SpinnerInputLayout2).apply {
            if (hasValue(R.styleable.SpinnerInputLayout2_android_background)) {
                // A -1 result means the attribute held no resource reference, and the background
                // set by the superclass constructor is left unchanged.
                val backgroundRes = getResourceId(R.styleable.SpinnerInputLayout2_android_background, -1)
                if (backgroundRes != -1) {
                    setBackgroundResource(backgroundRes)
                }
            }

            if (hasValue(R.styleable.SpinnerInputLayout2_viewTitle)) {
                viewTextTitle.text = getString(R.styleable.SpinnerInputLayout2_viewTitle)
            }

            if (hasValue(R.styleable.SpinnerInputLayout2_viewSelectedText)) {
                viewTextSelection.text = getString(R.styleable.SpinnerInputLayout2_viewSelectedText)
            }
        }.recycle()
    }
}
