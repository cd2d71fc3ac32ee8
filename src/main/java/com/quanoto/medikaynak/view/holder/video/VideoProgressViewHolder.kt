/*
 * Shows a loading row with an indeterminate progress bar and ignores the entity it is given.
 */
package com.quanoto.medikaynak.view.holder.video

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.VideoEntity
import org.fs.architecture.mvi.util.inflate

class VideoProgressViewHolder : BaseVideoViewHolder {

    private val viewProgress by lazy { itemView.findViewById<ProgressBar>(R.id.viewContentProgress) }

    constructor(parent: ViewGroup) : this(parent.inflate(R.layout.view_progress_item))

    constructor(view: View) : super(view)

    override fun bind(value: VideoEntity) = invalidateProgressState(true)

    override fun unbind() = invalidateProgressState(false)

    /**
     * bind turns the indeterminate animation on and unbind turns it off, so a recycled row stops
     * animating.
     */
    private fun invalidateProgressState(showProgress: Boolean) {
        viewProgress.isIndeterminate = showProgress
    }
}
