/*
 * Shows a progress bar as a list row while content loads; the entity passed to bind is ignored.
 * bind turns indeterminate mode on and unbind turns it off, so the bar animates only while the row
 * is bound.
 */
package com.quanoto.medikaynak.view.holder.calculation

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.CalculationToolsEntity

import org.fs.architecture.mvi.util.inflate

/**
 * ViewHolder for displaying loading state to the user.
 */
class CalculationToolsProgressViewHolder(
    view: View
) : BaseCalculationToolViewHolder(view) {

    internal constructor(parent: ViewGroup) : this(parent.inflate(R.layout.view_progress_item))

    /**
     * The lookup runs on first use and is cached for later binds.
     */
    private val viewProgress by lazy { itemView.findViewById<ProgressBar>(R.id.viewContentProgress) }

    override fun bind(value: CalculationToolsEntity) {
        invalidateProgressState(true)
    }

    override fun unbind() {
        invalidateProgressState(false)
    }

    /**
     * This only toggles indeterminate mode; the bar's visibility is left as the layout sets it.
     */
    private fun invalidateProgressState(showProgress: Boolean) {
        viewProgress.isIndeterminate = showProgress
    }

}
