/*
 * Icon with a title and a count badge, filled from XML attributes in init and updated later
 * through setText, setIcon and setCount, each looking its view up again on every call.
 */
package com.quanoto.medikaynak.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quanoto.medikaynak.R

class TopBadgeConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : ConstraintLayout(context, attrs, style) {

    init {
        View.inflate(context, R.layout.view_top_badge_layout, this)

        context.obtainStyledAttributes(attrs, R.styleable.TopBadgeConstraintLayout).let {
            // getString returns null when the title is absent, so no hasValue check is needed.
            val title = it.getString(R.styleable.TopBadgeConstraintLayout_viewBadgeTitle)

            if (title != null) {
                setText(title)
            }

            val iconRes = it.getResourceId(R.styleable.TopBadgeConstraintLayout_viewBadgeIcon, -1)

            if (iconRes != -1) {
                setIcon(iconRes)
            }

            it.recycle()
        }
    }

    fun setCount(count: Int) {
        findViewById<TextView>(R.id.viewBadgeCount).text = "$count"
        // Counts of zero or below hide the badge, and INVISIBLE keeps its space; for example 0
        // sets the text "0" and hides it, while 3 shows "3".
        findViewById<TextView>(R.id.viewBadgeCount).visibility = if (count > 0) View.VISIBLE else View.INVISIBLE
    }

    fun setText(text: String) {
        findViewById<TextView>(R.id.viewBadgeTitle).text = text
    }

    fun setIcon(icon: Int) {
        findViewById<ImageView>(R.id.viewBadgeImage)
            .setImageResource(icon)
    }
}
