/*
 * Bottom-bar tab item that inflates an icon and a title, fills them from XML attributes, and tints
 * the icon by selection state. The title colour comes from a colour state list reacting to the
 * children's state, while the icon tint is set explicitly in setSelected from two lazily resolved
 * theme colours.
 */
package com.quanoto.medikaynak.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.quanoto.medikaynak.R

class TabLayoutItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : ConstraintLayout(context, attrs, style) {

    private val colorTint: Int by lazy { ResourcesCompat.getColor(resources, R.color.dark_blue_grey, context.theme) }
    private val colorDefault: Int by lazy { ResourcesCompat.getColor(resources, R.color.opaque_60_dark_blue_grey, context.theme) }

    init {
        View.inflate(context, R.layout.view_bottom_item, this)

        // Styleable indices: 0 = text color, 1 = icon, 2 = title
        context.obtainStyledAttributes(attrs, R.styleable.TabLayoutItem).let {
            if (it.hasValue(2)) {
                findViewById<TextView>(android.R.id.text1).text = it.getString(2)
            }

            if (it.hasValue(1)) {
                val iconRes = it.getResourceId(1, -1)

                if (iconRes != -1) {
                    findViewById<ImageView>(android.R.id.icon)
                        .setImageResource(iconRes)
                }
            }

            // The text colour is a state list, so the title recolours itself when selection is
            // dispatched to it; setSelected does not touch it directly.
            if (it.hasValue(0)) {
                val colorStateListRes = it.getResourceId(0, -1)

                if (colorStateListRes != -1) {
                    val colorState = ResourcesCompat.getColorStateList(resources, colorStateListRes, context.theme)
                    findViewById<TextView>(android.R.id.text1).setTextColor(colorState)
                }
            }


            it.recycle()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // dispatchSetSelected clears the selected state of the children only, not of this view, so
        // the title shows its unselected colour while the icon tint is left as is.
        dispatchSetSelected(false)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)

        val newColor = if (selected) colorTint else colorDefault
        // mutate gives this view its own drawable state, so the tint does not spread to other
        // users of the same icon resource.
        val iconDrawable = findViewById<ImageView>(android.R.id.icon).drawable.mutate()
        DrawableCompat.setTint(iconDrawable, newColor)
        findViewById<ImageView>(android.R.id.icon).setImageDrawable(iconDrawable)
    }
}
