/*
 * Shows a loading row. The secondary constructor inflates the progress layout, and init makes the
 * row span every column when it sits in a staggered grid. bind and unbind turn the bar's
 * indeterminate animation on and off, and the entity passed to bind is ignored.
 */
package com.quanoto.medikaynak.view.holder.digipath

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.DigiPathEntity

import org.fs.architecture.mvi.util.inflate

class DigiPathProgressViewHolder(
    view: View
) : BaseDigiPathViewHolder(view) {

    private val viewProgress by lazy { itemView.findViewById<ProgressBar>(R.id.viewContentProgress) }

    init {
        // progress row spans all columns of a staggered grid
        itemView.layoutParams.let {
            if (it is StaggeredGridLayoutManager.LayoutParams) {
                it.isFullSpan = true
            }
        }
    }

    constructor(parent: ViewGroup) : this(parent.inflate(R.layout.view_progress_item))

    override fun bind(value: DigiPathEntity) {

        invalidateProgressState(true)
    }

    /**
     * Switching indeterminate off here stops the animation while the holder waits to be recycled.
     */
    override fun unbind() {

        invalidateProgressState(false)
    }

    private fun invalidateProgressState(show: Boolean) {
        viewProgress.isIndeterminate = show
    }
}
