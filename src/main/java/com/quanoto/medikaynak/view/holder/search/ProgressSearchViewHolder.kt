/*
 * Loading row for the search list: bind turns on its progress bar's indeterminate animation and
 * unbind turns it off.
 */
package com.quanoto.medikaynak.view.holder.search

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.SearchEntity

import org.fs.architecture.mvi.util.inflate

class ProgressSearchViewHolder(view: View) : BaseSearchViewHolder(view) {

    private val viewContentProgress by lazy { itemView.findViewById<ProgressBar>(R.id.viewContentProgress) }

    constructor(parent: ViewGroup) : this(parent.inflate(R.layout.view_progress_item))

    /**
     * The entity's fields are never read, so every bind only starts the animation.
     */
    override fun bind(value: SearchEntity) {
        invalidateProgressState(true)
    }

    override fun unbind() {
        invalidateProgressState(false)
    }

    private fun invalidateProgressState(showProgress: Boolean) {
        viewContentProgress.isIndeterminate = showProgress
    }
}
