/*
 * Shows a loading row in the user event list as an indeterminate progress bar, with no action or
 * overlay layouts and nothing taken from the bound entity.
 */
package com.quanoto.medikaynak.view.holder.user

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.UserEventEntity

import org.fs.architecture.mvi.util.inflate

class UserEventProgressViewHolder(itemView: View) :
    BaseUserEventViewHolder(itemView) {
    override val viewContentActionLayout: View? = null
    override val viewContentOverlayLayout: View? = null
    private val viewProgress by lazy { itemView.findViewById<ProgressBar>(R.id.viewContentProgress) }

    constructor(parent: ViewGroup) : this(parent.inflate(R.layout.view_progress_item, false))

    override fun bind(value: UserEventEntity) {
        // bind starts the indeterminate animation and unbind stops it, so a recycled holder does
        // not keep animating.
        viewProgress.isIndeterminate = true
    }

    override fun unbind() {
        viewProgress.isIndeterminate = false
    }
}
