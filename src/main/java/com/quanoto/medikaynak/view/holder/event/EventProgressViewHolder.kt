/*
 * Shows a loading row whose spinner runs only while the holder is bound. The bound entity is
 * ignored, and bind and unbind only switch the bar's indeterminate mode on and off.
 */
package com.quanoto.medikaynak.view.holder.event

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.EventEntity

import org.fs.architecture.mvi.util.inflate

class EventProgressViewHolder(view: View) : BaseEventViewHolder(view) {
    constructor(parent: ViewGroup) : this(parent.inflate(R.layout.view_progress_item))

    private val viewProgress by lazy { itemView.findViewById<ProgressBar>(R.id.viewContentProgress) }

    override fun bind(value: EventEntity) {
        // Turns the bar's indeterminate mode on while the row is bound.
        invalidateProgressState(true)
    }

    override fun unbind() {
        // Turns indeterminate mode off again when the row is unbound.
        invalidateProgressState(false)
    }

    private fun invalidateProgressState(showProgress: Boolean) {
        viewProgress.isIndeterminate = showProgress
    }
}
