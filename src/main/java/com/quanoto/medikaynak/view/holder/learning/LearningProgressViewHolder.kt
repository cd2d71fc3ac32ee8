/*
 * Shows a loading row in a list of LearningEntity items. Binding puts the progress bar into
 * indeterminate mode and unbinding takes it out, both through one private helper. The bound
 * entity's fields are never read.
 */
package com.quanoto.medikaynak.view.holder.learning

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.LearningEntity
import org.fs.architecture.mvi.util.inflate

/**
 * {@inheritDoc}
 */
class LearningProgressViewHolder(view: View) : BaseLearningViewHolder(view) {

    /**
     * Thanh Progressbar chờ load
     */
    private val viewProgress: ProgressBar by lazy { itemView.findViewById<ProgressBar>(R.id.viewContentProgress) }

    /**
     * {@inheritDoc}
     */
    constructor(parent: ViewGroup) : this(parent.inflate(R.layout.view_progress_item))

    /**
     * {@inheritDoc}
     */
    override fun bind(value: LearningEntity) {
        // Any entity bound to this row turns the spinner on, whatever its contents.
        invalidateProgressState(true)
    }

    /**
     * {@inheritDoc}
     */
    override fun unbind() {
        // When the row is released, the bar is left in determinate mode until it is bound again.
        invalidateProgressState(false)
    }

    /**
     * Chỉnh trạng thái hiện của Progressbar
     * @param showProgress Bật/Tắt hiện progress
     */
    private fun invalidateProgressState(showProgress: Boolean) {
        // Only the indeterminate flag changes here; the bar's visibility stays as the layout sets
        // it.
        viewProgress.isIndeterminate = showProgress
    }
}
