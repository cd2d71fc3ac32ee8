/*
 * Styles a clickable text span as an underlined, colored link and forwards clicks to an optional
 * callback.
 */
package com.quanoto.medikaynak.common.text

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class LinkSpannable(
    private val spanColor: Int,
    private val callback: ((View) -> Unit)? = null
) : ClickableSpan() {

    /**
     * When no callback is given, the click is ignored.
     */
    override fun onClick(view: View) {
        callback?.invoke(view)
    }

    override fun updateDrawState(ds: TextPaint) {
        // The superclass applies the default link styling first, and the lines below then override
        // the color.
        super.updateDrawState(ds)
        ds.color = spanColor
        ds.isUnderlineText = true
    }

}
