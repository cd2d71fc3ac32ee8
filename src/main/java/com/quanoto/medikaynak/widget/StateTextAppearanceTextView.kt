/*
 * Text view that switches between two text appearance resources as its selected state changes.
 * Both ids are read from XML in init, with -1 meaning not given; the unselected appearance is
 * applied at once, and every later setSelected call reapplies the matching one through
 * applySelection.
 */
package com.quanoto.medikaynak.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.quanoto.medikaynak.R

class StateTextAppearanceTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : AppCompatTextView(context, attrs, style) {

    private var selectedTextAppearance = -1
    private var notSelectedTextAppearance = -1

    init {
        context.obtainStyledAttributes(attrs, R.styleable.StateTextAppearanceTextView).let {
            if (it.hasValue(R.styleable.StateTextAppearanceTextView_selectedTextAppearance)) {
                selectedTextAppearance = it.getResourceId(R.styleable.StateTextAppearanceTextView_selectedTextAppearance, -1)
            }

            if (it.hasValue(R.styleable.StateTextAppearanceTextView_notSelectedTextAppearance)) {
                notSelectedTextAppearance = it.getResourceId(R.styleable.StateTextAppearanceTextView_notSelectedTextAppearance, -1)
            }

            it.recycle()
        }

        // The starting state is unselected, so only that appearance is applied here.
        if (notSelectedTextAppearance != -1) {
            TextViewCompat.setTextAppearance(this, notSelectedTextAppearance)
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        applySelection(selected)
    }

    /**
     * Selected with no selected appearance falls through both branches, so the text keeps whatever
     * appearance it had; deselecting without an unselected appearance likewise changes nothing.
     */
    private fun applySelection(selected: Boolean) {
        when {
            selectedTextAppearance != -1 && selected -> {
                TextViewCompat.setTextAppearance(this, selectedTextAppearance)
            }

            !selected -> {
                if (notSelectedTextAppearance != -1) {
                    TextViewCompat.setTextAppearance(this, notSelectedTextAppearance)
                }
            }
        }
    }
}
