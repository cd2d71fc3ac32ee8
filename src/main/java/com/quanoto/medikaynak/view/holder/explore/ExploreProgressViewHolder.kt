/*
 * Shows a loading row in the explore list: bind starts the progress bar's indeterminate animation
 * and unbind stops it, and the bound entity is never read.
 */
package com.quanoto.medikaynak.view.holder.explore

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.ExploreEntity
import org.fs.architecture.mvi.util.inflate

class ExploreProgressViewHolder(view: View) : BaseExploreViewHolder(view) {

    constructor(parent: ViewGroup) : this(parent.inflate(R.layout.view_progress_item, false))

    /** VIEWS **/

    private val viewContentProgress: ProgressBar by lazy {
        itemView.findViewById<ProgressBar>(R.id.viewContentProgress)
    }

    /** METHODS **/

    override fun bind(value: ExploreEntity) {
        invalidateProgressState(true)
    }

    override fun unbind() {
        invalidateProgressState(false)
    }

    /**
     * Indeterminate mode is the only state this holder changes, so turning it off in unbind keeps
     * a recycled row from animating while it is off screen.
     */
    private fun invalidateProgressState(showProgress: Boolean) {
        viewContentProgress.isIndeterminate = showProgress
    }

}
