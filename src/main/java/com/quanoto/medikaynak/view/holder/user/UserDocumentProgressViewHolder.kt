/*
 * Shows a loading row in a document list, the same way the article progress row does. It inflates
 * the shared progress layout and keeps the bar indeterminate only between bind and unbind.
 */
package com.quanoto.medikaynak.view.holder.user

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.UserDocumentEntity

import org.fs.architecture.mvi.util.inflate

class UserDocumentProgressViewHolder(view: View) : BaseUserDocumentViewHolder(view) {

    constructor(parent: ViewGroup): this(
            parent.inflate(R.layout.view_progress_item)
    )

    private val viewProgress by lazy {
        itemView.findViewById<ProgressBar>(R.id.viewContentProgress)
    }

    /**
     * Progress rows have no action or overlay views, so both stay null.
     */
    override val viewContentActionLayout: View? = null

    override val viewContentOverlayLayout: View? = null

    /**
     * Only the bar's animation state changes, and the entity goes unused.
     */
    override fun bind(value: UserDocumentEntity) {
        viewProgress.isIndeterminate = true
    }

    override fun unbind() {
        viewProgress.isIndeterminate = false
    }
}
