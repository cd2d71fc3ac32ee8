/*
 * Compound input widget that inflates a spinner-style layout into itself, then reads its XML
 * attributes to set a background and fill the title and selection texts. The TextView properties
 * resolve lazily on first access, so init must inflate before touching them, or findViewById would
 * find no children.
 */
package com.quanoto.medikaynak.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quanoto.medikaynak.R

class SpinnerInputLayout @JvmOverloads constructor(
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
        View.inflate(context, R.layout.view_input_spinner_layout, this)

        context.obtainStyledAttributes(attrs, R.styleable.SpinnerInputLayout).apply {
            // getResourceId falls back to -1 when the attribute holds no resource reference, so -1
            // means skip and the current background stays.
            if (hasValue(R.styleable.SpinnerInputLayout_android_background)) {
                val backgroundRes = getResourceId(R.styleable.SpinnerInputLayout_android_background, -1)
                if (backgroundRes != -1) {
                    setBackgroundResource(backgroundRes)
                }
            }

            if (hasValue(R.styleable.SpinnerInputLayout_viewTitle)) {
                viewTextTitle.text = getString(R.styleable.SpinnerInputLayout_viewTitle)
            }

            if (hasValue(R.styleable.SpinnerInputLayout_viewSelectedText)) {
                viewTextSelection.text = getString(R.styleable.SpinnerInputLayout_viewSelectedText)
            }
        }.recycle()
    }
}
