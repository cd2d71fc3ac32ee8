/*
 * Horizontal row whose single-argument addView gives each child one shared params object: content
 * width, full row height, replacing any params the child carried.
 */
package com.quanoto.medikaynak.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class TabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : LinearLayout(context, attrs, style) {

    private val defaultLayoutParams by lazy {
        LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
    }

    init {
        orientation = HORIZONTAL
    }

    override fun addView(child: View) {
        super.addView(child, defaultLayoutParams)
    }
}
