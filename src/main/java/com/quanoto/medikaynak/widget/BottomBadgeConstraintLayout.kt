/*
 * Shows a badge built from an inflated child layout with a title, an icon and a count label. The
 * initial title and icon come from the standard text and src attributes. The setters find those
 * children by id, so they rely on the inflation done first in the constructor.
 */
package com.quanoto.medikaynak.widget

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quanoto.medikaynak.R

class BottomBadgeConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: android.util.AttributeSet? = null,
    style: Int = 0
) : ConstraintLayout(context, attrs, style) {

    init {
        // Inflating with this view as parent attaches the children that the setters look up.
        inflate(context, R.layout.view_bottom_badge_layout, this)

        context.obtainStyledAttributes(attrs, R.styleable.BottomBadgeConstraintLayout)
            .apply {
                val resText = getString(R.styleable.BottomBadgeConstraintLayout_android_text)
                if (resText != null) {
                    setText(resText)
                }

                // -1 marks a missing src attribute, so the layout's own image stays.
                val resImage = getResourceId(R.styleable.BottomBadgeConstraintLayout_android_src, -1)
                if (resImage != -1) {
                    setIcon(resImage)
                }

                recycle()
            }
    }

    fun setCount(count: Int) {
        val countStr = context.getString(R.string.str_badge_format, count)
        findViewById<TextView>(R.id.viewBadgeCount).text = countStr
        // INVISIBLE keeps the label's space in the layout. Zero and negative counts both hide it,
        // although its text is still updated.
        findViewById<TextView>(R.id.viewBadgeCount).visibility = if (count > 0) View.VISIBLE else View.INVISIBLE
    }

    fun setText(text: String) {
        findViewById<TextView>(R.id.viewBadgeTitle).text = text
    }

    fun setIcon(icon: Int) {
        findViewById<ImageView>(R.id.viewBadgeImage).setImageResource(icon)
    }
}
