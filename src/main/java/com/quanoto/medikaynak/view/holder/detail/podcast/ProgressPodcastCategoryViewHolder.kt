/*
 * Shows a loading row in the category list by inflating the shared progress layout. It ignores the
 * bound entity and uses bind and unbind only to switch the spinner's indeterminate animation on
 * and off.
 */
package com.quanoto.medikaynak.view.holder.detail.podcast

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.PodcastGroupEntity
import org.fs.architecture.mvi.util.inflate

class ProgressPodcastCategoryViewHolder(view: View) : BasePodcastCategoryViewHolder(view) {
    /**
     * Looked up on first use, so the view search runs once per holder instead of on every bind.
     */
    private val viewContentProgress: ProgressBar by lazy { itemView.findViewById<ProgressBar>(R.id.viewContentProgress) }

    constructor(parent: ViewGroup) : this(parent.inflate(R.layout.view_progress_item))

    override fun bind(value: PodcastGroupEntity) = invalidateProgress(true)

    override fun unbind() = invalidateProgress(false)

    private fun invalidateProgress(showProgress: Boolean) {
        viewContentProgress.isIndeterminate = showProgress
    }
}
