/*
 * Renders a medipod entry's title in one TextView. The text before the first space gets the bold
 * text appearance plus a bold StyleSpan, and the text after it gets the light appearance. The two
 * appearance spans are built lazily once per holder and set on each new builder, while the
 * StyleSpan is made fresh on every bind. Unbind has nothing to release.
 */
package com.quanoto.medikaynak.view.holder.medipod

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.MedipodEntity

import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.WHITE_SPACE
import org.fs.architecture.mvi.util.inflate

class TitleMedipodViewHolder private constructor(view: View) : BaseMedipodViewHolder(view) {

    constructor(parent: ViewGroup) : this(parent.inflate(R.layout.view_medipod_title_item))

    private val viewTextTitle by lazy { itemView.findViewById<TextView>(R.id.viewTextTitle) }
    private val context by lazy { itemView.context }

    private val bold by lazy { TextAppearanceSpan(context, R.style.MedikaynakTextAppearance_Bold) }
    private val normal by lazy { TextAppearanceSpan(context, R.style.MedikaynakTextAppearance_Light) }

    override fun unbind() {

    }

    override fun bind(value: MedipodEntity) {
        // A null title falls back to empty, which skips all styling and sets plain text.
        val title = value.title ?: String.EMPTY

        if (title != String.EMPTY) {
            // first word is styled bold, the remainder light
            val index = title.indexOfFirst { it.toString() == String.WHITE_SPACE }
            val builder = SpannableStringBuilder(title)

            if (index != -1) {
                builder.setSpan(bold, 0, index,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.setSpan(StyleSpan(Typeface.BOLD), 0, index,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.setSpan(normal, index + 1, title.length,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            else {
                // No space was found, so the whole title is treated as one bold word.
                builder.setSpan(bold, 0, title.length,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.setSpan(StyleSpan(Typeface.BOLD), 0, title.length,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            viewTextTitle.text = builder
        }
        else {
            viewTextTitle.text = title
        }
    }
}
