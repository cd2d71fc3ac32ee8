/*
 * Builds a bottom toolbar tab from an inflated layout with a title, an indicator view and a badge,
 * styled once from XML attributes. setTitle changes the title text, and setCount passes a count to
 * the TopBadgeConstraintLayout. Both look up their child by id on each call, which relies on init
 * having inflated the layout.
 */
package com.quanoto.medikaynak.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.quanoto.medikaynak.R

class AppBottomToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, style: Int = 0) :
        ConstraintLayout(context, attrs, style) {

    /**
     * Values of the indicatorVisibility attribute. Any other value leaves the indicator's
     * visibility as the layout set it.
     */
    companion object {

        private const val CONTENT_GONE = 0

        private const val CONTENT_VISIBLE = 1
    }

    fun setCount(count: Int) {
        findViewById<TopBadgeConstraintLayout>(R.id.viewImageBadge)
                .setCount(count)
    }

    fun setTitle(text: CharSequence) {
        findViewById<TextView>(R.id.viewTextTitle).text = text
    }

    init {
        inflate(context, R.layout.view_app_bottom_toolbar_layout, this)
        val array = context.obtainStyledAttributes(attrs, R.styleable.AppBottomToolbar)
        if (array.hasValue(R.styleable.AppBottomToolbar_title)) {
            findViewById<TextView>(R.id.viewTextTitle).text = array.getString(R.styleable.AppBottomToolbar_title)
        }
        if (array.hasValue(R.styleable.AppBottomToolbar_titleColor)) {
            // Only a color resource reference is used; an inline color yields -1 and is ignored.
            // The color fills the indicator background and also colors the title text.
            val resource = array.getResourceId(R.styleable.AppBottomToolbar_titleColor, -1)
            if (resource != -1) {
                val color = ResourcesCompat.getColor(resources, resource, context.theme)
                findViewById<View>(R.id.viewIndicator)
                        .background = ColorDrawable(color)
                findViewById<TextView>(R.id.viewTextTitle).setTextColor(color)
            }
        }
        if (array.hasValue(R.styleable.AppBottomToolbar_indicatorVisibility)) {
            // The default 1 is never used, because the value is read only when the attribute is
            // present.
            when (array.getInt(R.styleable.AppBottomToolbar_indicatorVisibility, 1)) {
                CONTENT_GONE ->
                    findViewById<View>(R.id.viewIndicator)
                            .visibility = View.GONE
                CONTENT_VISIBLE ->
                    findViewById<View>(R.id.viewIndicator)
                            .visibility = View.VISIBLE
            }
        }
        array.recycle()
    }
}
