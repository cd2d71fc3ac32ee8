/*
 * Shows a loading row among user notes: the progress bar spins while the holder is bound and stops
 * when it is unbound.
 */
package com.quanoto.medikaynak.view.holder.detail.digipath

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.UserNoteEntity

import org.fs.architecture.mvi.util.inflate

class UserNoteProgressViewHolder(view: View) : BaseUserNoteViewHolder(view) {

    /**
     * This row has no action or overlay layout, so both properties return null.
     */
    override val viewContentActionLayout: View? get() = null
    override val viewContentOverlayLayout: View? get() = null

    private val viewProgress: ProgressBar by lazy {
        itemView.findViewById<ProgressBar>(R.id.viewContentProgress)
    }

    constructor(parent: ViewGroup)
            : this(parent.inflate(R.layout.view_progress_item))

    override fun bind(value: UserNoteEntity) {
        // The entity is never read; binding only starts the indeterminate animation.
        viewProgress.isIndeterminate = true
    }

    override fun unbind() {
        viewProgress.isIndeterminate = false
    }
}
