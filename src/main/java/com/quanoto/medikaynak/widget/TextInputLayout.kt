/*
 * Labelled text field: it inflates a title and an EditText into itself, then applies an XML
 * background, title and hint, the hint going on the EditText. The lazy view properties need the
 * inflate call to run first.
 */
package com.quanoto.medikaynak.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quanoto.medikaynak.R

class TextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : ConstraintLayout(context, attrs, style) {

    val viewTextTitle by lazy {
        findViewById<TextView>(R.id.viewTitleText)
    }

    val viewTextEdit by lazy {
        findViewById<EditText>(R.id.viewEditText)
    }

    init {
        View.inflate(context, R.layout.view_input_text_layout, this)

        // Styleable indices: 28 = background, 29 = hint, 30 = title
        context.obtainStyledAttributes(attrs, R.styleable.TextInputLayout).apply {
            // Presence is tested by the raw indices above but the value is read through the named
            // constants, so both must point at the same entry whenever the attribute set changes.
            if (hasValue(28)) {
                val backgroundRes = getResourceId(R.styleable.TextInputLayout_android_background, -1)
                if (backgroundRes != -1) {
                    setBackgroundResource(backgroundRes)
                }
            }

            if (hasValue(30)) {
                viewTextTitle.text = getString(R.styleable.TextInputLayout_viewTitle)
            }

            if (hasValue(29)) {
                viewTextEdit.hint = getString(R.styleable.TextInputLayout_android_hint)
            }
        }.recycle()
    }
}
