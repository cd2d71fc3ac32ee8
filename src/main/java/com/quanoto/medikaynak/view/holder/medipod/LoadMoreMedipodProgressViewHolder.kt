/*
 * Shows a spinner row while more items load. bind turns the progress bar's indeterminate animation
 * on, ignoring the given entity, and unbind turns it off again.
 */
package com.quanoto.medikaynak.view.holder.medipod

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.MedipodEntity
import org.fs.architecture.mvi.util.inflate

class LoadMoreMedipodProgressViewHolder(view: View) : BaseMedipodViewHolder(view) {

    constructor(parent: ViewGroup) : this(parent.inflate(R.layout.view_progress_item))

    private val viewContentProgress by lazy {
        itemView.findViewById<ProgressBar>(R.id.viewContentProgress)
    }

    override fun bind(value: MedipodEntity) {
        invalidateProgressState(true)
    }

    override fun unbind() {
        invalidateProgressState(false)
    }

    private fun invalidateProgressState(enabled: Boolean) {
        viewContentProgress.isIndeterminate = enabled
    }

}
